/*
 * Hashes strings with MD5 into lowercase hex, and builds a request signature by hashing twice:
 * first over key, timestamp and rand joined together, then over that uppercased hash with a fixed
 * salt appended.
 */
package com.bralatro.qfyyx.utils;

import java.security.MessageDigest;

/**
 * MD5 工具类
 */
public class Md5Utils {

    public static String md5(String raw) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() without a charset uses the platform default, which is UTF-8 on Android.
            md.update(raw.getBytes());
            byte[] bs = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : bs) {
                // b & 0xFF turns the signed byte into 0..255, and a one-digit result gets a
                // leading zero so every byte gives two hex characters; for example, 0x0A becomes
                // "0a".
                String s = Integer.toHexString(b & 0xFF);
                if (s.length() == 1) sb.append('0');
                sb.append(s);
            }
            return sb.toString();
        } catch (Exception e) {
            // Any exception, including the one from a null raw, gives an empty string instead of
            // being thrown.
            return "";
        }
    }

    /**
     * 签名算法
     * signRequest = md5(md5(key+timestamp+rand).toUpperCase() + salt).toUpperCase()
     *
     * @param rand 随机串
     * @return 最终签名字符串（大写）
     */
    public static String signRequest(String key, String timestamp, String rand) {
        String firstMd5 = md5(key + timestamp + rand).toUpperCase();
        String salt = "YOUR_SIGN_SALT";
        return md5(firstMd5 + salt).toUpperCase();
    }
}
