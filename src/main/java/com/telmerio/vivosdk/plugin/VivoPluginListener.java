/*
 * Receives the host SDK's plugin events. A login success is forwarded to VIVOSDK, while login
 * failure, cancel and registration are only logged. Role uploads are logged by case type, and the
 * pay and logout handlers do nothing.
 */
package com.telmerio.vivosdk.plugin;

import android.text.TextUtils;

import com.telmerio.vivosdk.CLog;
import com.telmerio.vivosdk.VIVOSDK;
import com.beltato.supersdk.model.UpLoadData;
import com.beltato.supersdk.model.UserInfo;
import com.beltato.supersdk.model.params.PayParams;
import com.beltato.supersdk.pluginface.PluginIListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 监听类
 */
public class VivoPluginListener implements PluginIListener {

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        CLog.d("VivoPluginListener", "onLoginSuccess....");
        // userInfo must be non-null here, and its openid is logged as the uid.
        CLog.d("VivoPluginListener", "uid:" + userInfo.getOpenid());
        VIVOSDK.getInstance().onLoginSuccess(userInfo);
    }
    @Override
    public void onLoginFailed() {
        CLog.d("VivoPluginListener", "onLoginFailed....");
    }
    @Override
    public void onLoginCanceled() {
        CLog.d("VivoPluginListener", "onLoginCanceled....");
    }
    @Override
    public void onPaySuccess(PayParams payParams, String paycode) {

    }
    @Override
    public void onPayFailed(PayParams payParams, String paycode) {

    }
    @Override
    public void onPayCancel(PayParams payParams, String paycode) {

    }
    @Override
    public void onLogout(boolean success) {

    }

    @Override
    public void onUploadData(UpLoadData data, int sdkCaseType) {
        //sdkCaseType   1：创建角色  2：升级
        String roleId = data.getRoleId();
        int roleLevel = data.getRoleLevel();
        CLog.d("onUploadData", "type:" + sdkCaseType + " roleId:" + roleId + " roleLevel:" + roleLevel);
        // Case 1 acts only when roleId is non-empty. Case 2 runs for any level, so type 2 with
        // level 15 builds {"level":15} and logs "update_level". Any other type is logged above and
        // otherwise ignored.
        switch (sdkCaseType) {
            case 1://创建角色
                if (!TextUtils.isEmpty(roleId)) {
                    JSONObject roleData = new JSONObject();
                    try {
                        roleData.put("gamerole_id", roleId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    CLog.d("onUploadData", "create_gamerole");
                }
                break;
            case 2://升级
                JSONObject levelData = new JSONObject();
                try {
                    levelData.put("level", roleLevel);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                CLog.d("onUploadData", "update_level");
                break;
        }
    }

    @Override
    public void onRegistSuccess(UserInfo userInfo) {
        // Registration only logs, and unlike login success it is not forwarded to VIVOSDK.
        CLog.d("VivoPluginListener", "onRegistSuccess....");
    }


}
