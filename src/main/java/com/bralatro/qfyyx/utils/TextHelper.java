/*
 * Text helpers for the UI. The agreement titles inside a string are tinted and made clickable,
 * each opening its web page through WebViewActivity with a fixed path and title. The class also
 * copies text to the clipboard, formats numbers and phone numbers, and provides an input filter
 * limited to ASCII letters and digits. buildAgreementTextWithColor calls highlightLink once for
 * each agreement title.
 */
package com.bralatro.qfyyx.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.bralatro.qfyyx.activity.web.WebViewActivity;

import java.text.DecimalFormat;

import toast.ToastUtils;

public class TextHelper {

    /** 平台服务协议 */
    private static final String AGREEMENT_USER = "《平台服务协议》";
    /** 隐私政策 */
    private static final String AGREEMENT_PRIVACY = "《隐私政策》";
    /** 会员服务协议 */
    private static final String AGREEMENT_VIP = "《会员服务协议》";

    /**
     * 高亮协议链接（默认样式） 可用于文字协议、富文本
     */
    public static SpannableStringBuilder buildAgreementText(Context context, String text) {
        return buildAgreementTextWithColor(context, text, "#f3a301");
    }

    /**
     * 高亮协议链接（自定义颜色）
     */
    public static SpannableStringBuilder buildAgreementTextWithColor(final Context context, String text, String color) {
        // Each title is matched on its own; a title that does not appear in the text is simply
        // left unstyled.
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        // 设置平台服务协议链接
        highlightLink(ssb, AGREEMENT_USER, color, v -> openUserAgreement(context, v));
        // 设置隐私政策链接
        highlightLink(ssb, AGREEMENT_PRIVACY, color, v -> openPrivacyPolicy(context, v));
        // 设置会员服务协议链接
        highlightLink(ssb, AGREEMENT_VIP, color, v -> openVipAgreement(context, v));

        return ssb;
    }

    /**
     * 设置关键字高亮+点击
     *
     * @param keyword 要高亮的关键字
     * @param color 关键字的颜色
     * @param listener 关键字的点击事件
     */
    public static void highlightLink(SpannableStringBuilder ssb, String keyword, String color, View.OnClickListener listener) {
        if (ssb == null || TextUtils.isEmpty(keyword)) {
            return;
        }

        String text = ssb.toString();
        // Splitting on the keyword makes the first piece's length the index of its first
        // occurrence, so only that occurrence is styled. With no match, the single piece is the
        // whole text, end exceeds the text length, and the method returns without adding spans.
        String[] result = text.split(keyword);
        if (result.length < 1) {
            return;
        }
        int start = result[0].length();
        int end = start + keyword.length();

        if (end > text.length()) {
            return;
        }

        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
        final int finalColor = Color.parseColor(color);

        //文字点击监听
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                if (listener != null) {
                    listener.onClick(textView);
                }
            }

            @Override
            public void updateDrawState(TextPaint tp) {
                // The super call applies the default link styling first; the color and
                // no-underline settings then override it.
                super.updateDrawState(tp);
                tp.setColor(finalColor);
                tp.setUnderlineText(false);
            }
        };

        //文字颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(finalColor);

        // Both spans cover exactly start to end, and being exclusive at both edges they do not
        // grow when text is inserted at their boundaries. Clicks reach the ClickableSpan only if
        // the TextView uses a LinkMovementMethod.
        ssb.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 复制文本到剪贴板
     *
     * @param context 必须
     * @param content 为 null 时不做处理
     */
    public static void copyToClipboard(Context context, String content) {
        if (context == null || content == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", content));
            // The success toast is shown only when a clipboard service was obtained.
            ToastUtils.show("ID复制成功");
        }
    }

    /**
     * 比较两个字符串是否相等（必须实例的equals方法，null安全比较）
     */
    public static boolean isEqual(String exp, String act) {
        // A null exp always yields false, even when act is also null.
        return exp != null && exp.equals(act);
    }

    /**
     * 格式化数字，整数形式不带小数位，小数形式带 1 位小数
     * <p>
     * 例如 3.0 -> "3"，3.5 -> "3.5"，3.23 -> "3.2"
     *
     * @param value 数值
     * @return 格式化后的字符串
     */
    public static String formatNumber(double value) {
        long intPart = (long) value;
        // The cast truncates toward zero, so only whole values compare equal. For example, 2.96 is
        // not whole, yet it prints as 3.0 after rounding.
        if (value == intPart) {
            // 整数形式，不带小数位
            return String.valueOf(intPart);
        } else {
            // 小数形式，保留 1 位小数
            DecimalFormat format = new DecimalFormat("#0.0");
            // The pattern #0.0 keeps at least one integer digit, so 0.5 prints as 0.5 rather than
            // .5, and the decimal separator follows the default locale.
            return format.format(value);
        }
    }

    /**
     * 格式化数字，强制带 1 位小数
     * <p>
     * 例如 3.0 -> "3.0"，3.5 -> "3.5"，3.23 -> "3.2"
     *
     * @param value 数值
     * @return 格式化后的字符串（始终带 1 位小数）
     */
    public static String formatOneDecimal(double value) {
        DecimalFormat format = new DecimalFormat("#0.0");
        return format.format(value);
    }


    /**
     * 手机号处理，只显示前三后四
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Greedy matching keeps the first three and last four digits and replaces any number of
        // middle digits with four asterisks, so 12345678901 becomes 123****8901.
        return phone.replaceAll("(\\d{3})\\d*(\\d{4})", "$1****$2");
    }

    public static boolean hasText(String text) {
        return !TextUtils.isEmpty(text);
    }

    // 跳转WebView页面相关方法
    private static void openUserAgreement(Context context, View view) {
        WebViewActivity.start(context, "/userAgreement", "用户服务协议");
    }

    private static void openPrivacyPolicy(Context context, View view) {
        WebViewActivity.start(context, "/privacy", "隐私政策");
    }

    private static void openVipAgreement(Context context, View view) {
        WebViewActivity.start(context, "/vipAgreement", "会员服务协议");
    }

    /**
     * 过滤只允许数字和英文字母的输入
     */
    private static CharSequence filterNonAlphanumeric(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The builder is created at the first rejected character and seeded with the valid prefix.
        // For input ab-c it holds ab, then gains c, and abc is returned.
        StringBuilder builder = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            boolean isValid = (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
            if (!isValid) {
                if (builder == null) {
                    builder = new StringBuilder();
                    builder.append(source, start, i);
                }
            } else {
                if (builder != null) {
                    builder.append(c);
                }
            }
        }
        // Returning null tells the InputFilter to accept the source unchanged, which happens when
        // every character was valid.
        return builder != null ? builder.toString() : null;
    }

    /**
     * 便捷方法：创建用于限制只能输入数字和英文字母的InputFilter
     */
    public static InputFilter alphanumericInputFilter() {
        return (source, start, end, dest, dstart, dend) ->
                filterNonAlphanumeric(source, start, end, dest, dstart, dend);
    }
}
