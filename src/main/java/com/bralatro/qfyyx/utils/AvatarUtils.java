/*
 * Maps an avatar string to one of ten local drawable ids.
 */
package com.bralatro.qfyyx.utils;

import com.bralatro.qfyyx.DrawableIds;

/**
 * 头像资源工具类
 * 根据 avatar 字段取本地头像资源（avatar1 ~ avatar10），解析失败时返回第一个。
 */
public class AvatarUtils {

    public static int getAvatarResId(String avatar) {
        int[] avatarResIds = new int[]{
            DrawableIds.avatar1, DrawableIds.avatar2, DrawableIds.avatar3,
            DrawableIds.avatar4, DrawableIds.avatar5, DrawableIds.avatar6,
            DrawableIds.avatar7, DrawableIds.avatar8, DrawableIds.avatar9,
            DrawableIds.avatar10
        };
        try {
            // Example: "13" gives 13 % 10 = 3, which is avatar4. "-3" gives index -3, the array
            // access throws, and the catch returns avatar1; null or non-numeric text ends up there
            // too.
            int index = Integer.parseInt(avatar) % 10;
            return avatarResIds[index];
        } catch (Exception e) {
            return avatarResIds[0];
        }
    }
}
