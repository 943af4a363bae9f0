/*
 * Lets the user pick a cell inside the City passed under EXTRA_CITY and bind the account to it.
 * init requests the city's cells with tag "getCell", and the reply fills the CellAdapter; tapping
 * a row checks it and enables the title button. onNext sends "bindingCell" for the checked cell.
 * On that success the cell is saved to AccountShare, MainAct opens when the flow began at login,
 * two broadcasts go out, push starts and the screen closes. Both replies arrive in onNetSucess,
 * told apart by the tag string given to callNet.
 */
package com.zenrovel.ui.cell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.talsatro.base.RestNetCallHelper;
import com.zenrovel.App;
import com.zenrovel.aixiaoqu.R;
import com.zenrovel.db.AccountShare;
import com.zenrovel.net.MyNetApiConfig;
import com.zenrovel.net.MyNetRequestConfig;
import com.zenrovel.net.data.Cell;
import com.zenrovel.net.data.City;
import com.zenrovel.ui.MainAct;
import com.zenrovel.ui.abs.AbsBaseAct;
import com.zenrovel.ui.adpter.CellAdapter;

import java.util.ArrayList;

public class CellAct extends AbsBaseAct implements AdapterView.OnItemClickListener {

    public static final String EXTRA_CITY = "city";
    private City mCity;
    /**
     * Set in onNext and read again when the binding reply arrives, so the stored name and ID are
     * those of the cell that was sent.
     */
    private Cell mCell;

    private ListView mList;
    private CellAdapter mCellAdapter;

    @Override
    protected int getTitleBarType() {
        return 7;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_cell;
    }

    @Override
    protected void initView() {
        mList = (ListView) findViewById(R.id.listView);
        mCellAdapter = new CellAdapter(this);
        mList.setAdapter(mCellAdapter);
        mList.setOnItemClickListener(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The intent must carry a City here, since the next lines read its cityName and refresh
        // uses its cityNum.
        mCity = getIntent().getParcelableExtra(EXTRA_CITY);
        TextView t = (TextView) findViewById(R.id.tip);
        t.setText(getString(R.string.tip_cell, mCity.cityName));
        setTitleText("选择小区");
        setTitleBtn("确定");

        refresh();
        // The title button stays disabled until onItemClick checks a row and enables it.
        findViewById(R.id.title_btn).setEnabled(false);
    }

    private void refresh() {
        RestNetCallHelper.callNet(this,
                MyNetApiConfig.getCell,
                MyNetRequestConfig.getCell(this,
                        AccountShare.getToken(this),
                        mCity.cityNum),
                "getCell",
                CellAct.this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        mCellAdapter.setCheck(i);
        findViewById(R.id.title_btn).setEnabled(true);
    }

    @Override
    protected void onNext() {
        mCell = mCellAdapter.getItem(mCellAdapter.getCheck());
        RestNetCallHelper.callNet(this,
                MyNetApiConfig.bindingCell,
                MyNetRequestConfig.bindingCell(this,
                        AccountShare.getToken(this),
                        mCell.cellID),
                "bindingCell",
                CellAct.this);
        super.onNext();
    }

    @Override
    protected void onNetSucess(String tag, Object body) {
        if ("getCell".equals(tag)) {
            ArrayList<Cell> as = (ArrayList<Cell>) body;
            mCellAdapter.setData(as);
        } else if ("bindingCell".equals(tag)) {
            AccountShare.setCell(this, mCell.cellName, mCell.cellID);
            // A missing EXTRA_FROM counts as coming from login, the same default CityAct uses.
            int from = getIntent().getIntExtra(CityAct.EXTRA_FROM, CityAct.KEY_FROM_LOGIN);
            if (from == CityAct.KEY_FROM_LOGIN) {
                Intent i = new Intent(this, MainAct.class);
                startActivity(i);
            }
            // CityAct finishes itself on this action, so the city screen closes as well.
            sendBroadcast(new Intent(getString(R.string.action_select_cell_finish)));
            sendBroadcast(new Intent(getString(R.string.action_cell_changed)));
            ((App) getApplication()).startPush();
            finish();
        }
        super.onNetSucess(tag, body);
    }
}
