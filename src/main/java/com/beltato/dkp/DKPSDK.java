/*
 * Adapts the super SDK's calls and callbacks to BeltatoMainPay: each public method builds
 * BeltatoMainPay input from super SDK values, and each BeltatoMainPay callback is passed back to
 * the matching KP callback. One shared instance holds the authorization flag. auth and its
 * callbacks set that flag, exit and release clear it, and login reads it to decide whether to
 * authorize first. A successful login copies the account data into the super SDK user type and
 * stores the anti-addiction pi and auth state in static PayConstants fields, which getAddictInfo
 * later reads. getAddictInfo builds its dialog with the Activity stored by onCreate.
 */
package com.beltato.dkp;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cyjh.pay.callback.AuthCallBack;
import com.cyjh.pay.callback.ExitCallBack;
import com.cyjh.pay.callback.LoginCallBack;
import com.cyjh.pay.callback.PayCallBack;
import com.cyjh.pay.callback.RegisterCallBack;
import com.cyjh.pay.constants.PayConstants;
import com.cyjh.pay.d.a.f;
import com.cyjh.pay.main.BeltatoMainPay;
import com.cyjh.pay.manager.d;
import com.cyjh.pay.model.PayOrder;
import com.cyjh.pay.model.PaySetting;
import com.cyjh.pay.model.SDKConfigInfo;
import com.cyjh.pay.model.response.LoginResult;
import com.cyjh.pay.model.response.RegisterResult;
import com.cyjh.pay.util.UserUtil;
import com.beltato.log.LogUtil;
import com.beltato.supersdk.api.KPSuperSDK;
import com.beltato.supersdk.callback.KPAuthCallBack;
import com.beltato.supersdk.callback.KPExitCallBack;
import com.beltato.supersdk.callback.KPGetAddictInfoListener;
import com.beltato.supersdk.callback.KPLoginCallBack;
import com.beltato.supersdk.callback.KPLogoutCallBack;
import com.beltato.supersdk.callback.KPPayCallBack;
import com.beltato.supersdk.model.params.PayParams;
import com.beltato.supersdk.model.response.AddictInfoResult;
import com.beltato.supersdk.plugincomponents.KPPluginListener;
import com.beltato.supersdk.utils.ReYunUtil;

/**
 * Bridges the super SDK to BeltatoMainPay and keeps the authorization state that login depends on.
 */
public class DKPSDK {
	/**
	 * Holds the one instance that getInstance hands out, so isAuth and mContext are shared by
	 * every caller that goes through it.
	 */
	private static DKPSDK instance;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static DKPSDK getInstance() {
		if (instance == null) {
			instance = new DKPSDK();
		}
		return instance;
	}

	/**
	 * True only after BeltatoMainPay reports a successful authorization, and until a later
	 * failure, exit or release; login authorizes first while it is false.
	 */
	private boolean isAuth = false;

	/**
	 * Fills SDKConfigInfo from the static KPSuperSDK settings and starts authorization. Each
	 * outcome updates isAuth before the caller's callback runs, so a callback that calls login
	 * sees the new state.
	 */
	public void auth(Context context, final KPAuthCallBack kpauthCallBack) {
		SDKConfigInfo sdkConfigInfo = new SDKConfigInfo();
		sdkConfigInfo.setScreenType(KPSuperSDK.getScreenType());
		sdkConfigInfo.setFullScreen(KPSuperSDK.getFullScreen());
		sdkConfigInfo.setGameName(KPSuperSDK.getGameName());
		sdkConfigInfo.setGameId(KPSuperSDK.getKPGameId());
		sdkConfigInfo.setParam(KPSuperSDK.getOtherParam());
		sdkConfigInfo.setChannelKey(KPSuperSDK.getNextChannel());

		sdkConfigInfo.setAppKey(KPSuperSDK.getKPAppKey());
		sdkConfigInfo.setSecretKey(KPSuperSDK.getKPSecretKey());
		sdkConfigInfo.setAppVersion(KPSuperSDK.getKPAppVersion());
		sdkConfigInfo.setAppId(KPSuperSDK.getKPAppId());
		sdkConfigInfo.setSwitchAccount(KPSuperSDK.getSwitchAccount());

		BeltatoMainPay.authorization(context, sdkConfigInfo,
				new AuthCallBack() {

					@Override
					public void onAuthSuccess() {
						isAuth = true;
						kpauthCallBack.onAuthSuccess();
					}

					@Override
					public void onAuthFailed() {
						isAuth = false;
						kpauthCallBack.onAuthFailed();
					}
				});
	}

