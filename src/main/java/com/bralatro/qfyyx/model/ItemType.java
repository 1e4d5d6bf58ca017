package com.bralatro.qfyyx.model;

/**
 * 首页列表中的 item type
 */

public enum ItemType {
    /**
     * Adding or reordering constants changes the ordinal() of those after it.
     */
    TYPE_GAME,   // 游戏 item
    TYPE_BANNER, // banner item (可轮播的 )
    TYPE_MORE,   // 更多
}
