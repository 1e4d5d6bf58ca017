/*
 * Holds one int per layout name in public static fields, grouped by name prefix (activity_,
 * dialog_, fragment_, include_, item_, panel_) and listed in strictly ascending value order: 98
 * fields spread over 2131492892 to 2131493110, with no value repeated. Callers reach them only
 * through static access such as LayoutIds.activity_main, since the class is final and cannot be
 * instantiated from outside. Because the fields are not final, they are not compile-time
 * constants: each read fetches the current value at run time, any code may reassign one, and none
 * can serve as a switch case label.
 */
package com.bralatro.qfyyx;

public final class LayoutIds {

    /**
     * Private and empty so that no code outside the class can create an instance; together with
     * final, this leaves static field access as the only use.
     */
    private LayoutIds() {
    }

    /**
     * Within a run the values rise by one per field: activity_bind_mobile at 2131492892 through
     * activity_webview at 2131492910 is 19 fields over 18 steps, with no gap.
     */
    public static int activity_bind_mobile = 2131492892;
    public static int activity_customer_service = 2131492893;
    public static int activity_deactive = 2131492894;
    public static int activity_game_detail = 2131492895;
    public static int activity_history = 2131492896;
    public static int activity_hm_play = 2131492897;
    public static int activity_html_content = 2131492898;
    public static int activity_login = 2131492899;
    public static int activity_main = 2131492900;
    public static int activity_pay_account = 2131492901;
    public static int activity_player = 2131492902;
    public static int activity_real_name = 2131492903;
    public static int activity_room_create = 2131492904;
    public static int activity_room_detail = 2131492905;
    public static int activity_search = 2131492906;
    public static int activity_setting = 2131492907;
    public static int activity_shop = 2131492908;
    public static int activity_splash = 2131492909;
    public static int activity_webview = 2131492910;
    /**
     * Jumps by 4 from activity_webview, so 2131492911 to 2131492913 match no field here, and the
     * dialog_ run that follows starts 20 higher still, at 2131492934.
     */
    public static int banner_item_layout = 2131492914;
    public static int dialog_account_add = 2131492934;
    public static int dialog_account_choose = 2131492935;
    public static int dialog_account_info = 2131492936;
    public static int dialog_agree_private = 2131492937;
    public static int dialog_anomaly_report = 2131492938;
    public static int dialog_apply_game = 2131492939;
    public static int dialog_choose_pay_type = 2131492940;
    public static int dialog_common = 2131492941;
    /**
     * Skips 2131492942, and dialog_other_version likewise skips 2131492949, so a field's value
     * cannot be found by counting fields from the start.
     */
    public static int dialog_exchange = 2131492943;
    public static int dialog_exit_game = 2131492944;
    public static int dialog_exit_queue_up = 2131492945;
    public static int dialog_first_privacy = 2131492946;
    public static int dialog_game_queue = 2131492947;
    public static int dialog_home_advertise = 2131492948;
    public static int dialog_other_version = 2131492950;
    public static int dialog_pay_confirm = 2131492951;
    public static int dialog_retain = 2131492952;
    public static int dialog_room_password = 2131492953;
    public static int dialog_room_update = 2131492954;
    public static int dialog_strategy_detail = 2131492955;
    public static int dialog_team_game_select = 2131492956;
    /**
     * The 18 fragment_ fields run without a gap from 2131492958 to 2131492975.
     */
    public static int fragment_chat = 2131492958;
    public static int fragment_comprehensive_game = 2131492959;
    public static int fragment_day_vip = 2131492960;
    public static int fragment_exchange_history = 2131492961;
    public static int fragment_game_history = 2131492962;
    public static int fragment_latest_game = 2131492963;
    public static int fragment_library = 2131492964;
    public static int fragment_my = 2131492965;
    public static int fragment_normal_vip = 2131492966;
    public static int fragment_order_history = 2131492967;
    public static int fragment_recently_played = 2131492968;
    public static int fragment_recommend = 2131492969;
    public static int fragment_recommend_content = 2131492970;
    public static int fragment_room_info = 2131492971;
    public static int fragment_room_list = 2131492972;
    public static int fragment_team = 2131492973;
    public static int fragment_team_game = 2131492974;
    public static int fragment_time_sku = 2131492975;
    /**
     * The include_ run starts 21 above fragment_time_sku, and item_exchange_history further down
     * skips 2131493005.
     */
    public static int include_draggable = 2131492996;
    public static int include_game_library_list_footer = 2131492997;
    public static int include_history_list_footer = 2131492998;
    public static int include_list_empty = 2131492999;
    public static int include_list_footer_big_bottom = 2131493000;
    public static int item_account_list = 2131493001;
    public static int item_category = 2131493002;
    public static int item_chart = 2131493003;
    public static int item_chat_msg = 2131493004;
    public static int item_exchange_history = 2131493006;
    public static int item_game_history = 2131493007;
    public static int item_game_recommend = 2131493008;
    public static int item_game_strategy = 2131493009;
    public static int item_grid_game = 2131493010;
    public static int item_hm_stepper = 2131493011;
    public static int item_hm_switch = 2131493012;
    public static int item_horiz_banner = 2131493013;
    public static int item_hot_game = 2131493014;
    public static int item_hot_search = 2131493015;
    public static int item_label_name = 2131493016;
    public static int item_latest_game = 2131493017;
    public static int item_main_title = 2131493018;
    public static int item_my_menu = 2131493019;
    public static int item_order_history = 2131493020;
    public static int item_other_version = 2131493021;
    public static int item_pay_account = 2131493022;
    public static int item_recently_played = 2131493023;
    public static int item_resolution_layout = 2131493024;
    public static int item_room_list = 2131493025;
    public static int item_room_member = 2131493026;
    public static int item_room_member_empty = 2131493027;
    public static int item_search_list = 2131493028;
    public static int item_strategy_title = 2131493029;
    public static int item_team_game = 2131493030;
    public static int item_team_game_select = 2131493031;
    public static int item_time_sku = 2131493032;
    public static int item_vip_sku = 2131493033;
    /**
     * Sits 76 above item_vip_sku (2131493033). panel_yt_settings here shares its name with a
     * ViewIds field holding 2131297021, so static imports of that name from both classes would
     * make it ambiguous.
     */
    public static int panel_hm_settings = 2131493109;
    public static int panel_yt_settings = 2131493110;
}
