/*
 * Tracks one-time flags in the "vivo" preferences file: isFirstUpdate returns true until
 * setFirstUpdate stores false for that key.
 */
package com.telmerio.vivosdk;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPUtils {
	
	public static boolean isFirstUpdate(Context context,String key){
		SharedPreferences sp = context.getSharedPreferences("vivo", Context.MODE_PRIVATE);
		return sp.getBoolean(key,true);
	}
	public static void setFirstUpdate(Context context,String key){
		SharedPreferences  sp = context.getSharedPreferences("vivo", Context.MODE_PRIVATE);
		sp.edit().putBoolean(key, false).commit();
	}
}
