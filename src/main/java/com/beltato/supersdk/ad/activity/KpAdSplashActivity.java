/*
 * Abstract full-screen splash screen whose subclasses supply parameters through getSplashParam and
 * receive the outcome through onLoadFinished. onCreate runs beforeLoad, then
 * KPSplashAd.beforeLoadPage; on success it shows the inflated layout and runs initData, which
 * calls KPSplashAd.init and then loadAd. Every failure, dismissal or multi-window change ends in
 * onSplashEnd. Load results are also passed to the shared callback held by KpAdCallbackManager.
 */
package com.beltato.supersdk.ad.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.supersdk.ad.callback.KpAdCallback;
import com.beltato.supersdk.ad.callback.KpAdInitCallBack;
import com.beltato.supersdk.ad.callback.KpLoadCallback;
import com.beltato.supersdk.ad.components.KPSplashAd;
import com.beltato.supersdk.ad.manager.KpAdCallbackManager;
import com.beltato.supersdk.ad.model.BaseSplashParam;
import com.beltato.supersdk.api.KPSuperSDK;
import com.beltato.supersdk.model.ScreenType;
import com.beltato.log.LogUtil;
import com.beltato.supersdk.utils.resloader.ReflectResource;

/**
 * <b>功能描述</b> 开屏广告展示Activity <br/>
 */
public abstract class KpAdSplashActivity extends Activity {

    private static final String TAG = "KpAdSplashActivity";

    private ImageView ivAppLogo;
    private ImageView ivDefaultImg;
    private TextView btnSkip;
    private RelativeLayout rlAdContainer;
    private View contentView;

