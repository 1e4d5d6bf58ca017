/*
 * Parses the result string from hm_common_chn. It is a JSON object whose image_enhancement_conf
 * string holds comma-separated key:value pairs, and these are stored in a map. The getters read
 * only enable and default_strength. Null input, empty input, a missing key or bad JSON all leave
 * the map empty, so isEnabled returns false and the strength is -1.
 */
package org.webrtc.haima;

import java.util.HashMap;
import java.util.Map;

import org.zallenor.Logging;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收云端 hm_common_chn 数据通道的图像增强配置信息。
 * <p>
 * 输入为json字符串，其中 image_enhancement_conf 字段是逗号分隔的 key:value 列表。
 * <p>
 * 使用的字段：
 * - enable: 1=开启画质增强
 * - default_strength: 画质增强的强度
 */
public class HmImageEnhancementConfig {
    private static final String TAG = "HmImageEnhancementConfig";
    private static final String CONF_KEY = "image_enhancement_conf";

    private final Map<String, String> mConfig = new HashMap<>();

    public HmImageEnhancementConfig(String rawMessage) {
        parse(rawMessage);
    }

    private void parse(String rawMessage) {
        if (rawMessage == null || rawMessage.isEmpty()) {
            Logging.w(TAG, "parse: empty result");
            return;
        }

        try {
            JSONObject json = new JSONObject(rawMessage);
            String imageEnhancementConf = json.optString(CONF_KEY);
            if (imageEnhancementConf.isEmpty()) {
                Logging.w(TAG, "parse: " + CONF_KEY + " not found in " + rawMessage);
                return;
            }

            // 解析 image_enhancement_conf 中逗号分隔的 key:value 对
            String[] pairs = imageEnhancementConf.split(",");
            for (String pair : pairs) {
                String[] keyValue = pair.split(":", 2);
                if (keyValue.length == 2) {
                    mConfig.put(keyValue[0].trim(), keyValue[1].trim());
                }
            }
            Logging.d(TAG, "parsed config: " + mConfig.toString());
        } catch (JSONException e) {
            Logging.e(TAG, "parse JSONException: " + e.toString());
        }
    }

    /**
     * 获取默认画质增强强度。对应配置字段 default_strength。
     *
     * @return 画质增强强度，-1 表示未设置或解析失败
     */
    public int getImageEnhanceMentStrength() {
        try {
            String value = mConfig.get("default_strength");
            // A missing key maps to "-1", so parseInt returns -1 without throwing; a non-numeric
            // value such as "high" is caught and also gives -1.
            return Integer.parseInt(value == null ? "-1" : value);
        } catch (NumberFormatException e) {
            Logging.e(TAG, "getImageEnhanceMentStrength NumberFormatException: " + e.toString());
            return -1;
        }
    }

    /**
     * 是否开启画质增强。对应配置字段 enable，值为 "1" 表示开启。
     */
    public boolean isEnabled() {
        // Only the exact string "1" turns it on; "true" or "01" count as off.
        return "1".equals(mConfig.get("enable"));
    }

    @Override
    public String toString() {
        return TAG + mConfig.toString();
    }
}
