/*
 * Drives VIVOLogin, VIVOPay, VIVOOther and related classes against VivoUnionSDK, whose answers
 * each test sets, and a LocalServer that checks login tokens and records requests. The test class
 * is every callback at once and appends each answer to got, so a test can assert the exact order
 * of answers. setUp points the adapter's URL keys at the server's paths and creates the activity
 * before any call. Work that runs on a background thread or is posted to the main looper is
 * awaited with waitFor or by idling the looper.
 */
package com.telmerio.vivosdk;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static java.util.Collections.singleton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.beltato.supersdk.api.KPSuperSDK;
import com.beltato.supersdk.callback.KPGetAddictInfoListener;
import com.beltato.supersdk.callback.KPLoginCallBack;
import com.beltato.supersdk.callback.KPLogoutCallBack;
import com.beltato.supersdk.callback.KPPayCallBack;
import com.beltato.supersdk.model.UpLoadData;
import com.beltato.supersdk.model.UserInfo;
import com.beltato.supersdk.model.params.PayParams;
import com.beltato.supersdk.model.response.AddictInfoResult;
import com.telmerio.vivosdk.plugin.VivoPluginListener;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.LocalServer;
import standin.VivoAccountCheck;

@RunWith(RobolectricTestRunner.class)
public class VIVOSDKTest implements KPLoginCallBack, KPPayCallBack, KPLogoutCallBack, KPGetAddictInfoListener {
    /**
     * Answers in arrival order: a UserInfo on login, an Integer age on addiction info, otherwise a
     * fixed string.
     */
    private final List<Object> got = new ArrayList<>();
    private final VIVOLogin login = new VIVOLogin();
    private final VIVOPay pay = new VIVOPay();
    private final VIVOOther other = new VIVOOther();
    private LocalServer server;
    private NetAddressUriSetting urls;
    private Activity activity;

    public void onLoginSuccess(UserInfo u) { got.add(u); }
    public void onLoginFailed() { got.add("failed"); }
    public void onLoginCanceled() { got.add("canceled"); }
    public void onPaySuccess() { got.add("paid"); }
    public void onPayFailed() { got.add("unpaid"); }
    public void onPayCancel() { got.add("cancelled"); }
    public void onLogout(boolean isSwitch) { got.add("logout " + isSwitch); }
    public void onGetAddictInfo(AddictInfoResult r) { got.add(r.getAge()); }

