/*
 * Builds the about screen: initView makes the introduction row open IntroduceAct and the call
 * button pass a phone number to ContactUtil.toPhone, then fills the version label from
 * DeviceUtil.getVersionName.
 */
package com.zenrovel.ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.utils.ContactUtil;
import com.base.utils.DeviceUtil;
import com.zenrovel.aixiaoqu.R;
import com.zenrovel.ui.abs.AbsBaseAct;

public class AboutAct extends AbsBaseAct implements View.OnClickListener{

    @Override
    protected int getContentView() {
        return R.layout.act_about;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setTitleText("关于我们");
    }

    @Override
    protected void initView() {
        findViewById(R.id.introduce).setOnClickListener(this);
        findViewById(R.id.btn_call).setOnClickListener(this);

        TextView version = (TextView) findViewById(R.id.version);
        // The label is the app name, two spaces, "V" and the version name, e.g. a version name of
        // 1.2.0 gives "爱小区  V1.2.0".
        version.setText("爱小区  V" + DeviceUtil.getVersionName(this));
    }

    @Override
    protected int getTitleBarType() {
        return 3;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.introduce) {
            Intent i = new Intent(this, IntroduceAct.class);
            startActivity(i);
        } else if(v.getId() == R.id.btn_call) {
            ContactUtil.toPhone(this,"000-00000000");
        }
    }
}
