/*
 * Robolectric tests that drive DKPSDK against BeltatoMainPay. Its static calls list records each
 * call the SDK makes into the pay SDK, and its setAccount and setPayAnswer script the answers. The
 * test class itself serves as every game callback and appends each answer to got, so each test
 * checks two ordered logs: what went down and what came back. setUp resets both singletons,
 * reloads the config, builds a live activity and fills the fake account so that every string field
 * holds its own property name.
 */
package com.beltato.dkp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.view.View;

import com.beltato.supersdk.api.KPSuperConfig;
import com.beltato.supersdk.api.KPSuperSDK;
import com.beltato.supersdk.callback.KPGetAddictInfoListener;
import com.beltato.supersdk.callback.KPLoginCallBack;
import com.beltato.supersdk.callback.KPLogoutCallBack;
import com.beltato.supersdk.callback.KPPayCallBack;
import com.beltato.supersdk.model.UpLoadData;
import com.beltato.supersdk.model.UserInfo;
import com.beltato.supersdk.model.params.PayParams;
import com.beltato.supersdk.model.response.AddictInfoResult;
import com.cyjh.pay.constants.PayConstants;
import com.cyjh.pay.d.a.f;
import com.cyjh.pay.main.BeltatoMainPay;
import com.cyjh.pay.manager.d;
import com.cyjh.pay.model.response.LoginResult;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DKPSDKTest implements KPLoginCallBack, KPPayCallBack, KPLogoutCallBack, KPGetAddictInfoListener {
    private final DKPSDK sdk = DKPSDK.getInstance();
    private final List<Object> got = new ArrayList<>();
    private final List<String> calls = BeltatoMainPay.calls;
    private Activity activity;
    private com.cyjh.pay.model.UserInfo account = new com.cyjh.pay.model.UserInfo();
    private LoginResult result = new LoginResult();

    public void onLoginSuccess(UserInfo u) { got.add(u); }
    public void onLoginFailed() { got.add("failed"); }
    public void onLoginCanceled() { got.add("canceled"); }
    public void onPaySuccess() { got.add("paid"); }
    public void onPayFailed() { got.add("unpaid"); }
    public void onPayCancel() { got.add("cancelled"); }
    public void onLogout(boolean isSwitch) { got.add("logout " + isSwitch); }
    public void onGetAddictInfo(AddictInfoResult r) { got.add(r); }

    @Before
    public void setUp() throws Exception {
        // The SDK singleton outlives each test, so releasing it and resetting the pay SDK first
        // clears the login state and recorded calls left by the previous test.
        sdk.release();
        BeltatoMainPay.reset();
        // Loads the SDK config; refusedAuthorisationFailsTheLogin replaces it and calls this again
        // to restore it for later tests.
        KPSuperSDK.onProxyAttachBaseContext(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Calls each declared setter with its name minus "set", so setRegtime receives "Regtime";
        // this works only while every such setter takes one String.
        for (Method m : account.getClass().getDeclaredMethods()) {
            if (m.getName().startsWith("set")) m.invoke(account, m.getName().substring(3));
        }
        // Age 20 is the value the addiction tests expect back.
        result.setAge(20);
        // The tests that pass true here expect the registration to reach the plugin listener.
        BeltatoMainPay.setAccount(account, result, false);
    }

    @Test
    public void loginAuthorisesOnceCopiesEveryFieldAndExitMakesItAuthoriseAgain() throws Exception {
        sdk.login(activity, this);
        // The first answer is the converted user, and every getter of the fake account must match
        // the same-named getter of that UserInfo.
        UserInfo user = (UserInfo) got.get(0);
        for (Method m : account.getClass().getDeclaredMethods()) {
            if (m.getName().startsWith("get")) {
                assertEquals(m.getName(), m.invoke(account), UserInfo.class.getMethod(m.getName()).invoke(user));
            }
        }
        // After login these static fields hold the pi and auth state values that setUp gave the
        // account.
        assertEquals("Pi", PayConstants.KP_Anti_Addiction_PI);
        assertEquals("AuthState", PayConstants.KP_Anti_Addiction_AuthState);
        // A second login is already authorised, so only "login" is recorded.
        sdk.login(activity, this);
        // Exit with a null activity records nothing. With the activity, it records "exit" and runs
        // the callback, after which the next login authorises again.
        sdk.exit(null, () -> got.add("exit"));
        sdk.exit(activity, () -> got.add("exit"));
        sdk.login(activity, this);
        assertEquals(asList("authorization", "login", "login", "exit", "authorization", "login"), calls);
        // There are four answers: three users and one "exit", with none from the null-activity
        // exit.
        assertEquals(4, got.size());
    }

    @Test
    public void refusedAuthorisationFailsTheLogin() throws Exception {
        // Swaps the private static config for an empty JSONObject, which makes authorisation
        // refuse.
        Field config = KPSuperConfig.class.getDeclaredField("config");
        config.setAccessible(true);
        config.set(null, new JSONObject());
        sdk.login(activity, this);
        // A refusal answers onLoginFailed and stops before any "login" call is made.
        assertEquals(asList("failed"), got);
        assertEquals(asList("authorization"), calls);
        KPSuperSDK.onProxyAttachBaseContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void registrationReachesVivoPluginListener() {
        // With the registration flag set, login must reach the vivo plugin listener, which shows
        // up as its log line.
        BeltatoMainPay.setAccount(account, result, true);
        sdk.login(activity, this);
        assertTrue(ShadowLog.getLogsForTag("beltato__VivoPluginListener").stream()
                .anyMatch(l -> l.msg.equals("onRegistSuccess....")));
        assertTrue(got.get(0) instanceof UserInfo);
    }

    @Test
    public void loginDefaultSkipsAuthorisationButCopiesTheTimesAndForwardsTheRegistration() {
        BeltatoMainPay.setAccount(account, result, true);
        sdk.loginDefault(activity, this);
        UserInfo user = (UserInfo) got.get(0);
        // The expected strings are the property names that setUp wrote into the account.
        assertEquals("Userid", user.getUserid());
        assertEquals("Regtime", user.getRegtime());
        assertEquals("Timestamp", user.getTimestamp());
        assertTrue(ShadowLog.getLogsForTag("beltato__VivoPluginListener").stream()
                .anyMatch(l -> l.msg.equals("onRegistSuccess....")));
        // A single recorded call shows that no authorisation step ran.
        assertEquals(asList("loginDefault"), calls);
    }

    @Test
    public void payIsUnpaidUnlessThePaySdkAnswersPaid() {
        PayParams params = new PayParams();
        params.setOrderid("o1");
        // With the default scripted answer the pay SDK reports failure, so the first pay answers
        // "unpaid".
        sdk.pay(activity, params, this);
        BeltatoMainPay.setPayAnswer(BeltatoMainPay.ANSWER_OK);
        sdk.pay(activity, params, this);
        assertEquals(asList("unpaid", "paid"), got);
        // Each pay records the order id, so both entries read "pay o1".
        assertEquals(asList("pay o1", "pay o1"), calls);
    }

    @Test
    public void addictInfoAnswersAgeMinusOneLoggedOutAndTheStoredValuesLoggedIn() {
        sdk.getAddictInfo(this);
        assertEquals(-1, ((AddictInfoResult) got.get(0)).getAge());
        sdk.login(activity, this);
        sdk.getAddictInfo(this);
        // The index is 2 because got holds the logged-out answer, then the user, then this result.
        AddictInfoResult r = (AddictInfoResult) got.get(2);
        assertEquals(20, r.getAge());
        assertEquals("Pi", r.getPi());
        assertEquals("AuthState", r.getAuthState());
        assertEquals(3, got.size());
    }

    @Test
    public void addictDialogDeliversItsResultOnce() {
        // These two account values make getAddictInfo show a dialog instead of answering at once.
        result.setRealauthnameorder(2);
        result.setAntiaddiction(1);
        // onCreate gives the SDK the activity, which the dialog's context must wrap.
        sdk.onCreate(activity);
        sdk.login(activity, this);
        // Drops the login user so that only the dialog's answer is counted.
        got.clear();
        sdk.getAddictInfo(this);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof f && dialog.isShowing());
        assertSame(activity, ((ContextWrapper) dialog.getContext()).getBaseContext());
        assertTrue(got.isEmpty());
        View submit = dialog.findViewById(android.R.id.button1);
        submit.performClick();
        // The second click must deliver nothing: there is exactly one answer, then no listener is
        // left and the dialog is closed.
        submit.performClick();
        assertEquals(1, got.size());
        assertEquals(20, ((AddictInfoResult) got.get(0)).getAge());
        assertNull(d.x().getListener());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void logoutAndSwitchReachTheGame() {
        sdk.registerLogoutCallBack(this);
        sdk.login(activity, this);
        assertTrue(sdk.isLogin());
        got.clear();
        // Logout answers onLogout(false), and the pay SDK's account switch then answers
        // onLogout(true).
        sdk.logoutAccount(activity);
        assertFalse(sdk.isLogged(activity));
        BeltatoMainPay.switchAccount();
        assertEquals(asList("logout false", "logout true"), got);
    }

    @Test
    public void roleFloatWindowAndGuideReachThePaySdk() {
        UpLoadData data = new UpLoadData();
        data.setServerName("s");
        data.setRoleName("r");
        data.setRoleId("u");
        data.setRoleLevel(3);
        // Both setUserGameRole overloads must record the same server, role name, role id and
        // level.
        new DKPGetInfo().setUserGameRole(activity, data, 1);
        new DKPGetInfo().setUserGameRole(activity, "s", "r", "u", 3);
        // The float window and guide calls each record one entry, in the order they are made.
        new DKPFloatView().showFloatView(activity);
        new DKPFloatView().closeFloatView(activity);
        sdk.showGuide(activity);
        assertEquals(asList("setUserGameRole s r u 3", "setUserGameRole s r u 3", "showSdkFloatWindow",
                "closeSdkFloatWindow", "startGuideForDialog"), calls);
    }
}
