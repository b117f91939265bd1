/*
 * Persists settings as typed key-value entries in one private SharedPreferences file, reached
 * through a lazily created process-wide instance. The constants name the string keys that callers
 * pass in; the class itself reads none of them. getInstance builds the instance on its first call
 * from the application context. Every save, remove or clear goes through one shared Editor and is
 * committed before the method returns. Each load method must be given a key together with the type
 * that key was saved with.
 */
package com.telmerio.vivosdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 地址配置存储类
 */
public class NetAddressUriSetting {
    /**
     * Name of the preferences file; changing it points every load at a different file, so entries
     * saved earlier can no longer be read.
     */
    public static final String SettingFile = "NetAddressUriSetting";
    /**
     * Created once by getInstance and then kept for the life of the process.
     */
    private static NetAddressUriSetting mInstance = null;
    /**
     * One Editor reused by every write method; each method commits right after its single change,
     * so no change is left pending between calls.
     */
    protected SharedPreferences.Editor mEditor;
    protected SharedPreferences mSettings;
    /**
     * Always the application context, because getInstance converts the argument before
     * constructing.
     */
    private Context mContext;
    
    /**
     * Entries are found by the string value, not by the constant name, so two constants with the
     * same value address one stored entry.
     */
    public static final String LOGIN_URL_KEY = "1";
    public static final String SEND_EMAIL_URL_KEY = "3";
    public static final String GET_USERINFO_URL_KEY = "4";
    public static final String UPDAET_PWD_URL_KEY = "6";
    
    public static final String RECHARGE_RECORD_URL_KEY = "7";
    public static final String GET_MESSAGELIST_URL_KEY = "8";
    
    public static final String ALIPAY_URL_KEY = "10";
    public static final String TENPAY_URL_KEY = "11";
    public static final String ONLINE_PAY_URL_KEY = "12";
    public static final String YEE_PAY_URL_KEY = "13";
    
    public static final String GET_AMOUNTLIST_URL_KEY = "14";
    public static final String CONSUME_AMOUNT_URL_KEY = "15";
    
    public static final String READ_MSG_URL_KEY = "21";
    public static final String UPDATE_VERSION_URL_KEY = "23";
    public static final String QUERY_MSG_URL_KEY = "24";
    
    public static final String REGISTER_URL_KEY = "26";
    public static final String REGISTER_CHENCK_CODE_URL_KEY = "27";
    public static final String REGISTER_USER_NAME_URL_KEY = "28";
    public static final String REGISTER_TEL_URL_KEY = "29";
    public static final String LOGIN_PHONE_URL_KEY = "30";
    
    //通用绑定系列接口
    public static final String AUTH_URL_KEY = "19";
    public static final String BINGD_TEL_URL_KEY = "31";
    public static final String BINGD_EMAIL_URL_KEY = "32";
    public static final String CHANGE_PASSWD_URL_KEY = "33";
    public static final String CHANGE_PASSWD_BY_TEL_URL_KEY = "34";
    public static final String CHANGE_PASSWD_BY_EMAIL_URL_KEY = "35";
    public static final String FIND_PASSWD_BY_TEL_URL_KEY = "36";
    public static final String FIND_PASSWD_BY_EMAIL_URL_KEY = "37";
    public static final String FIND_ACCOUNT_BY_TEL_URL_KEY = "38";
    public static final String FIND_ACCOUNT_BY_EMAIL_URL_KEY = "39";
    public static final String CHANGE_USER_INFO_URL_KEY = "40";
    public static final String GET_BINDING_INFO_URL_KEY = "41";
    public static final String CHANGE_EMAIL_URL_KEY = "42";
    public static final String GET_TEL_CHECKCODE_URL_KEY = "43";
    public static final String VALID_TEL_CODE_URL_KEY = "44";
    public static final String CHANGE_TEL_BY_EMAIL_URL_KEY = "45";
    public static final String CHECK_EMAIL_CHANGE_TEL_URL_KEY = "46";
    public static final String USER_UNBIND_EMAIL = "47";

