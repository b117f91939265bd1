package com.beltato.log.callback;

/**
 * 数据加解密编码回调
 */
public interface CodecCallback {
    /**
     * 加密
     * @param str 原明文
     * @return 加密串
     */
    String encode(String str);

    /**
     * 解密
     * @param str 加密串
     * @return 原明文
     */
    String decode(String str);
}