	public void closeFloatView(Context context) {
		BeltatoMainPay.closeSdkFloatWindow(context, null);
	}

	public void exit(final Activity context, final KPExitCallBack exitCallBack) {
		// A missing or finishing Activity stops here after the log line, and exitCallBack is never
		// called in that case.
		if (context == null || context.isFinishing()) {
			LogUtil.e("BeltatoSDK", "对接异常! 调用退出Context异常");
			return;
		}
		BeltatoMainPay.exit(context, new ExitCallBack() {

			@Override
			public void onExitSueecss() {
				// Clearing the flag makes the next login authorize again.
				isAuth = false;
				exitCallBack.exitSuccess();
			}
		});
	}

	public void getAddictInfo(final KPGetAddictInfoListener listener) {

		// A null listener makes this a no-op, since there is nowhere to send a result.
		if (listener != null) {
			try {
				LoginResult loginResult = UserUtil.getLoginResult();
				// With no stored login result this throws, and the catch below answers with age -1
				// instead.
				if (loginResult == null) {
					throw new IllegalAccessException("未登录");
				}

				// The dialog path needs all three conditions: realauthnameorder 2, an idcard that
				// is null or empty, and antiaddiction 1. For example, 2, "" and 1 opens the
				// dialog, while 2, a filled idcard and 1 goes to the else branch.
				if (loginResult.getRealauthnameorder() == 2
						&& TextUtils.isEmpty(loginResult.getIdcard())
						&& loginResult.getAntiaddiction() == 1) {
					LogUtil.d("BeltatoSDK", "getAddictInfo ");
					// The wrapper forwards the dialog's result to the caller and then passes null
					// to the same d.x().a call that registered it, so the wrapper serves one
					// result.
					KPGetAddictInfoListener kpGetAddictInfoListener = new KPGetAddictInfoListener() {
						@Override
						public void onGetAddictInfo(
								AddictInfoResult addictInfoResult) {
							listener.onGetAddictInfo(addictInfoResult);
							d.x().a(null);
						}
					};
					d.x().a(kpGetAddictInfoListener);
					// The dialog is built with the Activity stored by onCreate. The closable flag
					// is true only for the exact text "true", so null or any other value gives
					// false.
					com.cyjh.pay.base.d antiAddictionDialog = new f(mContext, "true".equals(loginResult.getAntiaddictionisclosable()), null);
					antiAddictionDialog.show();
				} else {
					// When no dialog is needed, the result is built from the current user age and
					// from the pi and auth state that the last successful login stored in
					// PayConstants.
					AddictInfoResult addictInfoResult = new AddictInfoResult();
					addictInfoResult.setAge(BeltatoMainPay.getUserAge());
					addictInfoResult.setPi(PayConstants.KP_Anti_Addiction_PI);
					addictInfoResult.setAuthState(PayConstants.KP_Anti_Addiction_AuthState);
					listener.onGetAddictInfo(addictInfoResult);
				}

			} catch (Exception e) {
				// Any failure in the try block, including the not-logged-in case, reaches the
				// listener as a result whose age is -1 and whose other fields are left unset.
				e.printStackTrace();
				AddictInfoResult addictInfoResult = new AddictInfoResult();
				addictInfoResult.setAge(-1);
				listener.onGetAddictInfo(addictInfoResult);
			}
		}
	}

	public boolean isLogged(Context context) {
		return BeltatoMainPay.isLogged(context);
	}

	public boolean isLogin() {
		return BeltatoMainPay.isLogin();
	}