    //PSDK u币接口
    public static final String UC_LOGIN_URL_KEY = "52";
    public static final String UC_PAY_WEB_ALIPAY_KEY = "62";
    public static final String UC_PAY_WEB_BANK_CARD_KEY = "63";
    public static final String UC_GET_EMAIL_CODE_KEY = "64";
    public static final String UC_VALIDATA_EMAIL_CODE_KEY = "65";
    public static final String UC_USER_BD_EMAIL_BY_CODE_KEY = "66";
    public static final String UC_EMAIL_CHANGE_PASSWD_BY_CODE_KEY = "67";
    public static final String UC_GET_USERINFO_KEY = "68";
    public static final String UC_RECHARGE_RESULT_KEY = "70";
    public static final String UC_RECHARGE_RESULT_ALIPAY_KEY = "71";
    public static final String UC_RECHARGE_RESULT_BANK_KEY = "72";
    public static final String UC_RECHARGE_RESULT_WEIXIN_KEY = "73";
    public static final String UC_RECHARGE_RESULT_WEIXIN_CALLBACK_KEY = "74";
    
    //优惠券接口
    public static final String GET_VOUCHERS_COUNT_KEY = "75";
    public static final String CREATE_ORDER_NEW_KEY = "76";
    public static final String GET_VOUCHER_USER_OR_NOT_KEY = "77";
    public static final String GET_VOUCHER_CODE_INFO_KEY = "78";
    
    public static final String GET_SDKFILECHECK_KEY = "80";
    public static final String GET_USERGROWTH_KEY = "81";
    
    //VIP客户相关接口
    public static final String GET_PRIVILEGETYPE_KEY = "82";
    public static final String GET_PRIVILEGELIST_KEY = "83";
    public static final String GET_SETPRIVILEGELIST_KEY = "84";
    public static final String GET_VIPCONFIG_KEY = "85";
    public static final String GET_ALLPRIVILEGE_KEY = "86";
    public static final String GET_USERBUBBLE_KEY = "87";
    public static final String GET_USERPRIVILEGEINFO_KEY = "88";
    public static final String GET_SETPRIVATESERVICE_KEY = "89";
    public static final String GET_ACTIVITYLIST_KEY = "90";
    public static final String GET_GIFTLIST_KEY = "91";
    public static final String GET_MYGIFTDETAILS_KEY = "92";
    public static final String GET_USERGIFTDETAILS_KEY = "93";
    
    //充值接口
    public static final String GET_PAY_CONFIG_KEY = "94"; // 充值接口
    public static final String GET_USERSIGN_KEY = "95";
    public static final String CHANGEUSERINFOV2_KEY = "96";
    public static final String GET_USER_SIGNINFO_KEY = "97";
    public static final String GET_CHECK_CODE_KEY = "98";
    public static final String GET_SOURCE_URL_CONFIG_KEY = "99";// 获取配置地址
    public static final String GET_LUCKY_ACTLIST = "100";// 获取幸运玩家列表
    public static final String USER_KPCOIN_CHARGELIST = "101";// 获取玩家数据
   
    //callback 接口
    public static final String CALLBACK_KPB = "102";
    /**
     * Same value as RECHARGE_ALL_KEY, so both names read and write one entry.
     */
    public static final String CALLBACK_PAY = "103";
    
    public static final String USER_RESET_NAME = "104";
    public static  final String GET_PAY_RESULT = "105";
    public static  final String  GET_KPB_RESULT ="106";
    public static  final String  GET_SDK_EXTEND_PARAM  = "107";
    public static final String ANTI_ADDICTION ="110";
    public static final String GET_SUPER_NOTICE ="109";
    public static final String DOWNLOAD_WEIXIN ="111";
    public static final String USERROLE_UPLOAD_URL_KEY  = "116";
    public static final String GET_SUPER_NOTICE_V2 ="142"; //公告配置 v2
	
	//新增AD广告系列接口
    public static final  String GET_USER_GAME_LIST_KEY = "56";
    public static final  String GET_ADVERT_LIST_KEY = "58";
    public static final  String USER_CLICK_ADVERT_KEY = "59";
	
