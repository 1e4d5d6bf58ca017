/*
 * Holds one int per view name in public static fields, 340 in all, sorted by strictly ascending
 * value from 2131296387 to 2131297420 with no value repeated, so roughly a third of that span is
 * used. Names cluster by prefix (btn_, et_, fl_, iv_, ll_, sw_, tv_ and others), but the order
 * follows the values, not the prefixes. The whole range lies below the one used by LayoutIds, so
 * no value appears in both classes. As with LayoutIds, the class is final and not instantiable,
 * and its non-final fields are read at run time, may be reassigned by any code and cannot be
 * switch case labels.
 */
package com.bralatro.qfyyx;

public final class ViewIds {

    /**
     * Private and empty so the class only serves static reads such as ViewIds.btn_back; no
     * instance can be made outside it.
     */
    private ViewIds() {
    }

    /**
     * This is the lowest value in the class; back, banner and bannerImage are consecutive, and
     * banner_loading skips 2131296390.
     */
    public static int back = 2131296387;
    public static int banner = 2131296388;
    public static int bannerImage = 2131296389;
    public static int banner_loading = 2131296391;
    /**
     * The btn_ fields run from here to btn_yt_fix (2131296493), with gaps at 2131296417 and
     * 2131296418, 2131296432 and 2131296433, 2131296442, 2131296451, 2131296488 and 2131296490, so
     * no field maps to those values.
     */
    public static int btn_account = 2131296415;
    /**
     * btn_account_add (2131296416) and btn_add_account (2131296419) are separate fields with
     * different values, so picking one by a reordered name yields a different id.
     */
    public static int btn_account_add = 2131296416;
    public static int btn_add_account = 2131296419;
    public static int btn_agree = 2131296420;
    public static int btn_aliPay = 2131296421;
    public static int btn_apply_deactive = 2131296425;
    public static int btn_apply_game = 2131296426;
    public static int btn_back = 2131296427;
    public static int btn_bind = 2131296428;
    public static int btn_buy = 2131296429;
    public static int btn_buy_account = 2131296430;
    public static int btn_cancel = 2131296431;
    public static int btn_cid = 2131296434;
    public static int btn_clear = 2131296435;
    public static int btn_close = 2131296436;
    public static int btn_confirm = 2131296437;
    public static int btn_copy = 2131296438;
    public static int btn_create = 2131296439;
    public static int btn_create_room = 2131296440;
    public static int btn_del = 2131296441;
    public static int btn_dismiss = 2131296443;
    public static int btn_enter = 2131296444;
    public static int btn_exit = 2131296445;
    public static int btn_exit_queue = 2131296446;
    public static int btn_find_game_feedback = 2131296447;
    public static int btn_fix = 2131296448;
    public static int btn_get_auth_code = 2131296449;
    public static int btn_get_code = 2131296450;
    public static int btn_join = 2131296452;
    public static int btn_left = 2131296453;
    /**
     * btn_loading_logout, btn_logout and btn_queue_logout hold three distinct values (2131296454,
     * 2131296456, 2131296467), so code that matches one of them does not match the others.
     */
    public static int btn_loading_logout = 2131296454;
    public static int btn_login = 2131296455;
    public static int btn_logout = 2131296456;
    public static int btn_manual_login = 2131296457;
    public static int btn_manual_login_play = 2131296458;
    public static int btn_minus = 2131296459;
    public static int btn_ok = 2131296460;
    public static int btn_other_version = 2131296461;
    public static int btn_panel_anomaly = 2131296462;
    public static int btn_panel_exit = 2131296463;
    public static int btn_pay = 2131296464;
    public static int btn_play = 2131296465;
    public static int btn_plus = 2131296466;
    public static int btn_queue_logout = 2131296467;
    public static int btn_recharge = 2131296468;
    public static int btn_refresh = 2131296469;
    /**
     * btn_res_blue, btn_res_hd and btn_res_sd (2131296470 to 2131296472) are distinct from the
     * seven btn_resolution_type_ fields that follow, which take the consecutive values 2131296473
     * to 2131296479.
     */
    public static int btn_res_blue = 2131296470;
    public static int btn_res_hd = 2131296471;
    public static int btn_res_sd = 2131296472;
    public static int btn_resolution_type_FHD = 2131296473;
    public static int btn_resolution_type_FHD_vip = 2131296474;
    public static int btn_resolution_type_HD = 2131296475;
    public static int btn_resolution_type_HD_vip = 2131296476;
    public static int btn_resolution_type_HUD = 2131296477;
    public static int btn_resolution_type_HUD_svip = 2131296478;
    public static int btn_resolution_type_SD = 2131296479;
    public static int btn_retry = 2131296480;
    public static int btn_right = 2131296481;
    public static int btn_save = 2131296482;
    public static int btn_send = 2131296483;
    public static int btn_settings = 2131296484;
    public static int btn_speed = 2131296485;
    public static int btn_start = 2131296486;
    public static int btn_submit = 2131296487;
    public static int btn_wechat = 2131296489;
    /**
     * The three btn_yt_ fields skip 2131296490, and the card fields below start 17 higher, at
     * 2131296510, running on without a gap to categoryRecyclerView at 2131296514.
     */
    public static int btn_yt_custom = 2131296491;
    public static int btn_yt_exit = 2131296492;
    public static int btn_yt_fix = 2131296493;
    public static int cardTimePrice = 2131296510;
    public static int card_time_btn = 2131296511;
    public static int card_view = 2131296512;
    public static int card_vip_btn = 2131296513;
    public static int categoryRecyclerView = 2131296514;
    public static int commonTabLayout = 2131296541;
    /**
     * cvImg, cv_buy_account and cv_card are consecutive at 2131296558 to 2131296560, 17 above
     * commonTabLayout.
     */
    public static int cvImg = 2131296558;
    public static int cv_buy_account = 2131296559;
    public static int cv_card = 2131296560;
    public static int divider_wechat = 2131296582;
    public static int dragView = 2131296590;
    public static int drag_cover = 2131296591;
    /**
     * The et_ fields run from 2131296613 to et_title at 2131296632, skipping 2131296618,
     * 2131296621 and 2131296622.
     */
    public static int et_account = 2131296613;
    public static int et_auth_code = 2131296614;
    public static int et_card_number = 2131296615;
    public static int et_chat = 2131296616;
    public static int et_code = 2131296617;
    public static int et_description = 2131296619;
    public static int et_game_name = 2131296620;
    public static int et_mobile = 2131296623;
    public static int et_name = 2131296624;
    public static int et_num = 2131296625;
    /**
     * et_password (2131296626) and et_pswd (2131296628) are separate fields, and et_phone lies
     * between them at 2131296627.
     */
    public static int et_password = 2131296626;
    public static int et_phone = 2131296627;
    public static int et_pswd = 2131296628;
    public static int et_reason = 2131296629;
    public static int et_remark = 2131296630;
    public static int et_search = 2131296631;
    public static int et_title = 2131296632;
    public static int expand = 2131296634;
    /**
     * The twelve fl_ fields take the consecutive values 2131296652 to 2131296663.
     */
    public static int fl_buy_account = 2131296652;
    public static int fl_check = 2131296653;
    public static int fl_game = 2131296654;
    public static int fl_lastest_chart = 2131296655;
    public static int fl_layout = 2131296656;
    public static int fl_loading = 2131296657;
    public static int fl_panel_right = 2131296658;
    public static int fl_people_chart = 2131296659;
    public static int fl_queue_up = 2131296660;
    public static int fl_resolution = 2131296661;
    public static int fl_title_add = 2131296662;
    public static int fl_title_edit = 2131296663;
    /**
     * gameCover, gameRecyclerView and gameTitle skip 2131296673 and 2131296674.
     */
    public static int gameCover = 2131296672;
    public static int gameRecyclerView = 2131296675;
    public static int gameTitle = 2131296676;
    public static int hmcpVideoView = 2131296705;
    public static int image = 2131296719;
    /**
     * indicatorAll, indicatorRecent and indicatorRecommend (2131296752 to 2131296754) are separate
     * from the tabAll, tabRecent and tabRecommend fields and the tvTabAll, tvTabRecent and
     * tvTabRecommend fields further down, which carry their own values.
     */
    public static int indicatorAll = 2131296752;
    public static int indicatorRecent = 2131296753;
    public static int indicatorRecommend = 2131296754;
    /**
     * These item_ names belong to this class and hold values near 2131296764, far from the item_
     * fields of LayoutIds, which start at 2131493001; no item_ name appears in both classes.
     */
    public static int item_fullscreen = 2131296764;
    public static int item_hide_handle = 2131296765;
    public static int item_keys_alpha = 2131296767;
    public static int item_keys_scale = 2131296768;
    public static int item_micphone = 2131296769;
    public static int item_mouse_speed = 2131296770;
    public static int item_network = 2131296771;
    public static int item_vibrate = 2131296773;
    /**
     * The iv_ fields span 2131296784 to 2131296830, with gaps at 2131296788, 2131296791,
     * 2131296798 and 2131296799, 2131296804 and 2131296825.
     */
    public static int iv_alipay_check = 2131296784;
    public static int iv_avatar = 2131296785;
    public static int iv_badge = 2131296786;
    public static int iv_ball = 2131296787;
    public static int iv_check = 2131296789;
    public static int iv_close = 2131296790;
    public static int iv_copy = 2131296792;
    public static int iv_cover = 2131296793;
    public static int iv_discount_type = 2131296794;
    public static int iv_dismiss = 2131296795;
    public static int iv_edit = 2131296796;
    public static int iv_edit_room = 2131296797;
    public static int iv_game_icon = 2131296800;
    public static int iv_has_vip = 2131296801;
    public static int iv_has_vip_big = 2131296802;
    public static int iv_icon = 2131296803;
    public static int iv_kick = 2131296805;
    public static int iv_load_progress_rocket = 2131296806;
    public static int iv_lock = 2131296807;
    /**
     * The six iv_menu_ fields take the consecutive values 2131296808 to 2131296813, in the order
     * mouseSettings click, disable and touch, then operatingMethod custom, handle and keyboard.
     */
    public static int iv_menu_mouseSettings_click = 2131296808;
    public static int iv_menu_mouseSettings_disable = 2131296809;
    public static int iv_menu_mouseSettings_touch = 2131296810;
    public static int iv_menu_operatingMethod_custom = 2131296811;
    public static int iv_menu_operatingMethod_handle = 2131296812;
    public static int iv_menu_operatingMethod_keyboard = 2131296813;
    public static int iv_network_delay = 2131296814;
    public static int iv_owner_icon = 2131296815;
    public static int iv_play = 2131296816;
    public static int iv_preparing_game = 2131296817;
    public static int iv_privilege = 2131296818;
    public static int iv_remain_time = 2131296819;
    public static int iv_room_img = 2131296820;
    public static int iv_search = 2131296821;
    public static int iv_select_bg = 2131296822;
    public static int iv_share_avatar = 2131296823;
    public static int iv_small_img = 2131296824;
    public static int iv_text_logo_2 = 2131296826;
    public static int iv_un_select_bg = 2131296827;
    public static int iv_user_bg = 2131296828;
    public static int iv_user_head = 2131296829;
    public static int iv_wechat_check = 2131296830;
    public static int layout = 2131296839;
    public static int lightPlayView = 2131296845;
    public static int line = 2131296846;
    /**
     * The ll_ fields run from 2131296864 to ll_vip_info at 2131296901, skipping 2131296869,
     * 2131296870 and 2131296894.
     */
    public static int ll_add_new_account = 2131296864;
    public static int ll_bottom = 2131296865;
    public static int ll_category = 2131296866;
    public static int ll_chart_container = 2131296867;
    public static int ll_check = 2131296868;
    public static int ll_deactive = 2131296871;
    public static int ll_footer_member = 2131296872;
    public static int ll_footer_owner = 2131296873;
    public static int ll_game_archive = 2131296874;
    public static int ll_game_setting = 2131296875;
    public static int ll_game_strategy = 2131296876;
    public static int ll_hot_search = 2131296877;
    public static int ll_keyboard = 2131296878;
    public static int ll_login = 2131296879;
    public static int ll_members = 2131296880;
    public static int ll_network_delay = 2131296881;
    public static int ll_no_data = 2131296882;
    public static int ll_panel_left = 2131296883;
    public static int ll_panel_right = 2131296884;
    public static int ll_preparing = 2131296885;
    public static int ll_queue_up_info = 2131296886;
    public static int ll_real_name = 2131296887;
    public static int ll_recharge_private = 2131296888;
    public static int ll_recommend = 2131296889;
    public static int ll_search_result = 2131296890;
    public static int ll_select_game = 2131296891;
    public static int ll_service_private = 2131296892;
    public static int ll_strategy = 2131296893;
    public static int ll_time_area = 2131296895;
    public static int ll_top_bar = 2131296896;
    public static int ll_tutorial = 2131296897;
    public static int ll_unLogin = 2131296898;
    public static int ll_user_private = 2131296899;
    public static int ll_version = 2131296900;
    public static int ll_vip_info = 2131296901;
    /**
     * name sits 89 above ll_vip_info, the largest step between neighbouring values in this class.
     */
    public static int name = 2131296990;
    /**
     * panel_yt_settings here (2131297021) and LayoutIds.panel_yt_settings (2131493110) share a
     * name but not a value, so the owning class must be named at each use.
     */
    public static int panel_resolution = 2131297019;
    public static int panel_settings = 2131297020;
    public static int panel_yt_settings = 2131297021;
    public static int progress_bar = 2131297037;
    /**
     * The recyclerView fields take the consecutive values 2131297045 to 2131297055, and
     * refreshLayout continues the run at 2131297056.
     */
    public static int recyclerView = 2131297045;
    public static int recyclerViewBanner = 2131297046;
    public static int recyclerViewHistory = 2131297047;
    public static int recyclerViewHot = 2131297048;
    /**
     * recyclerViewLastest (2131297049) and recyclerViewLatest (2131297050) are two different
     * fields, so reading one in place of the other gives a different id.
     */
    public static int recyclerViewLastest = 2131297049;
    public static int recyclerViewLatest = 2131297050;
    public static int recyclerViewPeople = 2131297051;
    public static int recyclerView_label = 2131297052;
    public static int recyclerView_recommend = 2131297053;
    public static int recyclerView_search_resul = 2131297054;
    public static int recyclerView_strategy = 2131297055;
    public static int refreshLayout = 2131297056;
    public static int roomRecyclerView = 2131297073;
    /**
     * root (2131297074) and root_layout (2131297076) are distinct, and 2131297075 matches no
     * field.
     */
    public static int root = 2131297074;
    public static int root_layout = 2131297076;
    /**
     * rv_chat, rv_members and rv_strategy_list are consecutive; rv_strategy_list is a different
     * field from recyclerView_strategy (2131297055).
     */
    public static int rv_chat = 2131297083;
    public static int rv_members = 2131297084;
    public static int rv_strategy_list = 2131297085;
    public static int searchBar = 2131297105;
    public static int shrink = 2131297129;
    public static int slidingTabLayout = 2131297135;
    public static int sortTabLayout = 2131297140;
    public static int statusbarutil_fake_status_bar_view = 2131297173;
    public static int statusbarutil_translucent_view = 2131297174;
    public static int subtitle = 2131297180;
    /**
     * The eight sw_ fields take the consecutive values 2131297184 to 2131297191; switch_value,
     * three higher at 2131297194, is not part of that run.
     */
    public static int sw_fullscreen_value = 2131297184;
    public static int sw_hide_handle_value = 2131297185;
    public static int sw_micphone_value = 2131297186;
    public static int sw_network_value = 2131297187;
    public static int sw_vibrate_value = 2131297188;
    public static int sw_yt_hide_handle = 2131297189;
    public static int sw_yt_network = 2131297190;
    public static int sw_yt_vibrate = 2131297191;
    public static int switch_value = 2131297194;
    public static int tabAll = 2131297196;
    public static int tabContainer = 2131297197;
    public static int tabRecent = 2131297199;
    public static int tabRecommend = 2131297200;
    public static int tab_game_archive = 2131297201;
    public static int tab_game_setting = 2131297202;
    public static int tab_game_strategy = 2131297203;
    public static int title = 2131297242;
    /**
     * The tv-prefixed fields run from here to tv_vip_remark at 2131297385, with several single or
     * double gaps such as 2131297291 and 2131297292, or 2131297300.
     */
    public static int tvTabAll = 2131297288;
    public static int tvTabRecent = 2131297289;
    public static int tvTabRecommend = 2131297290;
    public static int tv_account = 2131297293;
    public static int tv_agreement = 2131297294;
    public static int tv_amount = 2131297295;
    /**
     * tv_badge_me (2131297296) and tv_me_badge (2131297329) are different fields 33 apart;
     * swapping the word order in the name selects the other value.
     */
    public static int tv_badge_me = 2131297296;
    public static int tv_bind_text = 2131297297;
    public static int tv_category = 2131297298;
    public static int tv_chat_empty = 2131297299;
    public static int tv_content = 2131297301;
    public static int tv_crossedPrice = 2131297302;
    public static int tv_current_index = 2131297303;
    public static int tv_date = 2131297304;
    public static int tv_day_vip_time = 2131297305;
    public static int tv_desc = 2131297306;
    public static int tv_discount_count_down = 2131297308;
    public static int tv_discount_desc = 2131297309;
    public static int tv_discount_price = 2131297310;
    public static int tv_discount_type = 2131297311;
    public static int tv_drag_queue = 2131297312;
    public static int tv_email_account = 2131297314;
    public static int tv_email_password = 2131297315;
    public static int tv_email_url = 2131297316;
    public static int tv_game_desc = 2131297317;
    public static int tv_game_name = 2131297318;
    public static int tv_game_subTitle = 2131297319;
    public static int tv_history_title = 2131297321;
    public static int tv_index = 2131297322;
    public static int tv_label = 2131297324;
    public static int tv_load_progress = 2131297326;
    public static int tv_logo_desc = 2131297327;
    public static int tv_main_title = 2131297328;
    public static int tv_me_badge = 2131297329;
    public static int tv_member_current = 2131297330;
    public static int tv_member_total = 2131297331;
    public static int tv_more_lastest = 2131297333;
    public static int tv_name = 2131297334;
    public static int tv_network_delay = 2131297335;
    public static int tv_nickname = 2131297336;
    public static int tv_no = 2131297337;
    public static int tv_normal_vip_time = 2131297338;
    public static int tv_org_price = 2131297339;
    public static int tv_password = 2131297340;
    public static int tv_play = 2131297341;
    public static int tv_pos = 2131297342;
    public static int tv_preparing = 2131297343;
    public static int tv_preparing_game_name = 2131297344;
    public static int tv_preparing_status = 2131297345;
    public static int tv_price = 2131297346;
    public static int tv_private_text = 2131297347;
    public static int tv_pwd = 2131297349;
    /**
     * The four tv_queue_up_ fields are consecutive, 2131297350 to 2131297353, while fl_queue_up,
     * btn_exit_queue and btn_queue_logout hold values far below, in their own prefix groups.
     */
    public static int tv_queue_up_current = 2131297350;
    public static int tv_queue_up_title = 2131297351;
    public static int tv_queue_up_total = 2131297352;
    public static int tv_queue_up_wait_min = 2131297353;
    public static int tv_rank = 2131297354;
    public static int tv_real_name_status = 2131297355;
    public static int tv_remain_time = 2131297356;
    public static int tv_room_count = 2131297358;
    public static int tv_room_desc = 2131297359;
    public static int tv_room_id = 2131297360;
    public static int tv_room_status = 2131297361;
    public static int tv_room_title = 2131297362;
    public static int tv_sku_remark = 2131297364;
    public static int tv_star = 2131297365;
    public static int tv_strategy_empty = 2131297367;
    public static int tv_strategy_title = 2131297368;
    public static int tv_subTitle = 2131297369;
    public static int tv_time = 2131297372;
    public static int tv_title = 2131297375;
    public static int tv_tody_time = 2131297376;
    public static int tv_tutorial_content = 2131297377;
    public static int tv_tutorial_title = 2131297378;
    public static int tv_unit = 2131297379;
    public static int tv_user_id = 2131297380;
    public static int tv_user_name = 2131297381;
    public static int tv_user_vip_time = 2131297382;
    public static int tv_value = 2131297383;
    public static int tv_version = 2131297384;
    public static int tv_vip_remark = 2131297385;
    public static int viewPager = 2131297399;
    /**
     * web_strategy and webview are consecutive, and webview holds 2131297420, the highest value in
     * this class, which is still below 2131492892, the lowest in LayoutIds.
     */
    public static int web_strategy = 2131297419;
    public static int webview = 2131297420;
}
