/*
 * Lets a tester choose which server environment the app uses. Each of the seven rows writes its
 * own index, 0 to 6, through AppShare.setApiUrl. After that, refresh moves the row icon to the
 * environment AppShare reports, and an action_logout broadcast is sent. refresh also runs from
 * init, so the current choice is marked as soon as the screen opens.
 */
package com.zenrovel.ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenrovel.aixiaoqu.R;
import com.zenrovel.db.AppShare;
import com.zenrovel.ui.abs.AbsBaseAct;

public class UrlSetAct extends AbsBaseAct implements View.OnClickListener{
    @Override
    protected int getContentView() {
        return R.layout.act_url_set;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleText("环境设置");
        refresh();
    }

    @Override
    protected void initView() {
        findViewById(R.id.release).setOnClickListener(this);
        findViewById(R.id.re_release).setOnClickListener(this);
        findViewById(R.id.test).setOnClickListener(this);
        findViewById(R.id.liug).setOnClickListener(this);
        findViewById(R.id.xcw).setOnClickListener(this);
        findViewById(R.id.fl).setOnClickListener(this);
        findViewById(R.id.me).setOnClickListener(this);
        
    }

    @Override
    protected int getTitleBarType() {
        return 3;
    }

    @Override
    public void onClick(View v) {
        // Rows map to indices in this order, e.g. tapping the test row stores 2 and the fl row
        // stores 5; reordering these cases changes which environment each row selects.
        switch (v.getId()) {
            case R.id.release:
                AppShare.setApiUrl(this,0);
                break;
            case R.id.re_release:
                AppShare.setApiUrl(this,1);
                break;
            case R.id.test:
                AppShare.setApiUrl(this,2);
                break;
            case R.id.liug:
                AppShare.setApiUrl(this,3);
                break;
            case R.id.xcw:
                AppShare.setApiUrl(this,4);
                break;
            case R.id.fl:
                AppShare.setApiUrl(this,5);
                break;
            case R.id.me:
                AppShare.setApiUrl(this,6);
                break;
            default:
                break;
        }
        // This runs for every click, including an id matching no case, and redraws the icon from
        // whatever AppShare now holds.
        refresh();
        //广播使退出重新登录
        sendBroadcast(new Intent(getString(R.string.action_logout)));
    }

    private void refresh() {
        // Hides every row's icon first, so only the stored environment's row shows one.
        for (int id : new int[] {R.id.release, R.id.re_release, R.id.test, R.id.liug, R.id.xcw, R.id.fl, R.id.me})
            findViewById(id).findViewById(R.id.icon).setVisibility(View.INVISIBLE);
        // getApiUrl is compared against array resource ids, not the 0 to 6 indices written in
        // onClick; a value matching none of these cases leaves every icon hidden.
        switch (AppShare.getApiUrl(this)) {
            case R.array.url_xcw:
                findViewById(R.id.xcw).findViewById(R.id.icon).setVisibility(View.VISIBLE);
                break;
            case R.array.url_release:
                findViewById(R.id.release).findViewById(R.id.icon).setVisibility(View.VISIBLE);
                break;
            case R.array.url_liug:
                findViewById(R.id.liug).findViewById(R.id.icon).setVisibility(View.VISIBLE);
                break;
            case R.array.url_fengli:
                findViewById(R.id.fl).findViewById(R.id.icon).setVisibility(View.VISIBLE);
                break;
            case R.array.url_test:
                findViewById(R.id.test).findViewById(R.id.icon).setVisibility(View.VISIBLE);
                break;
            case R.array.url_me:
                findViewById(R.id.me).findViewById(R.id.icon).setVisibility(View.VISIBLE);
                break;
            // This case has no break and falls through into default, which only breaks.
            case R.array.url_re_release:
                findViewById(R.id.re_release).findViewById(R.id.icon).setVisibility(View.VISIBLE);
            default:
                break;
        }
    }

}
