/*
 * Maps drawable and mipmap resource names to int ids for other classes to read. The upper block
 * copies each id from R.drawable when the class initializes, while the mipmap block further down
 * holds literal numbers rather than R.mipmap references. The two blocks react differently when
 * resources change: a removed or renamed drawable breaks the build at its R.drawable reference,
 * whereas a literal still compiles and only goes wrong at runtime once its number no longer
 * matches the pinned id. The class has no methods of its own and only holds these fields.
 */
package com.bralatro.qfyyx;

/**
 * Static holder of drawable resource ids, one per R.drawable or R.mipmap entry of the same name.
 * Values are ids, not Drawable objects, so resolve them through a Context or Resources.
 */
public final class DrawableIds {
    /**
     * Private so the class is never instantiated; every field is read statically.
     */
    private DrawableIds() {}

    /**
     * Each R.drawable field copies its id when DrawableIds is first initialized, and the first
     * read of any field initializes all of them. Because the copies follow the generated R class,
     * they stay correct across rebuilds as long as a drawable with that name exists. None of these
     * fields is final, so none can be a switch case label, and reassigning one changes it for
     * every later reader.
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

    public static int game_setting_tab_btn_bg_s = R.drawable.game_setting_tab_btn_bg_s;
    public static int game_setting_tab_btn_bg_n = R.drawable.game_setting_tab_btn_bg_n;

    // 设置弹窗
    public static int shape_game_setting_card_bg = R.drawable.shape_game_setting_card_bg;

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

    // Mipmap ids (R.mipmap), whose values public.xml fixes.
    public static int account_add = 2131623936;

    /**
     * Unlike the block above, these are literal ints that do not follow R.mipmap. They stay
     * correct only while public.xml keeps pinning each name to the same number. From account_add
     * at 2131623936 to function_icon_settings at 2131623973, each field is exactly one more than
     * the previous one.
     */
    public static int account_check = 2131623937;

    /**
     * If a literal matches no resource, Resources.getDrawable throws Resources.NotFoundException.
     * If it matches a different resource, that resource loads without any error, so a stale number
     * shows the wrong image rather than failing.
     */
    public static int account_check_yes = 2131623938;

    public static int account_popup_manual_btn_bg = 2131623939;

    public static int account_popup_mask = 2131623940;

    public static int account_popup_open_btn = 2131623941;

    public static int avatar = 2131623942;

    public static int avatar1 = 2131623943;

    /**
     * Fields are listed by name compared as strings, so avatar10 sits between avatar1 and avatar2,
     * and the values follow that same order.
     */
    public static int avatar10 = 2131623944;

    public static int avatar2 = 2131623945;

    public static int avatar3 = 2131623946;

    public static int avatar4 = 2131623947;

    public static int avatar5 = 2131623948;

    public static int avatar6 = 2131623949;

    public static int avatar7 = 2131623950;

    public static int avatar8 = 2131623951;

    public static int avatar9 = 2131623952;

    public static int avatar_n = 2131623953;

    public static int btn_a = 2131623954;

    public static int btn_a_white = 2131623955;

    public static int btn_account_bg = 2131623956;

    public static int btn_b = 2131623957;

    public static int btn_b_white = 2131623958;

    public static int btn_bg = 2131623959;

    public static int check_bg = 2131623960;

    public static int circle_close = 2131623961;

    public static int empty_img = 2131623962;

    public static int exchange = 2131623963;

    public static int function_icon_app = 2131623964;

    public static int function_icon_apply = 2131623965;

    public static int function_icon_assets = 2131623966;

    public static int function_icon_bind = 2131623967;

    public static int function_icon_business = 2131623968;

    public static int function_icon_case = 2131623969;

    public static int function_icon_exchange = 2131623970;

    public static int function_icon_gamepad = 2131623971;

    public static int function_icon_keyboard = 2131623972;

    public static int function_icon_settings = 2131623973;

    /**
     * The run breaks here: header_no_vip_bg is 2131623976, three above function_icon_settings at
     * 2131623973, so 2131623974 and 2131623975 have no field in this class. A new mipmap field has
     * to take its number from public.xml, not from the neighbouring literals.
     */
    public static int header_no_vip_bg = 2131623976;

    public static int header_vip_bg = 2131623977;

    public static int header_vip_n = 2131623978;

    /**
     * A second break: ic_launcher at 2131624051 follows header_vip_n at 2131623978. From here to
     * login_bg at 2131624096, the values again rise by one per field.
     */
    public static int ic_launcher = 2131624051;

    public static int ic_room_del = 2131624052;

    public static int icon_aipay = 2131624053;

    public static int icon_arrow_left = 2131624054;

