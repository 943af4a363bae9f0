/*
 * Shows the "more" menu and sends each row to its target: feedback, agreement and about screens,
 * and an update check through UpdateManager. The environment picker UrlSetAct can be opened only
 * when the debug boolean resource is true. The version warning view is shown or hidden from
 * AppShare.isNewVersion. refreshWarn runs on every resume and whenever the action_warn_icon
 * broadcast arrives, so the flag stays current while the screen is open. The receiver registered
 * in init is unregistered in onDestroy.
 */
package com.zenrovel.ui.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.zenrovel.aixiaoqu.R;
import com.zenrovel.db.AppShare;
import com.zenrovel.ui.abs.AbsBaseAct;
import com.zenrovel.update.UpdateManager;

public class MoreAct extends AbsBaseAct implements View.OnClickListener {
    private View warnVersion;

    @Override
    protected int getContentView() {
        return R.layout.act_more;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleText("更多");

        // Registering here and removing in onDestroy means broadcasts are received for the whole
        // life of the activity, not only while it is resumed.
        registerReceiver(warnReceiver,new IntentFilter(getString(R.string.action_warn_icon)));

    }

    @Override
    protected void initView() {
        findViewById(R.id.feed).setOnClickListener(this);
        findViewById(R.id.check).setOnClickListener(this);
        findViewById(R.id.xieyi).setOnClickListener(this);
        findViewById(R.id.about).setOnClickListener(this);
        warnVersion = findViewById(R.id.warnVersion);

        View v = findViewById(R.id.url_set);
        boolean debug = getResources().getBoolean(R.bool.debug);
        // When debug is false the row keeps the visibility set in the layout and gets no listener,
        // so it cannot open UrlSetAct.
        if(debug) {
            v.setVisibility(View.VISIBLE);
            v.setOnClickListener(this);
        }
    }

    private void refreshWarn() {
        if(AppShare.isNewVersion(this)){
            warnVersion.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the warning's space in the layout, so the row does
            // not shift.
            warnVersion.setVisibility(View.INVISIBLE);
        }
        
    }

    @Override
    protected void onResume() {
        refreshWarn();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Any exception from unregistering is printed and swallowed, so super.onDestroy always
        // runs.
        try{
            unregisterReceiver(warnReceiver);
        }catch(Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected int getTitleBarType() {
        return 3;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xieyi:
                Intent i = new Intent(this, XieyiAct.class);
                startActivity(i);
                break;
            case R.id.feed:
                Intent j = new Intent(this, FeedAct.class);
                startActivity(j);
                break;
            case R.id.check:
                new UpdateManager(this, null).checkUpdateInfo();
                break;
            case R.id.about:
                Intent k = new Intent(this, AboutAct.class);
                startActivity(k);
                break;
            case R.id.url_set:
                Intent l = new Intent(this, UrlSetAct.class);
                startActivity(l);
                break;

            default:
                break;
        }
    }

    private BroadcastReceiver warnReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            refreshWarn();
        }
    };


}
