package com.bralatro.qfyyx.utils;

import com.bralatro.qfyyx.DrawableIds2;

/**
 * 头像资源工具类
 * 根据 avatar 字段取本地头像资源（avatar1 ~ avatar10），解析失败时返回第一个。
 */
public class AvatarUtils {

    public static int getAvatarResId(String avatar) {
        int[] avatarResIds = new int[]{
            DrawableIds2.avatar1, DrawableIds2.avatar2, DrawableIds2.avatar3,
            DrawableIds2.avatar4, DrawableIds2.avatar5, DrawableIds2.avatar6,
            DrawableIds2.avatar7, DrawableIds2.avatar8, DrawableIds2.avatar9,
            DrawableIds2.avatar10
        };
        try {
            // Example: "23" gives index 3, which is avatar4. Null, non-numeric or negative input
            // goes out of range or fails to parse, and falls back to avatar1.
            int index = Integer.parseInt(avatar) % 10;
            return avatarResIds[index];
        } catch (Exception e) {
            return avatarResIds[0];
        }
    }
}
