/*
 * Keeps one process-wide instance, created lazily by getInstance, that owns a map from views to
 * focus rules, along with constants for direction keys and behavior kinds. The direction values
 * match Android's DPAD key codes: 19 up, 20 down, 21 left, 22 right.
 */
package com.bralatro.qfyyx.utils;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 焦点规则管理器：按 View 保存焦点规则。
 * 单例模式，线程安全。
 */
public class FocusRuleManager {

    // ═══════════════════════════════════════════════════════════════════════
    //  方向常量
    // ═══════════════════════════════════════════════════════════════════════

    /** 上方向键 */
    public static final int DIRECTION_UP = 19;
    /** 下方向键 */
    public static final int DIRECTION_DOWN = 20;
    /** 左方向键 */
    public static final int DIRECTION_LEFT = 21;
    /** 右方向键 */
    public static final int DIRECTION_RIGHT = 22;

    // ═══════════════════════════════════════════════════════════════════════
    //  行为类型常量
    // ═══════════════════════════════════════════════════════════════════════

    /** 默认行为：交给系统处理 */
    public static final int BEHAVIOR_DEFAULT = 0;
    /** 停留行为：保持当前焦点 */
    public static final int BEHAVIOR_STAY = 1;
    /** 自定义行为：指定目标 View */
    public static final int BEHAVIOR_CUSTOM = 2;

    // ═══════════════════════════════════════════════════════════════════════
    //  单例模式
    // ═══════════════════════════════════════════════════════════════════════

    /** 单例实例（volatile 保证线程安全） */
    private static volatile FocusRuleManager instance;

    /**
     * 获取单例实例（双重检查锁定）
     */
    public static FocusRuleManager getInstance() {
        // Double-checked locking. The outer check skips the lock once the instance exists. The
        // inner check stops two threads that both saw null from creating two instances. volatile
        // makes the finished object visible to threads that read it without the lock.
        if (instance == null) {
            synchronized (FocusRuleManager.class) {
                if (instance == null) {
                    instance = new FocusRuleManager();
                }
            }
        }
        return instance;
    }

    // ═══════════════════════════════════════════════════════════════════════
    //  成员变量
    // ═══════════════════════════════════════════════════════════════════════

    /** 所有 View 的焦点规则映射表 */
    private final Map<View, Object> focusRules = new HashMap<>();

    /**
     * 私有构造函数（单例模式）
     */
    private FocusRuleManager() {}

}
