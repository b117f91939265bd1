/*
 * Loads the ad config list from the bundled asset beltato_game_ad.json. The asset is opened
 * through KPSuperSDKManager's context, read whole as UTF-8 and parsed as a JSON object. Gson then
 * maps its "data" array to an ArrayList of AdConfig.
 */
package com.beltato.supersdk.ad.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltato.supersdk.ad.model.AdConfig;
import com.beltato.supersdk.manager.KPSuperSDKManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataUtil {

    public static List<AdConfig> loadAdConfig(Context context) {
        String adConfig = null;
        try {
            InputStream inputStream = KPSuperSDKManager.getInstance().getContext().getAssets().open("beltato_game_ad.json");
            int lenght = inputStream.available();
            byte[] buffer = new byte[lenght];
            inputStream.read(buffer);
            inputStream.close();
            //这里返回的配置广告
            adConfig = new String(buffer, "UTF-8");
            JSONObject object = new JSONObject(adConfig);
            JSONArray data = object.getJSONArray("data");
            Gson gson = new Gson();
            List<AdConfig> adConfigs = gson.fromJson(data.toString(), new TypeToken<ArrayList<AdConfig>>() {
            }.getType());
            return adConfigs;
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        // An unreadable asset, malformed JSON or a missing "data" key yields an empty list.
        // Exceptions thrown by Gson are not caught here and reach the caller.
        return new ArrayList<>();
    }
}
