/*
 * Looks up the wlan0 hardware address and returns it as lowercase text. It tries NetworkInterface
 * first, then reads the first line of the sysfs address file. Each step swallows its own errors,
 * so getMacAddress yields an address or an empty string rather than throwing an exception.
 */
package com.bralatro.qfyyx.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 获取设备 MAC 地址工具类，多种方式兜底获取。
 */
public class DeviceMacUtils {

    private DeviceMacUtils() {
    }

    /**
     * 获取设备 MAC 地址。
     *
     * @return MAC 地址字符串（小写，冒号分隔），获取失败返回空字符串 {@code ""}
     */
    public static String getMacAddress() {
        try {
            // 方式1：NetworkInterface
            String mac = getMacFromInterface();
            // A null or empty result from the interface scan is what triggers the file fallback.
            if (!TextUtils.isEmpty(mac)) {
                return mac;
            }

            // 方式2：从 /sys/class/net/wlan0/address 文件读取
            return getMacFromFile();

        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 方式1：通过 NetworkInterface 获取 wlan0 的 MAC。
     */
    private static String getMacFromInterface() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : interfaces) {
                // Only the interface named wlan0, matched without regard to case, is considered;
                // all others are skipped.
                if ("wlan0".equalsIgnoreCase(nif.getName())) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes != null && macBytes.length != 0) {
                        StringBuilder sb = new StringBuilder();
                        for (byte b : macBytes) {
                            // Each byte becomes two uppercase hex digits plus a colon, and
                            // negative bytes print as unsigned. For bytes 0x0A and 0xFF this
                            // builds 0A:FF:, then the trailing colon is deleted and the text is
                            // lowercased to 0a:ff.
                            sb.append(String.format("%02X:", b));
                        }
                        if (sb.length() > 0) {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        return sb.toString().toLowerCase();
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    /**
     * 方式2：从 /sys/class/net/wlan0/address 文件读取 MAC。
     */
    private static String getMacFromFile() {
        try (BufferedReader br = new BufferedReader(new FileReader("/sys/class/net/wlan0/address"))) {
            String line = br.readLine();
            if (!TextUtils.isEmpty(line)) {
                return line.trim().toLowerCase();
            }
        } catch (IOException e) {
            // ignore
        }
        // An unreadable file or an empty first line gives an empty string, which getMacAddress
        // passes straight back to its caller.
        return "";
    }
}