    /**
     * Filled in initData before initView runs, then read by setParam and handed to
     * KPSplashAd.loadAd.
     */
    BaseSplashParam splashParam;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Orientation is first locked, then replaced from the screen type below; if getScreenType
        // throws, the locked value stays.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // Must precede setContentView, which here happens only later in onLoadSuccess.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        try {
            if (KPSuperSDK.getScreenType() == ScreenType.SCREEN_LAND) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The layout is found by name in the host package, so the host app must contain it. It is
        // inflated now but attached only after beforeLoadPage succeeds.
        contentView = LayoutInflater.from(KpAdSplashActivity.this).
                inflate(getResources().getIdentifier("kp_ad_base_splash_activity", "layout", getPackageName()), null);
        // beforeLoad is a hook; the default calls initSuccess at once.
        beforeLoad(new KpAdInitCallBack() {
            @Override
            public void initSuccess() {
                KPSplashAd.getInstance().beforeLoadPage(KpAdSplashActivity.this, new KpLoadCallback() {
                    @Override
                    public void onLoadFailure(Exception e) {
                        onSplashEnd(e);
                    }

                    @Override
                    public void onLoadSuccess() {
                        // The layout is shown only on success, so a failed pre-load ends the
                        // splash without displaying it.
                        setContentView(contentView);
                        initData();
                    }
                });
            }

            @Override
            public void initFailure() {
                onSplashEnd(new Exception("beforeLoad  failure"));
            }
        });
    }

    private void initData() {
        // getSplashParam is called twice; a subclass returning a new object each time gets the
        // second one kept.
        if (getSplashParam() == null) {
            onSplashEnd(new RuntimeException("参数BaseSplashParam传入有误"));
            return;
        }

        // Kept before initView because setParam reads it.
        splashParam = getSplashParam();
        initView();
        // Needs rlAdContainer and btnSkip, which initView has just looked up, so initView must run
        // first.
        KPSplashAd.getInstance().init(KpAdSplashActivity.this, rlAdContainer, btnSkip, new KpAdInitCallBack() {
            @Override
            public void initSuccess() {
                loadAd();
            }

            @Override
            public void initFailure() {
                onSplashEnd(new RuntimeException("init failure"));
            }
        });
    }

    private void initView() {
        // Each view is found by resource name inside contentView, not in the activity window.
        btnSkip = (TextView) ReflectResource.getInstance(this).getWidgetView(contentView, "kp_ad_splash_skip");
        rlAdContainer = (RelativeLayout) ReflectResource.getInstance(this).getWidgetView(contentView, "kp_ad_splash_container");
        ivDefaultImg = (ImageView) ReflectResource.getInstance(this).getWidgetView(contentView, "kp_ad_splash_holder");
        ivAppLogo = (ImageView) ReflectResource.getInstance(this).getWidgetView(contentView, "kp_ad_splash_app_logo");
        // A missing or failing background drawable leaves the layout's own image, and any
        // exception is swallowed.
        try {
            Drawable background = ReflectResource.getInstance(this).getDrawable("kp_ad_splash_bg");
            if (background != null) {
                Log.e(TAG, "配置背景图片存在,设置背景图片");
                ivDefaultImg.setBackground(background);
            }
        } catch (Exception e) {
        }
        // The skip view starts hidden; the same view is handed to the plugin in init and loadAd.
        btnSkip.setVisibility(View.GONE);
        setParam();
    }

    private void setParam() {
        if (splashParam != null) {
            // For example, isFullScreen() true hides the app logo, and false shows it.
            ivAppLogo.setVisibility(splashParam.isFullScreen() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 加载开屏广告
     */
    private void loadAd() {
        KPSplashAd.getInstance().loadAd(KpAdSplashActivity.this, rlAdContainer, btnSkip,
                splashParam, new KpAdCallback() {
                    @Override
                    public void onAdFailedToLoad(String msg) {
                        Log.e(TAG, "onAdFailedToLoad..." + msg);
                        // The shared callback is optional and fetched again on each event, so it
                        // may be set or cleared between events.
                        if (KpAdCallbackManager.getInstance().getKpAdCallback() != null) {
                            KpAdCallbackManager.getInstance().getKpAdCallback().onAdFailedToLoad(msg);
                        }
                        // A load failure ends the splash with the plugin's message wrapped in an
                        // exception.
                        onSplashEnd(new RuntimeException(msg));
                    }

                    @Override
                    public void onAdLoaded() {
                        Log.e(TAG, "onAdLoaded..." );
                        if (KpAdCallbackManager.getInstance().getKpAdCallback() != null) {
                            KpAdCallbackManager.getInstance().getKpAdCallback().onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdDismissed() {
                        Log.e(TAG, "onAdLoaded..." );
                        if (KpAdCallbackManager.getInstance().getKpAdCallback() != null) {
                            KpAdCallbackManager.getInstance().getKpAdCallback().onAdDismissed();
                        }
                        // A dismissal ends the splash with null, which onLoadFinished treats as
                        // success.
                        onSplashEnd(null);

                    }
                });
    }

    /**
     * 设置参数
     *
     * @return 开屏参数对象
     */
    public abstract BaseSplashParam getSplashParam();

    /**
     * 加载完成
     * @param e 错误信息,成功为null
     */
    public abstract void onLoadFinished(Exception e);

    /**
     * The single exit point for all outcomes. Because it can be reached more than once, for
     * example from a failure and then a configuration change, onLoadFinished may be called more
     * than once.
     */
    protected void onSplashEnd(Exception e) {
        LogUtil.d("开屏广告关闭:" + e);
        onLoadFinished(e);
    }

    /**
     * An override must call initSuccess or initFailure, or the splash never moves on.
     */
    protected void beforeLoad(KpAdInitCallBack kpAdInitCallBack) {
        kpAdInitCallBack.initSuccess();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Checked only when the configuration changes, not at start.
        if(isMultiWin()){
            onSplashEnd(new RuntimeException("当前未多窗口模式,不支持广告展示"));
            return;
        }
    }


    @TargetApi(Build.VERSION_CODES.N)
    private boolean isMultiWin() {
        // Multi-window mode exists only from API 24 on, so older devices always report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return isInMultiWindowMode();

        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed so those keys cannot leave the splash; note that Home is
        // usually handled by the system before reaching an activity.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