	//新增获取playerid接口
    public static final  String DEEP_LOGIN_KEY = "49";
    public static final  String DEEP_CREATE_ORDER_KEY = "50";
    public static final  String DEEP_LOAD_CALLBACK_URL_KEY = "51";
    public static final String VOUCHERS_CREATE_ORDER_KEY = "53";
    public static final String GET_VOUCHERS_LIST_KEY = "54";
    public static final String GET_USABLE_VOUCHER_KEY = "55";
    public static final String DEEP_IS_DEBUG = "99999";
    public static final String SUPERDK_GOODSID_MAP="141";

    //新增静默登录系统
    public static final  String USER_ONLINE_ACTIVE_KEY = "60";
    public static final  String VOUCHERS_RECHARGE_KEY = "57";
	public static final  String VOUCHERS_SHOW_STATUS_KEY = "99998";
	public static final  String GET_VOUCHERS_URL_KEY = "99997";

	//日志收集log
	public static final String LOG_COLLECT = "131";
	public static final String SUPER_GET_PAYPARAM = "124";
	public static final String SUPER_PAY = "125";
	/**
	 * Shares "103" with CALLBACK_PAY; saving under either name replaces the value seen through the
	 * other.
	 */
	public static final String RECHARGE_ALL_KEY="103";//新充值列表
	public static final String SUPERSDK_PARAM="138";//超级sdk参数

    /**
     * Same value as CALLBACK_KPB, so these two names share one stored entry.
     */
    public static final String
    UC_RECHARGE_PINGTAI_KEY="102"; //新平台
    
    
    //客服系统　－－START
    public static final String CUSTOMER_SERVICE_KEY = "129";

    public static final String CUSTOMER_PICTURE_UPLOAD_KEY = "130";
    //客服系统　－－END

    private NetAddressUriSetting(Context context) {
        mContext = context;
        // MODE_PRIVATE limits the file to this app; the editor taken here is the one all write
        // methods reuse.
        mSettings = context.getSharedPreferences(SettingFile, Context.MODE_PRIVATE);
        mEditor = mSettings.edit();
    }
    
    public static NetAddressUriSetting getInstance(Context context) {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each building an instance.
        if (mInstance == null) {
            synchronized (NetAddressUriSetting.class) {
                if (mInstance == null) {
                    // Storing the application context keeps the singleton from holding a caller's
                    // Activity; the context passed to later calls is ignored once the instance
                    // exists.
                    mInstance = new NetAddressUriSetting(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }
    
    
    public boolean contains(String key){
    	// Tells a missing key apart from one saved as empty, which loadKey cannot; it returns true
    	// whatever type the value was saved with.
    	return mSettings.contains(key);
   }
    
    /**
     * Returns the stored string, or an empty string when the key is absent, so callers cannot tell
     * a missing key from one saved as empty.
     */
    public String loadKey(String key){
    	return mSettings.getString(key, "");
    }
    
    public void saveKey(String key,String value){
         mEditor.putString(key, value);
         // commit writes the change to storage on the calling thread before returning, so a load
         // made right after sees the new value.
         mEditor.commit();
    }
    
    public void removeKey(String key){
		mEditor.remove(key);
		mEditor.commit();
    }
    
    public void clearkeys(){
		// Removes every entry in this file, including those saved under any of the keys above.
		mEditor.clear();
    	mEditor.commit();
    }
    
    public boolean loadBooleanKey(String key, boolean defaultValue) {
        // Reading a key saved with another type, such as a string from saveKey, makes
        // SharedPreferences throw ClassCastException.
        return mSettings.getBoolean(key, defaultValue);
    }

    public void saveBooleanKey(String key, boolean value) {
    	mEditor.putBoolean(key, value);
        mEditor.commit();
    }
    
    public int loadIntKey(String key,int defaultValue){
        // Example: loadIntKey(k, -1) returns -1 until saveIntKey(k, 5) has run, and returns 5
        // after that.
        return mSettings.getInt(key, defaultValue);
    }

    public void saveIntKey(String key, int value) {
    	mEditor.putInt(key, value);
        mEditor.commit();
    }
    
    public long loadLongKey(String key,long defaultValue){
    	// The key must have been saved through saveLongKey; a value saved with saveIntKey is not
    	// widened and makes this read throw ClassCastException.
    	return mSettings.getLong(key, defaultValue);
    }
    public void saveLongKey(String key,long value){
    	mEditor.putLong(key, value);
    	mEditor.commit();
    }
}
