package com.beltato.supersdk.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES encoding of the signed request data, as the protocol sends it.
 */
public class DesUtil {
    /** The SDK's DES key (placeholder). */
    private static final String KEY = "kpsdk-01";

    /**
     * DES (ECB, PKCS5 padding) of the UTF-8 text, as Base64 text.
     */
    public static String encode(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // DESKeySpec uses the first 8 key bytes and throws when there are fewer; this key is
        // exactly 8 UTF-8 bytes.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(KEY.getBytes("UTF-8"))));
        // PKCS5 pads to whole 8-byte blocks: 10 text bytes become 16 cipher bytes, which are 24
        // Base64 characters without line breaks.
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
