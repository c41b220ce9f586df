// Stand-in for the base library's StringUtils (com.base.library.utils), written from its callers in this app.
package com.base.library.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;

public class StringUtils {

    /**
     * A mainland China mobile number: 11 digits, starting with 1 and a second digit from 3 to 9.
     */
    public static boolean isChineseMobileNum(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * The MD5 digest of the UTF-8 bytes, as 32 lowercase hex digits.
     */
    public static String toMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
