/*
 * Calls a static jumpLeisureSubject method in an optional OPPO module that it looks up by class
 * name at runtime. The call runs on the main thread, and the method only logs an error when the
 * module or the method is absent.
 */
package com.telmerio.oppodjplugin;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;

public class BeltatoDkpManager {

    public static void jumpLeisureSubject() {

        // Posted to the main looper so the call runs on the UI thread no matter which thread calls
        // this method.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Class<?> clazz = Class.forName("com.telmerio.oppodjsdk.OPPODJDKPSDK");
                    Method method = clazz.getMethod("jumpLeisureSubject");
                    // The receiver is null because the method is invoked as a static method.
                    method.invoke(null);
                } catch (ClassNotFoundException e1) {
                    Log.e("kaopusdk", "未找到oppodjsdk相关模块");
                    e1.printStackTrace();
                } catch (NoSuchMethodException e1) {
                    Log.e("kaopusdk", "未找到oppodjsdk相关模块");
                    e1.printStackTrace();
                } catch (Exception e1) {
                    Log.e("kaopusdk", "调用oppodjsdk相关模块出错");
                    e1.printStackTrace();
                }

            }
        });

    }
}
