/*
 * Collects free-text feedback and posts it to the feedback API. The text watcher enables the title
 * button only while the field holds at least one character and keeps the length counter current.
 * Pressing the button runs onNext, which trims the text and sends it with the stored account
 * token. On success, onNetSucess closes the screen and shows a confirmation toast.
 */
package com.zenrovel.ui.more;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.utils.ToastManager;
import com.talsatro.base.RestNetCallHelper;
import com.zenrovel.aixiaoqu.R;
import com.zenrovel.db.AccountShare;
import com.zenrovel.net.MyNetApiConfig;
import com.zenrovel.net.MyNetRequestConfig;
import com.zenrovel.ui.abs.AbsBaseAct;

public class FeedAct extends AbsBaseAct {
    /**
     * Only the counter's denominator uses this; nothing here stops input longer than 200
     * characters.
     */
    public final static int MAX_LENGTH = 200;
    TextView mTextView;
    EditText mEditText;
    private View nextView;

    @Override
    protected int getContentView() {
        return R.layout.act_feed;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleText("意见反馈");
        setTitleBtn("确定");
    }

    @Override
    protected void initView() {
        mTextView = (TextView) findViewById(R.id.count_feedback);
        mEditText = (EditText) findViewById(R.id.input_feedback);
        mEditText.addTextChangedListener(mWatcher);

        nextView = findViewById(R.id.title_btn);
        // The button starts disabled because the field starts empty; only the watcher turns it on.
        nextView.setEnabled(false);
    }

    @Override
    protected int getTitleBarType() {
        return 7;
    }

    @Override
    protected void onNext() {
        super.onNext();

        String content = mEditText.getText().toString().trim();

        // The watcher counts untrimmed characters, so a field holding only spaces enables the
        // button but still lands here in the empty-feedback toast.
        if(content.length() != 0) {
            String token = AccountShare.getToken(this);
            RestNetCallHelper.callNet(this, MyNetApiConfig.feedBack,
                            MyNetRequestConfig.feedBack(this, token, content),
                            null, this);
        } else {
            ToastManager.getInstance(this).showText("反馈不能为空");
        }
    }

    @Override
    protected void onNetSucess(String id, Object body) {
        finish();
        ToastManager.getInstance(this).showText("您的反馈已收到，我们会及时处理");
        super.onNetSucess(id, body);
    }

    private TextWatcher mWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Whitespace is counted too, e.g. 15 typed characters show "15/200" and enable the
            // button.
            int textcount = s.length();
            if (textcount > 0) {
                nextView.setEnabled(true);
            }else {
                nextView.setEnabled(false);
            }
            mTextView.setText(textcount + "/" + MAX_LENGTH);

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void afterTextChanged(Editable s) {
        }

    };
}
