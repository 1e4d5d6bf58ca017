package com.bralatro.qfyyx;

/**
 * Static holder of drawable resource ids, one per R.drawable entry of the same name. Values are
 * ids, not Drawable objects, so resolve them through a Context or Resources.
 */
public final class DrawableIds {
    /**
     * Only static members, so the class is never instantiated.
     */
    private DrawableIds() {}

    /**
     * The fields are not final: a reassignment here changes what every later reader gets, while
     * views already inflated keep their drawable.
     */
    public static int sku_time_select = R.drawable.sku_time_select;
    public static int account_item_bg = R.drawable.account_item_bg;
    public static int pay_account_item_bg = R.drawable.pay_account_item_bg;
    public static int hot_search_bg = R.drawable.hot_search_bg;
    public static int banner_title_bg = R.drawable.banner_title_bg;
    public static int edit_account_input = R.drawable.edit_account_input;
    public static int shape_half_radius20_1d1d1d =R.drawable.shape_half_radius20_1d1d1d;
    public static int shape_half_radius20_fff = R.drawable.shape_half_radius20_fff;

    public static int recommend_search_bar_bg = R.drawable.recommend_search_bar_bg;
    public static int library_search_bar_bg = R.drawable.library_search_bar_bg;
    public static int btn_common_bg_radius = R.drawable.btn_common_bg_radius;
    public static int btn_select_shape = R.drawable.btn_select_shape;
    public static int btn_unselect_shape = R.drawable.btn_unselect_shape;
    public static int category_chip_selected = R.drawable.category_chip_selected;
    public static int category_chip_normal = R.drawable.category_chip_normal;
    public static int category_unselect_shape = R.drawable.category_unselect_shape;
    public static int category_tip = R.drawable.category_tip;
    public static int tab_bottom_line = R.drawable.tab_bottom_line;

    public static int check_point_n = R.drawable.check_point_n;
    public static int check_point_s = R.drawable.check_point_s;

    public static int splash_image = R.drawable.splash_image;

    // 通用形状
    public static int shape_member_empty = R.drawable.shape_member_empty;
    public static int yt_dialog_box= R.drawable.yt_dialog_box;
    public static int shape_red_vip_card = R.drawable.shape_red_vip_card;
    public static int select_cardview_radius8_focus_s = R.drawable.select_cardview_radius8_focus_s;
    public static int select_cardview_radius20_focus_s = R.drawable.select_cardview_radius20_focus_s;
    public static int shape_app_bg = R.drawable.shape_app_bg;
    public static int home_tab_background = R.drawable.home_tab_background;
    public static int banner_card_stroke_s = R.drawable.banner_card_stroke_s;
    public static int discount_line_1 = R.drawable.discount_line_1;
    public static int discount_line_2 = R.drawable.discount_line_2;
    public static int hot_game_tag_left = R.drawable.hot_game_tag_left;
    public static int hot_game_tag_right = R.drawable.hot_game_tag_right;
    // 公共形状
    public static int shape_edittext_bg = R.drawable.shape_edittext_bg;

    public static int btn_select_bg = R.drawable.btn_select_bg;
    // 对话框
    public static int bg_dialog_row_ripple = R.drawable.bg_dialog_row_ripple;
    public static int text_cursor = R.drawable.text_cursor;

    // 形状资源
    public static int shape_radius10_222 = R.drawable.shape_radius10_222;
    public static int shape_radius3_14ffffff = R.drawable.shape_radius3_14ffffff;
    public static int shape_radius15_26b5ff = R.drawable.shape_radius15_26b5ff;
    public static int shape_radius3_26b5ff = R.drawable.shape_radius3_26b5ff;
    public static int shape_radius15_14ffffff = R.drawable.shape_radius15_14ffffff;
    public static int shape_radius4_333 = R.drawable.shape_radius4_333;

    public static int shape_me_badge = R.drawable.shape_me_badge;
    public static int sku_submit_btn = R.drawable.sku_submit_btn;
    public static int game_label_bg = R.drawable.game_label_bg;
    public static int shape_game_card_radius6 = R.drawable.shape_game_card_radius6;
    public static int game_chart_popular = R.drawable.game_chart_popular;
    public static int game_chart_badge = R.drawable.game_chart_badge;
    public static int game_chart_lastest = R.drawable.game_chart_lastest;
    public static int game_chart_badge_1 = R.drawable.game_chart_badge_1;
    public static int game_chart_badge_2 = R.drawable.game_chart_badge_2;
    public static int game_chart_badge_3 = R.drawable.game_chart_badge_3;
    public static int sku_time_bg = R.drawable.sku_time_bg;
    public static int shape_sku_card_bg = R.drawable.shape_sku_card_bg;
    public static int shape_sku_panel_bg = R.drawable.shape_sku_panel_bg;
    public static int shape_sku_tag_bg = R.drawable.shape_sku_tag_bg;

