/*
 * Animates a fixed list of names in a KeywordsFlow view. While the activity is resumed, a runnable
 * on a Handler created with the activity reposts itself and refills the view every 700 ms. onPause
 * and onDestroy both remove it, so no tick runs against a paused or destroyed screen.
 */
package com.zenrovel.ui.more;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.zenrovel.aixiaoqu.R;
import com.zenrovel.ui.abs.AbsBaseAct;
import com.zenrovel.views.KeywordsFlow;

public class SearchFlyAct extends AbsBaseAct {// 自定义搜索方式
    public final static String[] keywords = { "赵一", "钱二", "孙三", "李四", "周五", "吴六", "郑七", "卫八", "蒋九" };

    private KeywordsFlow keywordsFlow;

    @Override
    protected int getContentView() {
        return R.layout.act_custom_serch_fly_main;
    }

    @Override
    public void initView() {

        keywordsFlow = (KeywordsFlow) findViewById(R.id.frameLayout_texts);
        keywordsFlow.setDuration(1500l);
        keywordsFlow.setOnItemClickListener(itemClick);
    }
    @Override
    protected int getTitleBarType() {
return 3;
    }

    Handler handler = new Handler();

    // 每 700 毫秒重新填充并展示关键词
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick clears the view first, then feeds the same nine names again, so every
            // refill starts from an empty set.
            keywordsFlow.rubKeywords();
            feedKeywordsFlow(keywordsFlow, keywords);
            keywordsFlow.go2Show(2);
            // Reposting itself keeps the loop going until removeCallbacks cancels it.
            handler.postDelayed(this, 700);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume schedules one delayed tick, so the first refill comes 700 ms after the
        // screen returns.
        handler.postDelayed(runnable, 700);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }

    private static void feedKeywordsFlow(KeywordsFlow keywordsFlow, String[] arr) {
        for (int i = 0; i < arr.length; i++) {
            keywordsFlow.feedKeyword(arr[i]);
        }
    }

    private View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleText("产品团队");

    }
}