    @Before
    public void setUp() throws Exception {
        VivoUnionSDK.reset();
        // Static, and the local-mode test sets it true, so it is put back before each test.
        VIVOSDK.needLocalUpdateVivoOrder = false;
        server = LocalServer.start();
        server.handle("/auth", new VivoAccountCheck());
        urls = NetAddressUriSetting.getInstance(RuntimeEnvironment.getApplication());
        // Keys 370, 369 and 373 take the URLs for the login check, the pay notify address and
        // attribution, as the tests below use them.
        urls.saveKey("370", server.url("/auth"));
        urls.saveKey("369", server.url("/notify"));
        urls.saveKey("373", server.url("/attr"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // VIVOOther gets the activity first, and the logout callback is registered so that logouts
        // reach got.
        other.onCreate(activity);
        login.registerLogoutCallBack(this);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about 5 s, idling the main looper each round so
     * posted callbacks run; on timeout it returns quietly and leaves the miss to the asserts.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * Amount 19.99 at proportion 10 in gold: the pay test expects orderAmount 1999 (amount times
     * 100) and productDesc 199.9gold (amount times proportion, then the currency name).
     */
    private PayParams order(String id) {
        PayParams p = new PayParams();
        p.setOrderid(id);
        p.setAmount(19.99f);
        p.setProportion(10);
        p.setCurrencyname("gold");
        return p;
    }

    @Test
    public void loginIsCheckedThenLogoutAndExitCancel() throws Exception {
        login.Login(activity, this, "");
        waitFor(() -> !got.isEmpty());
        UserInfo user = (UserInfo) got.remove(0);
        assertEquals(VivoUnionSDK.OPENID, user.getOpenid());
        assertEquals(VivoUnionSDK.OPENID, user.getUserid());
        assertEquals(VivoUnionSDK.NAME, user.getUsername());
        // The token handed to the game is the same one the adapter sent to /auth as opentoken.
        assertEquals(user.getToken(), server.requests("/auth").get(0).params.get("opentoken"));
        assertTrue(login.isLogin());
        login.logoutAccount();
        assertFalse(login.isLogin());
        // A logout started by the SDK also reaches the registered callback, which gives the second
        // "logout false".
        VivoUnionSDK.logout();
        // exitGame here neither finishes the activity nor runs the exit callback, so no "exit"
        // joins got.
        other.exitGame(activity, () -> got.add("exit"));
        shadowOf(getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(asList("logout false", "logout false"), got);
    }

    @Test
    public void loginCanceledRefusedOrUnchecked() throws Exception {
        VivoUnionSDK.setLoginCancel(true);
        login.Login(activity, this, "");
        // The cancel answer is taken during the call, so it can be switched off right after.
        VivoUnionSDK.setLoginCancel(false);
        VivoUnionSDK.setLoginToken("forged");
        login.Login(activity, this, "");
        waitFor(() -> got.size() == 2);
        // An HTTP 500 fails the login even though the body carries retcode 0.
        server.answer("/down", 500, "{\"retcode\":\"0\"}");
        urls.saveKey("370", server.url("/down"));
        login.Login(activity, this, "");
        waitFor(() -> got.size() == 3);
        assertEquals(asList("canceled", "failed", "failed"), got);
    }

    @Test
    public void payAnswersThenPaidOrderCompletesAfterDelay() {
        // Pay answers arrive during the call: the default gives unpaid, -1 gives cancel, 0 gives
        // paid.
        pay.Pay(activity, order("o1"), this);
        VivoUnionSDK.setPayAnswer(-1);
        pay.Pay(activity, order("o2"), this);
        VivoUnionSDK.setPayAnswer(0);
        pay.Pay(activity, order("o3"), this);
        assertEquals(asList("unpaid", "cancelled", "paid"), got);
        VivoPayInfo info = VivoUnionSDK.lastPayInfo();
        assertEquals("1999 " + server.url("/notify") + " 199.9gold",
                info.get("orderAmount") + " " + info.get("notifyUrl") + " " + info.get("productDesc"));
        // Only the paid order is left open, and main-looper work within 5 s completes it.
        assertEquals(singleton("o3"), VivoUnionSDK.openOrders());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(VivoUnionSDK.openOrders().isEmpty());
    }

    @Test
    public void localModeKeepsPaidOrderUntilGameReportsOrInit() {
        VIVOSDK.needLocalUpdateVivoOrder = true;
        VivoUnionSDK.setPayAnswer(0);
        pay.Pay(activity, order("o4"), this);
        // In local mode the paid order stays open past the 5 s delay until the game reports it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(singleton("o4"), VivoUnionSDK.openOrders());
        VIVOSDK.sendOrderInfo2Vivo(activity, "o4");
        // Reporting completes the order and removes its local record.
        assertNull(AssetsReader.getVivoOrderInfoFromLocal(activity, "o4"));
        // Reporting o5 before its payment also keeps it from staying open.
        VIVOSDK.sendOrderInfo2Vivo(activity, "o5");
        pay.Pay(activity, order("o5"), this);
        assertTrue(VivoUnionSDK.openOrders().isEmpty());
        // o6 is paid but never reported; app start-up completes it and turns local mode off.
        pay.Pay(activity, order("o6"), this);
        VIVOApp app = new VIVOApp();
        app.onProxyAttachBaseContext(RuntimeEnvironment.getApplication());
        app.onProxyCreate();
        assertTrue(VivoUnionSDK.openOrders().isEmpty());
        assertFalse(VIVOSDK.needLocalUpdateVivoOrder);
    }

    @Test
    public void signsKnownOrder() {
        VIVOSDK.KP_VIVO_APPID = "app1";
        VIVOSDK.KP_VIVO_CPKEY = "key1";
        OrderBean bean = new OrderBean("o1", "", "http://n", "100", "gold", "10gold",
                new RoleInfoBean("0", "1", "5", "", "r1", "hero", "s1"));
        // Pins the signature of this fixed order under app id app1 and key key1; any change to the
        // string VivoSign signs changes this value.
        assertEquals("15c33531add9349946fcc7405efd7dc7", VivoSign.getSignature(bean));
    }

    @Test
    public void ageOnMainThread() {
        VivoUnionSDK.setRealNameInfo(true, 20);
        other.getAddictionInfo(activity, this);
        VivoUnionSDK.setRealNameInfo(false, 20);
        other.getAddictionInfo(activity, this);
        VivoUnionSDK.setRealNameInfo(null, 20);
        other.getAddictionInfo(activity, this);
        // Nothing yet, because the age is posted to the main thread.
        assertTrue(got.isEmpty());
        shadowOf(getMainLooper()).idle();
        // Real-name true gives its age 20; false and null both give 0.
        assertEquals(asList(20, 0, 0), got);
    }

    @Test
    public void reportedRoleIsUsedByPay() {
        UpLoadData role = new UpLoadData();
        role.setRoleId("r9");
        role.setRoleName("hero");
        role.setRoleLevel(30);
        new VIVOGetInfo().setUserGameRole(activity, role, 1);
        String game = KPSuperSDK.getGameName();
        // The reported role reads id/level/name/1/server, with the server named from the game name
        // plus 1区.
        assertEquals("r9/30/hero/1/" + game + "1区", VivoUnionSDK.lastRoleInfo().toString());
        pay.Pay(activity, order("o7"), this);
        VivoPayInfo info = VivoUnionSDK.lastPayInfo();
        // Pay reuses the reported role; party is the game name plus 工会 and vipLevel is 1.
        assertEquals("r9 hero 30 1 " + game + "工会 " + game + "1区", info.get("roleId") + " " + info.get("roleName")
                + " " + info.get("roleLevel") + " " + info.get("vipLevel") + " " + info.get("party") + " " + info.get("serverName"));
    }

    @Test
    public void attributionOncePerOpenidAndFailureRetriedNotMarked() throws Exception {
        VivoPluginListener listener = new VivoPluginListener();
        UserInfo user = new UserInfo();
        user.setOpenid("a1");
        listener.onLoginSuccess(user);
        // The first login for a1 posts to /attr, and a1 stops counting as first once that
        // succeeds.
        waitFor(() -> !SharedPUtils.isFirstUpdate(activity, "a1"));
        // A second login for a1 sends no request.
        listener.onLoginSuccess(user);
        server.answer("/attr", 500, "");
        user.setOpenid("a2");
        listener.onLoginSuccess(user);
        // Three requests: one for a1, then a2's failed post and one retry.
        waitFor(() -> server.requests("/attr").size() == 3);
        // Waits and idles again so that any further retry would raise the count.
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
        assertEquals(3, server.requests("/attr").size());
        // A failed attribution leaves a2 unmarked, so a later login tries again.
        assertTrue(SharedPUtils.isFirstUpdate(activity, "a2"));
    }
}
