package com.bralatro.qfyyx.utils;

import android.text.TextUtils;

/**
 * 手机号校验工具
 *
 * 当前规则：中国大陆 11 位手机号（1[3-9] + 9 位数）
 */
public class PhoneValidator {

    /** 手机号正则：中国大陆 11 位手机号 */
    private static final String PHONE_REGEX = "^1[3-9]\\d{9}$";

    /**
     * 判断手机号是否合法
     *
     * @param phone 手机号（不能含区号或空格）
     * @return true 合法；为空或未通过正则返回 false
     */
    public static boolean isValidPhone(String phone) {
        if (isEmpty(phone)) return false;
        // Example: "13812345678" passes. "12812345678", "+8613812345678" and anything with spaces
        // fail, because the whole string must match.
        return phone.matches(PHONE_REGEX);
    }

    /**
     * 判断手机号是否为空
     *
     * @param phone 手机号
     * @return true 为 null 或空串；否则 false
     */
    public static boolean isEmpty(String phone) {
        return TextUtils.isEmpty(phone);
    }
}