    public static int dialog_game_queue_bg = R.drawable.dialog_game_queue_bg;
    public static int dialog_game_queue_bottom = R.drawable.dialog_game_queue_bottom;
    public static int dialog_game_queue_label = R.drawable.dialog_game_queue_label;
    public static int game_settings_left = R.drawable.game_settings_left;
    public static int yt_settings_left = R.drawable.yt_settings_left;
    public static int game_settings_right = R.drawable.game_settings_right;
    public static int yt_settings_right = R.drawable.yt_settings_right;
    public static int game_settings_error = R.drawable.game_settings_error;
    public static int game_settings_fix = R.drawable.game_settings_fix;
    public static int game_settings_share = R.drawable.game_settings_share;
    public static int game_icon_close = R.drawable.game_icon_close;
    public static int game_icon_setting = R.drawable.game_icon_setting;
    /**
     * These icons come as _n and _s pairs under one stem. Code that picks one by state expects
     * both, so add or remove them together.
     */
    public static int game_icon_zdy_n = R.drawable.game_icon_zdy_n;
    public static int game_icon_zdy_s = R.drawable.game_icon_zdy_s;
    public static int game_icon_sb_n = R.drawable.game_icon_sb_n;
    public static int game_icon_sb_s = R.drawable.game_icon_sb_s;
    public static int game_icon_custom = R.drawable.game_icon_custom;
    public static int game_icon_ck_n = R.drawable.game_icon_ck_n;
    public static int game_icon_ck_s = R.drawable.game_icon_ck_s;
    public static int game_icon_jy_n = R.drawable.game_icon_jy_n;
    public static int game_icon_jy_s = R.drawable.game_icon_jy_s;
    public static int game_icon_js_n = R.drawable.game_icon_js_n;
    public static int game_icon_js_s = R.drawable.game_icon_js_s;
    public static int game_icon_keyboard = R.drawable.game_icon_keyboard;
    public static int game_icon_wifi_s = R.drawable.game_icon_wifi_s;
    public static int game_icon_wifi_w = R.drawable.game_icon_wifi_w;
    public static int game_icon_wifi_e = R.drawable.game_icon_wifi_e;
    public static int game_icon_exit = R.drawable.game_icon_exit;
    public static int game_icon_logout = R.drawable.game_icon_logout;
    public static int game_icon_anomaly = R.drawable.game_icon_anomaly;

    /**
     * Another _n and _s pair; keep both when changing either one.
     */
    public static int game_setting_tab_btn_bg_s = R.drawable.game_setting_tab_btn_bg_s;
    public static int game_setting_tab_btn_bg_n = R.drawable.game_setting_tab_btn_bg_n;

    // 设置弹窗
    public static int shape_game_setting_card_bg = R.drawable.shape_game_setting_card_bg;

    /**
     * The yt_ and plain game_ resolution backgrounds are separate resources with parallel names.
     * Changing one set does not change the other.
     */
    public static int yt_game_setting_resolution_btn_bg_n = R.drawable.yt_game_setting_resolution_btn_bg_n;
    public static int yt_game_setting_resolution_btn_bg_s = R.drawable.yt_game_setting_resolution_btn_bg_s;
    public static int yt_icon_back = R.drawable.yt_icon_back;
    public static int yt_icon_fixed = R.drawable.yt_icon_fixed;
    public static int game_setting_resolution_btn_bg_n = R.drawable.game_setting_resolution_btn_bg_n;
    public static int game_setting_resolution_btn_bg_s = R.drawable.game_setting_resolution_btn_bg_s;
    public static int game_setting_resolution_vip = R.drawable.game_setting_resolution_vip;

    public static int shape_progress_btn_bg = R.drawable.shape_progress_btn_bg;

    // 游戏异常弹窗
    public static int shape_anomaly_input = R.drawable.shape_anomaly_input;

    public static int dialog_retain_btn = R.drawable.dialog_retain_btn;

    public static int shape_room_create_btn_bg = R.drawable.shape_room_create_btn_bg;
    public static int shape_room_create_input_bg = R.drawable.shape_room_create_input_bg;
    public static int shape_room_card_bg = R.drawable.shape_room_card_bg;
    public static  int shape_room_status_bg = R.drawable.shape_room_status_bg;
    public static int shape_room_member_bg = R.drawable.shape_room_member_bg;

    public static int shape_chat_bubble_bg = R.drawable.shape_chat_bubble_bg;
    /*
     队伍徽章相关
     */
    public static int shape_team_badge_full = R.drawable.shape_team_badge_full;
    public static int shape_team_badge =R.drawable.shape_team_badge;
    public static int shape_team_create_btn =R.drawable.shape_team_create_btn;
    public static int shape_team_dismiss_bg = R.drawable.shape_team_dismiss_bg;
}
