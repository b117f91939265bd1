/*
 * Connects the game's KPSuperSDK calls (auth, login, pay, role reporting, exit and logout) to
 * VivoUnionSDK through a lazily created singleton. onCreate has to run first: it stores the
 * Activity in mActivity, loads the vivo app id, CP id and key from a JSON asset into the static
 * KP_VIVO_* fields, and registers the account callback that login depends on. After vivo login,
 * the token is checked by a server, and the verified openid is kept in static fields; Pay later
 * passes it as the payer's uid. Pay builds a signed order from PayParams plus the role data cached
 * by setUserGameRole. On success the order is completed with vivo either after a random delay, or
 * through a handshake with sendOrderInfo2Vivo that uses local caches.
 */
package com.telmerio.vivosdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.telmerio.vivosdk.http.SuperApi;
import com.beltato.supersdk.api.KPSuperSDK;
import com.beltato.supersdk.callback.KPAuthCallBack;
import com.beltato.supersdk.callback.KPExitCallBack;
import com.beltato.supersdk.callback.KPLoginCallBack;
import com.beltato.supersdk.callback.KPPayCallBack;
import com.beltato.supersdk.model.UpLoadData;
import com.beltato.supersdk.model.UserInfo;
import com.beltato.supersdk.model.params.PayParams;
import com.beltato.supersdk.utils.net.NetUtil;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class VIVOSDK {

    public static final String pay_url = "https://pay.vivo.com.cn/vcoin/trade";
    /**
     * These start out equal to their own key names and are overwritten by onCreate or auth with
     * values from the config asset; VivoSign reads APPID and CPKEY for every order it builds and
     * signs.
     */
    public static String KP_VIVO_CPID ="KP_VIVO_CPID";
    public static String KP_VIVO_CPKEY ="KP_VIVO_CPKEY";
    public static String KP_VIVO_APPID ="KP_VIVO_APPID";
    /**
     * Default login-verification endpoint, used when the URL setting for key 370 is empty.
     */
    private static final String authtoken_url = "https://joint-account.vivo.com.cn/cp/user/auth";

    private static boolean isPayListenerSeted;
    private static KPLoginCallBack kpLoginCallBack;
    private static KPPayCallBack kpPayCallBack;
    private static VIVOSDK instance;
    /**
     * Chooses how a successful payment is completed: true waits for the game server's confirmation
     * through sendOrderInfo2Vivo, false notifies vivo on its own after 3 to 5 seconds.
     */
    public static boolean needLocalUpdateVivoOrder = false;
    private String zoneId;
    private String zoneName;
    private String roleName;
    private String guildName;
    private String roleId;
    private String roleLevel = "";
    private String vipLevel = "";
    private KPExitCallBack kpExitCallBack;
    /**
     * Set in onCreate; the pay callback, getOrderBean, login verification and onLoginSuccess use
     * it as their Context, so they rely on onCreate having run.
     */
    private static Activity mActivity;

    /**
     * Creates the instance on the first call, without any locking.
     */
    public static VIVOSDK getInstance() {
        if (instance == null) {
            instance = new VIVOSDK();
        }
        return instance;
    }

    private VIVOSDK() {
    }

    /**
     * Reports success at once if all three KP_VIVO_* values are non-empty. Otherwise it reads them
     * from the config asset and reports success, or failure if the JSON cannot be parsed. Either
     * way it then asks vivo for channel info (the result is ignored) and logs any orders that
     * AssetsReader has cached locally.
     */
    public void auth(Context context, final KPAuthCallBack kpAuthCallBack) {
        if (TextUtils.isEmpty(KP_VIVO_APPID) || TextUtils.isEmpty(KP_VIVO_CPID) || TextUtils.isEmpty(KP_VIVO_CPKEY)) {
            try {
                JSONObject jsonObject = new JSONObject(AssetsReader.read(context, "beltato_DeepChannel_config.json"));
                KP_VIVO_APPID = jsonObject.optString("KP_VIVO_APPID");
                KP_VIVO_CPID = jsonObject.optString("KP_VIVO_CPID");
                KP_VIVO_CPKEY = jsonObject.optString("KP_VIVO_CPKEY");
                kpAuthCallBack.onAuthSuccess();
                CLog.d("auth", "onAuthSuccess: onAuthSuccess...");
            } catch (JSONException e) {
                CLog.d("auth", "onAuthFailed: 读取json数据异常");
                kpAuthCallBack.onAuthFailed();
                e.printStackTrace();
            }
        }else{
            kpAuthCallBack.onAuthSuccess();
            CLog.d("auth", "onAuthSuccess: onAuthSuccess...");
        }

        VivoUnionSDK.getChannelInfo(new ChannelInfoCallback() {
            @Override
            public void onReadResult(String s) {
            }
        });

        Map<String, OrderResultInfo> allOrderInfo = AssetsReader.getAllOrderInfo(context);
        CLog.d("auth", "allOrderInfo:" + allOrderInfo);
        if (null != allOrderInfo && allOrderInfo.size() > 0) {
            for (String cpOrderId : allOrderInfo.keySet()) {
                CLog.d("auth", cpOrderId + ":" + allOrderInfo.get(cpOrderId));
            }
        }
    }

    /**
     * checkedOpenId is the openid returned by the verification server and thisopenid the one
     * delivered by vivo's login callback; userName is kept only to fill UserInfo.
     */
    private static String checkedOpenId = null;
    private static String thisopenid =null;
    private static String userName =null;
    /**
     * True only when the server-verified openid is set and equals vivo's openid; logoutAccount
     * clears thisopenid, which makes this false.
     */
    public static  boolean isLogin() {
        return null != checkedOpenId && checkedOpenId.equals(thisopenid);
    }

    /**
     * Stores the callback in a static field and starts vivo's login; the result arrives later in
     * vivoAccountCallback, which onCreate must have registered.
     */
    public void Login(Activity activity, KPLoginCallBack loginCallBack) {
        CLog.dd("Login========>", "Login begin");
        kpLoginCallBack = loginCallBack;
        VivoUnionSDK.login(activity);
    }


    /**
     * Builds a signed VivoPayInfo from the order fields and the vivo openid, then starts payment;
     * the outcome arrives in mVivoPayCallback. Each call replaces the static pay callback, so only
     * the most recent caller is notified.
     */
    public void Pay(final Activity activity, final PayParams payParams, final KPPayCallBack payCallBack) {
        kpPayCallBack = payCallBack;
        CLog.d("pay", "pay begin...");
        VivoPayInfo vivoPayInfo = VivoSign.createPayInfo(thisopenid, getOrderBean(payParams));
        VivoUnionSDK.payV2(activity, vivoPayInfo, mVivoPayCallback);
    }

    /**
     * Maps vivo result codes to the game's callback: 0 is success, -1 is cancel, -100 (unknown
     * state) is only logged and the game is not told, and any other code is failure.
     */
    private VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(int resultCode, final OrderResultInfo orderResultInfo) {
            CLog.d("pay", "onVivoPayResult: " + orderResultInfo.getTransNo());
            CLog.d("pay", "CpOrderNumber: " + orderResultInfo.getCpOrderNumber());
            CLog.d("pay", "ProductPrice: " + orderResultInfo.getProductPrice());
            if (resultCode == 0) {
                CLog.d("pay", "onPaySuccess...1");
                if (kpPayCallBack != null) {
                    kpPayCallBack.onPaySuccess();
                    CLog.d("pay", "onPaySuccess...2");
                }
                // Handshake with sendOrderInfo2Vivo: whichever side sees the order second sends
                // the completion notice and clears the record that the other side left.
                if (needLocalUpdateVivoOrder) {
                    // A stored CP order id means the game server has already confirmed this order,
                    // so vivo is notified now and the marker is removed.
                    if (!TextUtils.isEmpty(AssetsReader.getCpUpdateOrderId(mActivity, orderResultInfo.getCpOrderNumber()))) {
                        CLog.d("pay", "onPaySuccess cp已上传，但未传vivo 直接调用vivo上传接口");
                        VivoUnionHelper.sendCompleteOrderNotification(orderResultInfo);
                        AssetsReader.removeCpUpdateOrderId(mActivity, orderResultInfo.getCpOrderNumber());
                        return;
                    }
                    // The server has not confirmed yet, so the vivo order is kept so that
                    // sendOrderInfo2Vivo can complete it later.
                    boolean isSave = AssetsReader.saveVivoOrderInfo2Local(mActivity, orderResultInfo);
                    CLog.d("pay", "isSave:" + isSave);
                } else {
                    // With no server confirmation needed, completion runs after 3000 to 4999 ms,
                    // since nextInt(2000) yields 0 to 1999.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // An id saved here means this order has already been completed, so a
                            // repeated success callback for the same order does not notify vivo
                            // twice.
                            if (!TextUtils.isEmpty(AssetsReader.getCpUpdateOrderId(mActivity, orderResultInfo.getCpOrderNumber()))) {
                                return;
                            }
                            VivoUnionHelper.sendCompleteOrderNotification(orderResultInfo);
                            AssetsReader.saveCpUpdateOrderId(mActivity, orderResultInfo.getCpOrderNumber());
                        }
                    }, new Random().nextInt(2000) + 3000);
                }
            } else if (resultCode == -1) {
                CLog.d("pay", "onPayCancel...1");
                if (kpPayCallBack != null) {
                    kpPayCallBack.onPayCancel();
                    CLog.d("pay", "onPayCancel...2");
                }
            } else if (resultCode == -100) {
                CLog.d("pay", "未知状态，查询订单");
            } else {
                CLog.d("pay", "onPayFailed...1");
                if (kpPayCallBack != null) {
                    kpPayCallBack.onPayFailed();
                    CLog.d("pay", "onPayFailed...2");
                }
            }
        }
    };

    /**
     * Assembles the vivo order: the notify URL comes from setting key 369 or a built-in default,
     * and extInfo is a JSON object with the app id and channel. It then adds the product name,
     * description, amount in cents and role data.
     */
    public OrderBean getOrderBean(PayParams payParams) {
        String  notifyUrl= NetAddressUriSetting.getInstance(mActivity).loadKey("369");
        if(TextUtils.isEmpty(notifyUrl)){
            notifyUrl = "http://deep.sdk.kpzs.com/api/VivoOrderCallback";
        }
        CLog.dd("pay", "notifyUrl:" + notifyUrl);
        JSONObject jsons = new JSONObject();
        try {
            jsons.put("appid", KPSuperSDK.getKPAppId());
            jsons.put("channelkey", "vivo");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String productname ="";
        // For custom-price orders the name is the custom text; it falls back to the currency name
        // when that text is empty or the price is not custom.
        if (payParams.isCustomPrice()) {
            productname = payParams.getCustomText();
        }
        if (TextUtils.isEmpty(productname)) {
            productname = payParams.getCurrencyname();
        }

        String productdesc ;
        if (payParams.isCustomPrice()) {
            productdesc = payParams.getCustomText();//自定义描述
        } else {
            // The currency quantity is proportion times amount, using BigDecimals built from
            // strings; for example, proportion 10 and amount 6.0 give 60.0, which is shown as "60"
            // followed by the currency name.
            BigDecimal bigDecimalProportion = new BigDecimal(payParams.getProportion() + "");
            BigDecimal bigDecimalAmount = new BigDecimal(payParams.getAmount() + "");
            String commodity = VIVOSDK.double2int(bigDecimalProportion.multiply(bigDecimalAmount).doubleValue());
            productdesc = commodity + payParams.getCurrencyname();
        }

        String cpOrderNumber = payParams.getOrderid();
        String extInfo = jsons.toString();
        // The amount is converted to cents and rounded, as vivo expects (1000 means 10); for
        // example, 6.0 gives "600" and 0.1 gives "10" despite floating-point error.
        String orderAmount = Math.round(payParams.getAmount() * 100.0) + "";
        return new OrderBean(cpOrderNumber, extInfo, notifyUrl, orderAmount, productname, productdesc, getRoleInfoBean(payParams));
    }

    /**
     * Each role field prefers the PayParams value, then the data cached by setUserGameRole, then a
     * fixed default; balance is always "0" and VIP and level must be digits-only or become "1".
     */
    public RoleInfoBean getRoleInfoBean(PayParams payParams) {
        String balance = "0";
        String vip = TextUtils.isDigitsOnly(vipLevel) ? vipLevel : "1";
        String level = TextUtils.isDigitsOnly(roleLevel) ? roleLevel : "1";
        String party = TextUtils.isEmpty(guildName) ? KPSuperSDK.getGameName() + "工会" : guildName;
        String roleIdd = TextUtils.isEmpty(payParams.getRoleId()) ? (TextUtils.isEmpty(roleId) ? "123" : roleId) : payParams.getRoleId();
        String roleNamed = TextUtils.isEmpty(payParams.getRolename()) ? (TextUtils.isEmpty(roleName) ? "叶孤城" : roleName) : payParams.getRolename();
        String serverName = TextUtils.isEmpty(payParams.getGameserver()) ? (TextUtils.isEmpty(zoneName) ? KPSuperSDK.getGameName() + "1区" : zoneName) : payParams.getGameserver();
        RoleInfoBean roleInfoBean = new RoleInfoBean(balance, vip, level, party, roleIdd, roleNamed, serverName);
        return roleInfoBean;
    }

    /**
     * Drops a zero fraction: 60.0 becomes "60", while 60.5 stays "60.5". The argument is unboxed,
     * so a null throws.
     */
    public static String double2int(Double d) {
        if (d.intValue() == d) {
            return d.intValue() + "";
        }
        return d + "";
    }

    /**
     * Caches the role fields so later orders can use them, fills defaults for an empty level,
     * server id, server name and guild, and then reports the role to vivo.
     */
    public void setUserGameRole(Context context, final UpLoadData upLoadData, int type) {

        roleId = upLoadData.getRoleId();
        roleName = upLoadData.getRoleName();
        roleLevel = upLoadData.getRoleLevel() + "";
        vipLevel = upLoadData.getVipLevel();
        guildName = upLoadData.getGuildName();

        if (TextUtils.isEmpty(roleLevel)) {
            roleLevel = "1";
        }

        zoneId = upLoadData.getServerID();
        if (TextUtils.isEmpty(zoneId)) {
            zoneId = "1";
        }

        zoneName = upLoadData.getServerName();
        if (TextUtils.isEmpty(zoneName)) {
            zoneName = KPSuperSDK.getGameName() + "1区";
        }

        if (TextUtils.isEmpty(guildName)){
            guildName = KPSuperSDK.getGameName() + "工会";
        }

        // A missing or non-numeric VIP level becomes "1", so the cached value passes
        // getRoleInfoBean's digits-only check.
        if (TextUtils.isEmpty(vipLevel) || !TextUtils.isDigitsOnly(vipLevel)) {
            vipLevel = "1";
        }

        CLog.d("setUserGameRole", "roleId:" + roleId);
        CLog.d("setUserGameRole", "roleLevel:" + roleLevel);
        CLog.d("setUserGameRole", "roleName:" + roleName);
        CLog.d("setUserGameRole", "zoneId:" + zoneId);
        CLog.d("setUserGameRole", "zoneName:" + zoneName);
        CLog.d("setUserGameRole", "vipLevel:" + vipLevel);
        VivoUnionSDK.reportRoleInfo(new VivoRoleInfo(roleId, roleLevel, roleName, zoneId, zoneName));
    }

    public void onDestroy(Activity activity) {
        CLog.dd("onDestroy begin======>", "onDestroy");
        CLog.dd("onDestroy end======>", "onDestroy");
    }

    /**
     * Stores the activity, reloads the vivo ids and key from the config asset (a parse error keeps
     * the previous values), and registers the account callback that Login's result depends on.
     */
    public void onCreate(Activity activity) {
        CLog.dd("onCreate begin======>", "onCreate");
        mActivity = activity;
        try {
            JSONObject jsonObject = new JSONObject(AssetsReader.read(activity, "beltato_DeepChannel_config.json"));
            KP_VIVO_APPID = jsonObject.optString("KP_VIVO_APPID");
            KP_VIVO_CPID = jsonObject.optString("KP_VIVO_CPID");
            KP_VIVO_CPKEY = jsonObject.optString("KP_VIVO_CPKEY");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VivoUnionSDK.registerAccountCallback(activity, vivoAccountCallback);
        CLog.dd("onCreate end======>", "onCreate");
    }

    /**
     * Handles vivo account events; a login is reported to the game only after a server confirms
     * the token.
     */
    private VivoAccountCallback vivoAccountCallback = new VivoAccountCallback() {
        @Override
        public void onVivoAccountLogin(String name, String openid, final String authtoken) {
            CLog.d("onVivoAccountLogin", "name:" + name);
            CLog.d("onVivoAccountLogin", "openid:" + openid);
            CLog.d("onVivoAccountLogin", "authtoken:" + (TextUtils.isEmpty(authtoken) ? "empty" : "***"));
            // Stored before verification so that isLogin can compare it with the openid the server
            // returns.
            thisopenid =openid;
            userName =name;
            List<NameValuePair> params_auth = new ArrayList<NameValuePair>();
            params_auth.add(new BasicNameValuePair("opentoken", authtoken));
            // Uses the verification URL from setting key 370, or authtoken_url when that setting
            // is empty.
            String checkUrl = NetAddressUriSetting.getInstance(mActivity).loadKey("370");
            LoginTask task_auth = new LoginTask(params_auth, TextUtils.isEmpty(checkUrl) ? authtoken_url : checkUrl, new PayTask.BackData() {
                @Override
                public void result(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String retcode = jsonObject.optString("retcode");
                            // Success requires retcode "0" and a data.openid equal to vivo's
                            // openid. An empty response, bad JSON, another code or a mismatched id
                            // each report login failure.
                            if (retcode.equals("0")) {
                                String data = jsonObject.optString("data");
                                JSONObject jo = new JSONObject(data);
                                checkedOpenId = jo.optString("openid");
                                if (isLogin()) {
                                    UserInfo sdkUser = new UserInfo();
                                    sdkUser.setOpenid(thisopenid);
                                    sdkUser.setUserid(thisopenid);
                                    sdkUser.setUsername(userName);
                                    sdkUser.setToken(authtoken);
                                    CLog.dd("userName====>", userName + "");
                                    CLog.dd("thisopenid 验证前====>", thisopenid + "");
                                    CLog.dd("checkedOpenId 验证后====>", checkedOpenId + "");
                                    kpLoginCallBack.onLoginSuccess(sdkUser);
                                    CLog.dd("authtoken登录验证2====>", jsonObject.toString() + "");
                                } else {
                                    kpLoginCallBack.onLoginFailed();
                                }
                            } else {
                                CLog.dd("authtoken验证====>", "验证失败" + jsonObject.optString("retcode"));
                                kpLoginCallBack.onLoginFailed();
                            }
                        } catch (JSONException e) {
                            kpLoginCallBack.onLoginFailed();
                            CLog.d("login", "捕获异常,onLoginFailed.......");
                            e.printStackTrace();
                        }
                    } else {
                        CLog.d("login", "登录请求获取结果为空");
                        kpLoginCallBack.onLoginFailed();
                    }
                }
            });
            task_auth.execute();
            CLog.dd("authtoken登录验证1====>", TextUtils.isEmpty(authtoken) ? "empty" : "***");
        }

        @Override
        public void onVivoAccountLogout(int i) {
            CLog.dd("切换帐号===>", i + "");
            if (KPSuperCallBackManager.getInstance().getKPLogoutCallBack() != null) {
                KPSuperCallBackManager.getInstance().getKPLogoutCallBack().onLogout(false);
            }
        }

        @Override
        public void onVivoAccountLoginCancel() {
            kpLoginCallBack.onLoginCanceled();
        }
    };

    private boolean isExitSuccess = false;

    /**
     * If isExitSuccess is set and an exit callback is stored, posts a task to the main thread that
     * clears the flag and reports exit success.
     */
    public void onResume(Activity activity) {
        CLog.dd("onResume begin======>", "onResume  isExitSuccess:" + isExitSuccess);
        if (isExitSuccess && null != kpExitCallBack) {
            CLog.dd("exit", "exitSuccess.......1");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    isExitSuccess = false;
                    CLog.dd("exit", "exitSuccess.......2");
                    kpExitCallBack.exitSuccess();
                }
            });
        }
    }

    public void onPause(Activity activity) {
        CLog.dd("onPause begin======>", "onPause");
        CLog.dd("onPause end======>", "onPause");
    }

    /**
     * Stores the exit callback for onResume and shows vivo's exit dialog on the main thread;
     * confirming finishes the activity and ends the process, while cancelling only logs.
     */
    public void exitGame(final Activity activity, final KPExitCallBack kpExitCallBack) {
        VIVOSDK.this.kpExitCallBack = kpExitCallBack;
        CLog.dd("exitGame ======>", "begin.....");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                VivoUnionSDK.exit(activity, new VivoExitCallback() {
                    @Override
                    public void onExitCancel() {
                        CLog.dd("exitGame ======>", "onExitCancel.....");
                    }

                    @Override
                    public void onExitConfirm() {
                        activity.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                        CLog.dd("exitGame ======>", "onExitConfirm.....");
                    }
                });
            }
        });
    }

    /**
     * Clearing thisopenid makes isLogin false; the game's logout callback then gets false, just as
     * in vivo's logout event.
     */
    public void logoutAccount() {
        thisopenid =null;
        if (null != KPSuperCallBackManager.getInstance().getKPLogoutCallBack()) {
            CLog.dd("logoutAccount end======>", "logoutAccount");
            KPSuperCallBackManager.getInstance().getKPLogoutCallBack().onLogout(false);
        }
    }

    public void authPlugin(Context context, KPAuthCallBack kpAuthCallBack) {
    }

    private String channelInfo;

    /**
     * Uploads vivo channel attribution once per openid. It returns early if SharedPUtils says this
     * openid is not a first upload, and marks the openid only after HTTP 200, so a failed upload
     * is tried again on the next login.
     */
    public void onLoginSuccess(final UserInfo userInfo) {
        if (!SharedPUtils.isFirstUpdate(mActivity, userInfo.getOpenid())) {
            CLog.e("onLoginSuccess", "not first start");
            return;
        }

        // Uses the URL from setting key 373, or a built-in default when that setting is empty.
        String url = NetAddressUriSetting.getInstance(mActivity).loadKey("373");
        CLog.e("onLoginSuccess", "接口获取 url:" + url);
        if (TextUtils.isEmpty(url)) {
            url = "http://stat.sdk.kpzs.com/ChannelAttribution/AdChannelAttribution";
        }
        final String finalUrl = url;
        VivoUnionSDK.getChannelInfo(new ChannelInfoCallback() {
            @Override
            public void onReadResult(String s) {
                VIVOSDK.this.channelInfo = s;
                // Empty channel info is replaced by a fixed default tag before the upload.
                if (TextUtils.isEmpty(channelInfo)) {
                    channelInfo = "beltatoDefault";
                }
                CLog.e("onLoginSuccess", "channelInfo:" + channelInfo);
                CLog.e("onLoginSuccess", "url:" + finalUrl);
                SuperApi.uploadVIVOAdData(mActivity, finalUrl, channelInfo, userInfo.getOpenid(), "", new NetUtil.HttpCallback() {
                    @Override
                    public void onHttpResult(int i, String s) {
                        CLog.e("onLoginSuccess", "i:" + i + " s:" + s);
                        if (i == 200) {
                            SharedPUtils.setFirstUpdate(mActivity, userInfo.getOpenid());
                        }
                    }
                });
            }
        });
    }


    /**
     * Called when the game server confirms an order. If the pay callback has already cached the
     * vivo order, this sends the completion notice and clears the cache. Otherwise it records the
     * id so that the pay callback completes the order when it arrives.
     */
    public static void sendOrderInfo2Vivo(Context context, String cpOrderId) {
        CLog.d("sendOrderInfo2Vivo", "kpOrderId:" + cpOrderId);
        OrderResultInfo vivoOrderInfoFromLocal = AssetsReader.getVivoOrderInfoFromLocal(context, cpOrderId);
        CLog.d("sendOrderInfo2Vivo", "vivoOrderInfoFromLocal:" + vivoOrderInfoFromLocal);
        if (vivoOrderInfoFromLocal != null) {
            VivoUnionHelper.sendCompleteOrderNotification(vivoOrderInfoFromLocal);
            boolean isClear = AssetsReader.removeLocalCache(context, cpOrderId);
            CLog.d("sendOrderInfo2Vivo", "isClear:" + isClear);
        } else {
            AssetsReader.saveCpUpdateOrderId(context, cpOrderId);
        }
    }

}
