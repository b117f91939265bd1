/*
 * Reads asset files and stores vivo order results on the device. saveVivoOrderInfo2Local turns an
 * OrderResultInfo into a JSON string and stores it in the "vivoOrderInfo" preferences under its CP
 * order number. getVivoOrderInfoFromLocal and getAllOrderInfo read those strings back and rebuild
 * OrderResultInfo objects. Both converters must therefore agree on the key names and on storing
 * orderStatus as an enum ordinal. A separate "cpUpdateInfo" preferences file holds order ids as
 * flags, with the id used as both key and value.
 */
package com.telmerio.vivosdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.telmerio.vivosdk.model.VivoOrderResultInfo;
import com.vivo.unionsdk.open.OrderResultInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AssetsReader {
    /**
     * Returns the whole asset decoded with the platform default charset, or null if opening or
     * reading fails.
     */
    public static String read(Context context, String fileName) {

        //读取assets资源文件夹里的文件
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] bytes = new byte[1024];
            int len;
            while ((len = inputStream.read(bytes)) != -1) {
                // Bytes are decoded once at the end, so a multi-byte character split across a
                // 1024-byte boundary stays whole.
                outputStream.write(bytes, 0, len);
            }
            inputStream.close();
            return outputStream.toString();//输出配置文件
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 保存选购订单信息到本地
     *
     * @param context         上下文环境
     * @param orderResultInfo 订单信息
     * @return true 保存成功  false 保存失败
     */
    public static boolean saveVivoOrderInfo2Local(Context context, OrderResultInfo orderResultInfo) {
        // The CP order number is the storage key, so the method returns false without writing when
        // the info or that number is null or empty.
        if (orderResultInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(orderResultInfo.getCpOrderNumber())) {
            return false;
        }

        CLog.d("saveVivoOrderInfo2Local", "orderId:" + orderResultInfo.getCpOrderNumber() + " orderResultInfo:" + orderResultInfo);
        String temp = translateOrderInfo2Str(orderResultInfo);
        // commit writes synchronously, so the boolean tells whether the write succeeded.
        return saveObject(context, orderResultInfo.getCpOrderNumber(), temp);
    }

    /**
     * 保存CP更新订单ID的标记
     *
     * @param kpOrderId 订单ID
     * @return true 成功  false 失败
     */
    public static boolean saveCpUpdateOrderId(Context context, String kpOrderId) {
        if (TextUtils.isEmpty(kpOrderId)) {
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences("cpUpdateInfo",
                Context.MODE_PRIVATE);
        // The key and the value are the same id, so the presence of the key is the flag itself.
        return sp.edit().putString(kpOrderId, kpOrderId).commit();
    }

    public static String getCpUpdateOrderId(Context context, String kpOrderId) {
        SharedPreferences sp = context.getSharedPreferences("cpUpdateInfo",
                Context.MODE_PRIVATE);
        // An empty string means the flag is not set; otherwise the stored id comes back.
        return sp.getString(kpOrderId, "");
    }


    public static boolean removeCpUpdateOrderId(Context context, String kpOrderId) {
        SharedPreferences sp = context.getSharedPreferences("cpUpdateInfo",
                Context.MODE_PRIVATE);
        return sp.edit().remove(kpOrderId).commit();
    }

    /**
     * 将官方SDK的数据类型转成字符串
     */
    private static String translateOrderInfo2Str(OrderResultInfo orderResultInfo) {
        JSONObject data = new JSONObject();
        try {
            // A null becomes "" so that every key is present, because JSONObject.getString in
            // translateLocolCache2OrderInfo throws when a key is missing.
            data.put("cpOrderNumber", orderResultInfo.getCpOrderNumber() == null ? "" : orderResultInfo.getCpOrderNumber());
            data.put("transNo", orderResultInfo.getTransNo() == null ? "" : orderResultInfo.getTransNo());
            data.put("productPrice", orderResultInfo.getProductPrice() == null ? "" : orderResultInfo.getProductPrice());
            data.put("cpAgreementNo", orderResultInfo.getCpAgreementNo() == null ? "" : orderResultInfo.getCpAgreementNo());
            data.put("agreementNo", orderResultInfo.getAgreementNo() == null ? "" : orderResultInfo.getAgreementNo());
            // Stored as an ordinal and read back by indexing OrderStatus.values(), so reordering
            // the enum constants would change the meaning of records already saved.
            data.put("orderStatus", orderResultInfo.getOrderStatus().ordinal());

            CLog.d("translateOrderInfo2Str", "data:" + data);
            return data.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将数据类型转成官方SDK的数据类型
     */
    private static OrderResultInfo translateLocolCache2OrderInfo(String info) {
        try {
            JSONObject data = new JSONObject(info);
            CLog.d("translateLocolCache2OrderInfo", "本地 data:" + data);
            OrderResultInfo orderResultInfo = new OrderResultInfo.Builder()
                    .agreementNo(data.getString("agreementNo"))
                    .transNo(data.getString("transNo"))
                    .cpAgreementNo(data.getString("cpAgreementNo"))
                    .cpOrderNumber(data.getString("cpOrderNumber"))
                    .orderStatus(OrderResultInfo.OrderStatus.values()[data.getInt("orderStatus")])
                    .productPrice(data.getString("productPrice")).build();
            CLog.d("translateLocolCache2OrderInfo", "orderResultInfo:" + orderResultInfo);
            return orderResultInfo;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null when no order is cached under the id.
     */
    public static OrderResultInfo getVivoOrderInfoFromLocal(Context context, String kpOrderId) {
        String info = getObject(context, kpOrderId);
        return info == null ? null : translateLocolCache2OrderInfo(info);
    }


    /**
     * 序列化
     */
    private static String serialize(VivoOrderResultInfo vivoOrderResultInfo) throws IOException {
        long startTime = System.currentTimeMillis();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(vivoOrderResultInfo);
        // ISO-8859-1 maps each byte to exactly one char, so the binary serialized output survives
        // as a String before it is URL-encoded.
        String serStr = baos.toString("ISO-8859-1");
        serStr = URLEncoder.encode(serStr, "UTF-8");
        oos.close();
        baos.close();
        CLog.d("serial", "serialize str =" + serStr);
        long endTime = System.currentTimeMillis();
        CLog.d("serial", "序列化耗时为:" + (endTime - startTime));
        return serStr;
    }

    /**
     * 反序列化
     */
    private static VivoOrderResultInfo deSerialization(String str) throws IOException,
            ClassNotFoundException {
        long startTime = System.currentTimeMillis();
        String redStr = URLDecoder.decode(str, "UTF-8");
        // Reverses serialize: the string is URL-decoded, then turned back into bytes with the same
        // single-byte charset.
        ByteArrayInputStream bais = new ByteArrayInputStream(redStr.getBytes("ISO-8859-1"));
        ObjectInputStream ois = new ObjectInputStream(bais);
        VivoOrderResultInfo vivoOrderResultInfo = (VivoOrderResultInfo) ois.readObject();
        ois.close();
        bais.close();
        long endTime = System.currentTimeMillis();
        Log.d("serial", "反序列化耗时为:" + (endTime - startTime));
        return vivoOrderResultInfo;
    }

    /**
     * 直接保存Object到文件中
     */
    private static boolean saveObject(Context context, String kpOrderId, String strObject) {
        SharedPreferences sp = context.getSharedPreferences("vivoOrderInfo",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        //不加密
        edit.putString(kpOrderId, strObject);
        return edit.commit();
    }

    /**
     * 从文件中读取Object
     */
    private static String getObject(Context context, String kpOrderId) {
        SharedPreferences sp = context.getSharedPreferences("vivoOrderInfo",
                Context.MODE_PRIVATE);
        //不加密
        return sp.getString(kpOrderId, null);
    }


    /**
     * 强制删除本地缓存的订单信息
     */
    public static boolean removeLocalCache(Context context, String kpOrderId) {
        SharedPreferences sp = context.getSharedPreferences("vivoOrderInfo",
                Context.MODE_PRIVATE);
        return sp.edit().remove(kpOrderId).commit();

    }

    /**
     * 取出所有订单信息
     */
    public static Map<String, OrderResultInfo> getAllOrderInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences("vivoOrderInfo",
                Context.MODE_PRIVATE);
        // The cast relies on every value in this file having been written as a string by
        // saveObject.
        Map<String, String> allInfoMap = (Map<String, String>) sp.getAll();
        // The method returns null, not an empty map, when nothing is stored.
        if (allInfoMap == null || allInfoMap.size() == 0) {
            return null;
        } else {
            Map<String, OrderResultInfo> map = new HashMap<>();
            for (String key :
                    allInfoMap.keySet()) {
                // An entry that fails to parse is still kept, with a null value.
                map.put(key, translateLocolCache2OrderInfo(allInfoMap.get(key)));
            }
            return map;
        }
    }
}