	public void login(final Activity context,
			final KPLoginCallBack kploginCallBack) {
		// Authorized calls go straight to the login screen; otherwise the else branch authorizes
		// and then calls login again.
		if (isAuth) {

			// runOnUiThread runs the block on the Activity's UI thread, either at once or by
			// posting it, so BeltatoMainPay.login runs there even when login is re-entered from an
			// auth callback.
			context.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// Records the LOGIN_KP event each time a login screen is about to open, before
					// the outcome is known.
					ReYunUtil.sendEvent(ReYunUtil.ReyunAct.LOGIN_KP);
					BeltatoMainPay.login(context, new LoginCallBack() {

						@Override
						public void onLoginSuccess(
								com.cyjh.pay.model.UserInfo userInfo) {

							// The two SDKs use separate UserInfo classes, so every field is copied
							// one by one into the super SDK type.
							com.beltato.supersdk.model.UserInfo userInfoCache = new com.beltato.supersdk.model.UserInfo();
							userInfoCache.setAppid(userInfo.getAppid());
							userInfoCache.setChannelKey(userInfo
									.getChannelKey());
							userInfoCache.setDescription(userInfo
									.getDescription());
							userInfoCache.setDevicetype(userInfo
									.getDevicetype());
							userInfoCache.setIconurl(userInfo.getIconurl());
							userInfoCache.setImei(userInfo.getImei());
							userInfoCache.setOpenid(userInfo.getOpenid());
							userInfoCache.setR(userInfo.getR());
							userInfoCache.setSign(userInfo.getSign());
							userInfoCache.setTag(userInfo.getTag());
							userInfoCache.setTagid(userInfo.getTagid());
							userInfoCache.setToken(userInfo.getToken());
							userInfoCache.setUserid(userInfo.getUserid());
							userInfoCache.setUsername(userInfo.getUsername());
							userInfoCache.setVersion(userInfo.getVersion());
							userInfoCache.setVerifyurl(userInfo.getVerifyurl());
							userInfoCache.setRegtime(userInfo.getRegtime());
							userInfoCache.setTimestamp(userInfo.getTimestamp());
							userInfoCache.setPi(userInfo.getPi());
							userInfoCache.setAuthState(userInfo
									.getAuthState());

							// --------------------------------防沉迷-----------------------------------------

							PayConstants.KP_Anti_Addiction_PI = userInfo
									.getPi();
							// These static values, together with the pi set just above, are what
							// getAddictInfo reports on its non-dialog path, so they reflect the
							// latest successful login from either login or loginDefault.
							PayConstants.KP_Anti_Addiction_AuthState = userInfo
									.getAuthState();

							kploginCallBack.onLoginSuccess(userInfoCache);
						}

						@Override
						public void onLoginFailed() {
							kploginCallBack.onLoginFailed();
						}

						@Override
						public void onLoginCanceled() {
							kploginCallBack.onLoginCanceled();
						}
					} , new RegisterCallBack() {

						@Override
						public void onRegisterSuccess(RegisterResult result) {
							// A registration only notifies KPPluginListener, with just the user id
							// and name filled in; kploginCallBack is not called from here.
							com.beltato.supersdk.model.UserInfo userInfo = new com.beltato.supersdk.model.UserInfo();
							userInfo.setUserid(result.getUserid());
							userInfo.setUsername(result.getUsername());
							KPPluginListener.getInstance().onRegistSuccess(userInfo);
						}

						@Override
						public void onRegisterFailed() {
						}
					});
				}
			});
		} else {
			// Authorization success re-enters login, which now passes the isAuth check; failure is
			// reported as a login failure, with no retry.
			this.auth(context, new KPAuthCallBack() {
				@Override
				public void onAuthSuccess() {
					isAuth = true;
					DKPSDK.this.login(context, kploginCallBack);
				}

				@Override
				public void onAuthFailed() {
					isAuth = false;
					kploginCallBack.onLoginFailed();
				}

			});
		}
	}

	/**
	 * Unlike login, this never checks or sets isAuth.
	 */
	public void loginDefault(Activity context,
			final KPLoginCallBack kploginCallBack) {
		// Uses the same callback mapping as login, but without the runOnUiThread hop, so
		// BeltatoMainPay.loginDefault is called on whatever thread calls this.
		BeltatoMainPay.loginDefault(context, new LoginCallBack() {

			@Override
			public void onLoginSuccess(com.cyjh.pay.model.UserInfo userInfo) {

				com.beltato.supersdk.model.UserInfo userInfoCache = new com.beltato.supersdk.model.UserInfo();
				userInfoCache.setAppid(userInfo.getAppid());
				userInfoCache.setChannelKey(userInfo.getChannelKey());
				userInfoCache.setDescription(userInfo.getDescription());
				userInfoCache.setDevicetype(userInfo.getDevicetype());
				userInfoCache.setIconurl(userInfo.getIconurl());
				userInfoCache.setImei(userInfo.getImei());
				userInfoCache.setOpenid(userInfo.getOpenid());
				userInfoCache.setR(userInfo.getR());
				userInfoCache.setSign(userInfo.getSign());
				userInfoCache.setTag(userInfo.getTag());
				userInfoCache.setTagid(userInfo.getTagid());
				userInfoCache.setToken(userInfo.getToken());
				userInfoCache.setUserid(userInfo.getUserid());
				userInfoCache.setUsername(userInfo.getUsername());
				userInfoCache.setVersion(userInfo.getVersion());
				userInfoCache.setVerifyurl(userInfo.getVerifyurl());
				userInfoCache.setRegtime(userInfo.getRegtime());
				userInfoCache.setTimestamp(userInfo.getTimestamp());
				userInfoCache.setPi(userInfo.getPi());
				userInfoCache.setAuthState(userInfo.getAuthState());

				// --------------------------------防沉迷-----------------------------------------

				PayConstants.KP_Anti_Addiction_PI = userInfo.getPi();
				// As in login, this stores the anti-addiction values that getAddictInfo falls back
				// to.
				PayConstants.KP_Anti_Addiction_AuthState = userInfo
						.getAuthState();

				kploginCallBack.onLoginSuccess(userInfoCache);
			}

			@Override
			public void onLoginFailed() {
				kploginCallBack.onLoginFailed();
			}

			@Override
			public void onLoginCanceled() {
				kploginCallBack.onLoginCanceled();
			}
		} , new RegisterCallBack() {

			@Override
			public void onRegisterSuccess(RegisterResult result) {
				com.beltato.supersdk.model.UserInfo userInfo = new com.beltato.supersdk.model.UserInfo();
				userInfo.setUserid(result.getUserid());
				userInfo.setUsername(result.getUsername());
				KPPluginListener.getInstance().onRegistSuccess(userInfo);
			}

			@Override
			public void onRegisterFailed() {
			}
		});
	}

	public void logoutAccount(Activity context) {
		BeltatoMainPay.logoutAccount(context);
	}

	/**
	 * Set by onCreate and used only as the context for getAddictInfo's dialog.
	 */
	private Activity mContext = null;

	public void onCreate(Activity context) {
		mContext = context;
		BeltatoMainPay.onCreate(context);
	}

	public void pay(Activity context, final PayParams payParams,
			final KPPayCallBack kppayCallBack) {

		// Copies the super SDK's payment parameters field by field into BeltatoMainPay's order;
		// the display settings go into a separate PaySetting below.
		PayOrder payOrder = new PayOrder();
		payOrder.setAmount(payParams.getAmount());
		payOrder.setGamename(payParams.getGamename());
		payOrder.setGameserver(payParams.getGameserver());
		payOrder.setRolename(payParams.getRolename());
		payOrder.setOrderid(payParams.getOrderid());

		payOrder.setGameGoodsid(payParams.getGameGoodsId());
		// A null deep attach becomes an empty string; the other fields are passed as given.
		payOrder.setDeepAttach(payParams.getDeepattach() == null ? ""
				: payParams.getDeepattach());
		payOrder.setGoodsCount(payParams.getGoodsCount());
		payOrder.setGoodsCurrency(payParams.getGoodsCurrency());
		payOrder.setRoleId(payParams.getRoleId());
		payOrder.setGameServerid(payParams.getGameServerid());
		payOrder.setUserlevel(payParams.getUserlevel());
		

		PaySetting paySetting = new PaySetting();
		paySetting.setCurrencyname(payParams.getCurrencyname());
		paySetting.setProportion(payParams.getProportion());
		paySetting.setCustomPrice(payParams.isCustomPrice());
		paySetting.setCustomText(payParams.getCustomText());
		// Each payment outcome maps one to one onto the matching KP callback.
		BeltatoMainPay.pay(context, payOrder, paySetting, new PayCallBack() {

			@Override
			public void onPaySuccess() {
				kppayCallBack.onPaySuccess();
			}

			@Override
			public void onPayFailed() {
				kppayCallBack.onPayFailed();
			}

			@Override
			public void onPayCancel() {
				kppayCallBack.onPayCancel();
			}
		});
	}

	public void registerLogoutCallBack(KPLogoutCallBack kpLogoutCallBack) {
		// Stores the game's callback first; the adapter registered next looks it up at each logout
		// or switch event.
		KPSuperCallBackManager.getInstance().setKPLogoutCallBack(
				kpLogoutCallBack);
		BeltatoMainPay.registerLogoutCallBack(DeepCallBackManager.getInstance()
				.getLogoutCallBack());
	}

	public void release() {

		// Clears the flag before releasing, so any later login authorizes again.
		isAuth = false;
		BeltatoMainPay.release();
	}

	public void setUserGameRole(Context context, String serviceName,
			String roleName, String userId, int userLevel) {
		BeltatoMainPay.setUserGameRole(context, serviceName, roleName, userId,
				userLevel);
	}

	public void showFloatView(Context context) {
		BeltatoMainPay.showSdkFloatWindow(context, null);
	}

	public void showGuide(Context context) {
		BeltatoMainPay.startGuideForDialog(context);
	}
}
