/*
 * Callbacks through which the SDK plugin reports login, logout, registration, payment outcomes and
 * data uploads to its host; every payment outcome carries the request's PayParams together with an
 * order id.
 */
package com.beltato.supersdk.pluginface;

import com.beltato.supersdk.model.UpLoadData;
import com.beltato.supersdk.model.UserInfo;
import com.beltato.supersdk.model.params.PayParams;

/**
 * SDK接口
 * 登录成功、失败、取消，注册成功，退出登录
 * 支付成功、失败和取消，数据上报
 *
 */
public interface PluginIListener {

    public void onUploadData(UpLoadData data, int type);

    public void onLoginSuccess(UserInfo userInfo);

    public void onLoginFailed();

    public void onLoginCanceled();

    public void onLogout(boolean isCallback);

    public void onPaySuccess(PayParams param, String orderId);

    public void onPayFailed(PayParams param, String orderId);

    public void onPayCancel(PayParams param, String orderId);

    public void onRegistSuccess(UserInfo userInfo);

}
