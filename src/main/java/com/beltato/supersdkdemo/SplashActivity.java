/*
 * Splash screen that hands its base class slot id "1" and moves on to MainActivity once loading
 * finishes, whether or not an exception is reported.
 */
package com.beltato.supersdkdemo;

import android.content.Intent;

import com.beltato.supersdk.ad.activity.KpAdSplashActivity;
import com.beltato.supersdk.ad.model.BaseSplashParam;

import java.util.ArrayList;

public class SplashActivity extends KpAdSplashActivity {

    @Override
    public BaseSplashParam getSplashParam() {
        BaseSplashParam splashParam = new BaseSplashParam();
        ArrayList<String> adIds = new ArrayList<>();
        adIds.add("1");//对应广告位id
        splashParam.setAdIds(adIds);
        return splashParam;
    }

    @Override
    public void onLoadFinished(Exception e) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack.
        finish();
    }


}
