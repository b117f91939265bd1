package com.beltato.supersdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's settings store (a private SharedPreferences file), one instance per application.
 */
public class KPAppSetting {
    public static final String SettingFile = "KPAppSetting";
    private static KPAppSetting mInstance = null;
    protected SharedPreferences.Editor mEditor;
    protected SharedPreferences mSettings;
    private Context mContext;

    private KPAppSetting(Context context) {
        mContext = context;
        mSettings = context.getSharedPreferences(SettingFile, Context.MODE_PRIVATE);
        mEditor = mSettings.edit();
    }

    public static synchronized KPAppSetting getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (mInstance == null || mInstance.mContext != app) {
            mInstance = new KPAppSetting(app);
        }
        return mInstance;
    }

    public String loadKey(String key) {
        return mSettings.getString(key, "");
    }

    public void saveKey(String key, String value) {
        mEditor.putString(key, value);
        mEditor.commit();
    }

    public boolean loadBooleanKey(String key, boolean defaultValue) {
        return mSettings.getBoolean(key, defaultValue);
    }

    public void saveBooleanKey(String key, boolean value) {
        mEditor.putBoolean(key, value);
        mEditor.commit();
    }

    public long loadLongKey(String key, long defaultValue) {
        return mSettings.getLong(key, defaultValue);
    }

    public void saveLongKey(String key, long value) {
        mEditor.putLong(key, value);
        mEditor.commit();
    }
}
