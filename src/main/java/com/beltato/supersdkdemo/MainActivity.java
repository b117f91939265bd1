/*
 * Demo screen that runs full-screen and offers two buttons. One loads a banner into the layout's
 * banner view for slot id "2", and the other shows a reward video for slot id "3" through KpAdApi.
 * The ad callbacks are left empty, so the screen does not react to load results or rewards.
 */
package com.beltato.supersdkdemo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.beltato.supersdk.ad.KpAdApi;
import com.beltato.supersdk.ad.callback.KpAdCallback;
import com.beltato.supersdk.ad.callback.KpRewardCallback;
import com.beltato.supersdk.ad.model.BannerParam;
import com.beltato.supersdk.ad.model.RewardADParam;
import com.beltato.supersdk.ad.view.KpBannerView;

import java.util.ArrayList;

public class MainActivity extends Activity {

    private Button btn_banner, btnReward;

    private FrameLayout bannerContainer;
    private KpBannerView bannerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // setContentView must come before the findViewById calls, which would otherwise return
        // null.
        setContentView(R.layout.activity_main);

        btn_banner = findViewById(R.id.btn_banner);
        btnReward = findViewById(R.id.btn_reward);
        bannerContainer = findViewById(R.id.banner_container);
        bannerView = findViewById(R.id.banner_view);
        /**
         * banner
         */
        btn_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a fresh param; the ids listed are platform slot ids, which the
                // vivo adapters map to channel ad ids through AdConfigData.getChannelAdId.
                BannerParam bannerParam = new BannerParam();
                ArrayList<String> adIds = new ArrayList<>();
                adIds.add("2");//对应广告位id
                bannerParam.setAdIds(adIds);
                // Every click calls loadAd again on the same banner view, and the three callbacks
                // ignore the outcome.
                bannerView.loadAd(MainActivity.this, bannerParam, new KpAdCallback() {
                    @Override
                    public void onAdFailedToLoad(String s) {

                    }

                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdDismissed() {

                    }
                });
            }
        });

        /*
         * 激励视频
         */
        btnReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RewardADParam adParam = new RewardADParam();
                ArrayList<String> adIds = new ArrayList<>();
                adIds.add("3");
                adParam.setAdIds(adIds);
                // The activity is passed as host for the reward video; nothing is granted in
                // onRewarded, so the demo only walks through the ad flow.
                KpAdApi.showRewardAd(MainActivity.this, adParam, new KpRewardCallback() {
                    @Override
                    public void onAdShown() {//激励视频广告展示

                    }

                    @Override
                    public void onAdClicked() {//激励视频广告点击

                    }


                    @Override
                    public void onAdCompleted() {//激励视频广告完整播放

                    }

                    @Override
                    public void onAdClosed() {//激励视频广告关闭

                    }

                    @Override
                    public void onRewarded() {//激励视频广告奖励，观看完整广告后

                    }

                    @Override
                    public void onAdError(Exception e) {//激励视频广告错误

                    }
                });
            }
        });


    }


}