    public static int icon_arrow_right = 2131624055;

    public static int icon_arrow_right_white = 2131624056;

    public static int icon_back = 2131624057;

    public static int icon_close_black = 2131624058;

    public static int icon_close_grey = 2131624059;

    public static int icon_copy = 2131624060;

    public static int icon_coupon = 2131624061;

    public static int icon_del = 2131624062;

    public static int icon_delete = 2131624063;

    public static int icon_edit = 2131624064;

    public static int icon_empty_img = 2131624065;

    public static int icon_fd = 2131624066;

    public static int icon_keyword = 2131624067;

    public static int icon_more = 2131624068;

    public static int icon_no_vip = 2131624069;

    public static int icon_play = 2131624070;

    public static int icon_progress_add = 2131624071;

    public static int icon_progress_remove = 2131624072;

    public static int icon_refresh_btn = 2131624073;

    public static int icon_room_clock = 2131624074;

    public static int icon_room_owner = 2131624075;

    public static int icon_search_page = 2131624076;

    public static int icon_search_white = 2131624077;

    public static int icon_setting = 2131624078;

    public static int icon_unchecked = 2131624079;

    public static int icon_vip = 2131624080;

    public static int icon_vip1 = 2131624081;

    public static int icon_vip_1 = 2131624082;

    public static int icon_vip_2 = 2131624083;

    public static int icon_vip_3 = 2131624084;

    public static int icon_vip_4 = 2131624085;

    public static int icon_vip_5 = 2131624086;

    public static int icon_vip_6 = 2131624087;

    public static int icon_vip_panel = 2131624088;

    public static int icon_warning = 2131624089;

    public static int icon_wechat = 2131624090;

    public static int input_close = 2131624091;

    public static int latest_game_line = 2131624092;

    public static int lightning = 2131624093;

    public static int loading_bg = 2131624094;

    public static int loading_logo = 2131624095;

    public static int login_bg = 2131624096;

    /**
     * A third break: mine_bg at 2131624100 follows login_bg at 2131624096. From here to
     * water_drop_warning at 2131624154, the values again rise by one per field.
     */
    public static int mine_bg = 2131624100;

    public static int mine_card_btn = 2131624101;

    public static int mine_header_bg = 2131624102;

    public static int mine_header_icon = 2131624103;

    public static int mine_time_card_badge = 2131624104;

    public static int mine_time_card_bg = 2131624105;

    public static int mine_vip_card_badge = 2131624106;

    public static int mine_vip_card_bg = 2131624107;

    public static int mwzzx2 = 2131624108;

    public static int my_bank = 2131624109;

    public static int my_exchange = 2131624110;

    public static int my_game = 2131624111;

    public static int my_order = 2131624112;

    public static int my_setting = 2131624113;

    public static int my_time = 2131624114;

    public static int no_time_crown = 2131624115;

    public static int no_unlimited_vip_crown = 2131624116;

    public static int no_vip_crown = 2131624117;

    public static int pay_btn = 2131624118;

    public static int pay_check_n = 2131624119;

    public static int pay_check_s = 2131624120;

    public static int pay_success = 2131624121;

    public static int pay_uncheck = 2131624122;

    public static int privilege1 = 2131624123;

    public static int privilege2 = 2131624124;

    public static int privilege3 = 2131624125;

    public static int queue_close = 2131624126;

    public static int queue_dialog_c_btn = 2131624127;

    public static int queue_dialog_k_btn = 2131624128;

    public static int retain_bg = 2131624129;

    public static int retain_hb_bg = 2131624130;

    public static int retain_title = 2131624131;

    public static int rocket = 2131624132;

    public static int rotate_inside_new = 2131624133;

    public static int rotate_sart = 2131624134;

    public static int search = 2131624135;

    public static int sku_active_bg = 2131624136;

    public static int tab_game_n = 2131624137;

    public static int tab_game_s = 2131624138;

    public static int tab_home_n = 2131624139;

    public static int tab_home_s = 2131624140;

    public static int tab_me_n = 2131624141;

    public static int tab_me_s = 2131624142;

    public static int tab_team_n = 2131624143;

    public static int tab_team_s = 2131624144;

    public static int time_card_bg = 2131624145;

    public static int time_crown = 2131624146;

    public static int unlimited_play_card = 2131624147;

    public static int unlimited_vip_crown = 2131624148;

    public static int version_bg = 2131624149;

    public static int vip_card_bg = 2131624150;

    public static int vip_crown = 2131624151;

    public static int water_drop_error = 2131624152;

    public static int water_drop_success = 2131624153;

    public static int water_drop_warning = 2131624154;
}
