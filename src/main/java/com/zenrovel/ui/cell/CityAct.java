/*
 * Shows the cities returned by the getCity request in rows of three and opens CellAct for the
 * tapped city, forwarding the EXTRA_FROM value. That value picks the title bar type and the back
 * behaviour: from login, back asks for confirmation before finishing, otherwise back works
 * normally. A receiver registered in init and unregistered in onDestroy finishes this screen when
 * CellAct broadcasts that a cell was chosen. A failed request shows the cityError view, and
 * tapping it requests again.
 */
package com.zenrovel.ui.cell;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsatro.NetResponse;
import com.talsatro.base.RestNetCallHelper;
import com.zenrovel.aixiaoqu.R;
import com.zenrovel.db.AccountShare;
import com.zenrovel.net.MyNetApiConfig;
import com.zenrovel.net.MyNetRequestConfig;
import com.zenrovel.net.data.City;
import com.zenrovel.ui.abs.AbsBaseAct;

import java.util.ArrayList;

public class CityAct extends AbsBaseAct implements View.OnClickListener {

    public static final String EXTRA_FROM = "from";
    public static final int KEY_FROM_LOGIN = 0;
    public static final int KEY_FROM_CHANGE = 1;

    private LinearLayout mLinearLayout;
    private View cityError;

    /**
     * Assigned only in getTitleBarType. onBackPressed and mCityClick read it afterwards.
     */
    private int from;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected int getTitleBarType() {
        from = getIntent().getIntExtra(EXTRA_FROM, KEY_FROM_LOGIN);
        return from == KEY_FROM_LOGIN ? 1 : 3;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_city;
    }

    @Override
    protected void initView() {
        mLinearLayout = (LinearLayout) findViewById(R.id.content);
        cityError = findViewById(R.id.cityError);
        cityError.setOnClickListener(this);

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleText("选择小区");
        registerReceiver(receiver, new IntentFilter(getString(R.string.action_select_cell_finish)));
        refresh();
    }

    /**
     * The tag is null and onNetSucess does not check tags, so any success here is treated as the
     * city list.
     */
    private void refresh() {
        RestNetCallHelper.callNet(this,
                MyNetApiConfig.getCity,
                MyNetRequestConfig.getCity(this,
                        AccountShare.getToken(this)),
                null,
                CityAct.this);
    }

    @Override
    public void onBackPressed() {
        if (from == KEY_FROM_LOGIN) {
            // onCreateDialog ignores the id, so this shows the exit confirmation dialog.
            showDialog(1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle(R.string.app_name);
        b.setMessage("确定退出爱小区应用吗？");
        b.setNegativeButton("取消", null);
        b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        return b.create();
    }

    @Override
    protected void onDestroy() {
        try {
            // Android throws IllegalArgumentException when unregistering a receiver that is not
            // registered, which the catch absorbs, for example if init never ran.
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onNetStart(String tag) {
        // Hides the retry view at the start of each request, so it shows only after the latest
        // attempt failed.
        cityError.setVisibility(View.INVISIBLE);
        super.onNetStart(tag);
    }

    @Override
    public void onNetEnd(String tag, int flag, NetResponse netResponse) {
        super.onNetEnd(tag, flag, netResponse);
    }

    @Override
    protected void onNetError(String tag, int errorCode, NetResponse netResponse) {
        cityError.setVisibility(View.VISIBLE);
        super.onNetError(tag, errorCode, netResponse);
    }

    @Override
    protected void onNetSucess(String tag, Object body) {
        ArrayList<City> as = (ArrayList<City>) body;
        ArrayList<TextView> views = new ArrayList<TextView>();
        // One three-slot row is inflated for every third index. For example, 7 cities inflate rows
        // at i = 0, 3 and 6, giving 9 TextViews.
        for (int i = 0; i < as.size(); i++) {
            if (i % 3 == 0) {
                View v = LayoutInflater.from(this).inflate(R.layout.city_view, null);
                mLinearLayout.addView(v);
                TextView t1 = (TextView) v.findViewById(R.id.city01);
                TextView t2 = (TextView) v.findViewById(R.id.city02);
                TextView t3 = (TextView) v.findViewById(R.id.city03);
                views.add(t1);
                views.add(t2);
                views.add(t3);
            }
        }
        // Fills only as many slots as there are cities. In the 7-city case, slots 8 and 9 keep the
        // layout's own visibility.
        for (int i = 0; i < as.size(); i++) {
            City c = as.get(i);
            TextView t = views.get(i);
            t.setText(c.cityName);
            // The City rides on the tag so mCityClick can pass it to CellAct without another
            // lookup.
            t.setTag(c);
            t.setVisibility(View.VISIBLE);
            t.setOnClickListener(mCityClick);
        }
        super.onNetSucess(tag, body);
    }

    private View.OnClickListener mCityClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            City c = (City) view.getTag();
            Intent i = new Intent(CityAct.this, CellAct.class);
            i.putExtra(CellAct.EXTRA_CITY, c);
            i.putExtra(EXTRA_FROM, from);
            startActivity(i);
        }
    };

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cityError) {
            refresh();
        }
    }
}
