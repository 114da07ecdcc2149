/*
 * Maps drawable resource names to Android's packed 32-bit resource identifiers, one public static
 * final int per name, inside a class that cannot be extended or instantiated from outside. Nothing
 * runs and no state changes. Every field is initialized from an int literal, so each is a
 * compile-time constant that javac copies straight into any class that reads it. All values share
 * the upper half 0x7f08. The lower half is an entry index that starts at 7 and climbs by one per
 * declaration, in the same order as the names, which are sorted by ASCII character code.
 */
package com.melsalio.recovery;

/**
 * Declared final, with only a private constructor, so the type is purely a namespace for the
 * constants below. The dollar sign is an ordinary Java identifier character, so source code refers
 * to the class by exactly this name.
 */
public final class R$drawable {
    /**
     * Reading the packed form from the top byte down: 0x7f is the package byte, 0x08 is the type
     * byte, and the low 16 bits, 0x0007, give entry index 7, the smallest index in this class.
     * Because the top byte 0x7f is below 0x80, every value here is a positive int with no sign
     * issues.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    /**
     * This value is exactly one above the previous one: 0x7f080008 minus 0x7f080007 is 1. That
     * step of one holds for each adjacent pair down to the last constant, so any value can be
     * checked by counting declarations from a known one.
     */
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    /**
     * Shows how the ordering treats a name that extends another. abc_btn_check_material is a
     * prefix of this name, so the shorter name sorts first and takes 0x7f08000a, and this one
     * takes 0x7f08000b.
     */
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_voice_search_api_material = 0x7f080028;
    public static final int abc_item_background_holo_dark = 0x7f080029;
    public static final int abc_item_background_holo_light = 0x7f08002a;
    public static final int abc_list_divider_material = 0x7f08002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
    public static final int abc_list_focused_holo = 0x7f08002d;
    public static final int abc_list_longpressed_holo = 0x7f08002e;
    public static final int abc_list_pressed_holo_dark = 0x7f08002f;
    public static final int abc_list_pressed_holo_light = 0x7f080030;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
    public static final int abc_list_selector_holo_dark = 0x7f080035;
    public static final int abc_list_selector_holo_light = 0x7f080036;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
    public static final int abc_popup_background_mtrl_mult = 0x7f080038;
    public static final int abc_ratingbar_indicator_material = 0x7f080039;
    public static final int abc_ratingbar_material = 0x7f08003a;
    public static final int abc_ratingbar_small_material = 0x7f08003b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
    public static final int abc_seekbar_thumb_material = 0x7f080041;
    public static final int abc_seekbar_tick_mark_material = 0x7f080042;
    public static final int abc_seekbar_track_material = 0x7f080043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
    public static final int abc_spinner_textfield_background_material = 0x7f080045;
    public static final int abc_star_black_48dp = 0x7f080046;
    public static final int abc_star_half_black_48dp = 0x7f080047;
    public static final int abc_switch_thumb_material = 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    public static final int abc_tab_indicator_material = 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    public static final int abc_text_cursor_material = 0x7f08004c;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;
    public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;
    /**
     * Sorts after the three abc_text_select_handle names because, comparing abc_text_ with
     * abc_textf, the underscore (0x5F) is lower than the letter f (0x66). The order follows
     * character codes, not word boundaries.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_material = 0x7f080054;
    /**
     * Closes the run of names that begin with abc_. It covers indices 7 through 0x55 (85), which
     * is 85 - 7 + 1 = 79 constants with no gaps.
     */
    public static final int abc_vector_test = 0x7f080055;
    /**
     * Like every constant here, this is a constant variable under the Java language rules. Classes
     * compiled against it embed 0x7f080056 directly, so editing the value here does not change
     * what already-compiled callers use until they are rebuilt. The same property lets it serve as
     * a switch case label.
     */
    public static final int agreement_checked = 0x7f080056;
    public static final int agreement_selector = 0x7f080057;
    public static final int avd_hide_password = 0x7f080058;
    public static final int avd_show_password = 0x7f080059;
    /**
     * Comes before the bg_ names because its second character, a (0x61), is below g (0x67). Its
     * index is 0x5a, which is 90.
     */
    public static final int background = 0x7f08005a;
    /**
     * Opens the bg_ run, indices 0x5b through 0x82 (91 to 130), for 40 constants. All of them
     * precede the bga_ names because underscore (0x5F) is lower than a (0x61) at the third
     * character.
     */
    public static final int bg_action_bar = 0x7f08005b;
    public static final int bg_arc = 0x7f08005c;
    public static final int bg_backup_recovery = 0x7f08005d;
    public static final int bg_button_circle = 0x7f08005e;
    public static final int bg_button_primary = 0x7f08005f;
    public static final int bg_button_restore = 0x7f080060;
    public static final int bg_button_restore_disabled = 0x7f080061;
    public static final int bg_button_submit = 0x7f080062;
    public static final int bg_check_order_shape = 0x7f080063;
    public static final int bg_copy_shape = 0x7f080064;
    public static final int bg_deep_scan_shape = 0x7f080065;
    public static final int bg_dialog = 0x7f080066;
    public static final int bg_dialog_cancel = 0x7f080067;
    public static final int bg_dialog_cancel_no_radius = 0x7f080068;
    public static final int bg_dialog_dark = 0x7f080069;
    public static final int bg_dialog_done = 0x7f08006a;
    public static final int bg_dialog_done_no_radius = 0x7f08006b;
    public static final int bg_image = 0x7f08006c;
    public static final int bg_item_picture_and_video = 0x7f08006d;
    public static final int bg_mask_picture = 0x7f08006e;
    public static final int bg_message_he = 0x7f08006f;
    public static final int bg_message_my = 0x7f080070;
    public static final int bg_message_tips = 0x7f080071;
    public static final int bg_open_wechat_shape = 0x7f080072;
    public static final int bg_pay = 0x7f080073;
    public static final int bg_pay_normal = 0x7f080074;
    public static final int bg_pay_select = 0x7f080075;
    public static final int bg_pictures_item_selected = 0x7f080076;
    public static final int bg_progress_bar = 0x7f080077;
    public static final int bg_progress_bar_progress = 0x7f080078;
    public static final int bg_recommond = 0x7f080079;
    public static final int bg_recovery = 0x7f08007a;
    public static final int bg_restore_footer = 0x7f08007b;
    public static final int bg_shadow = 0x7f08007c;
    public static final int bg_steps_title = 0x7f08007d;
    public static final int bg_tabbar_shadow = 0x7f08007e;
    public static final int bg_time = 0x7f08007f;
    public static final int bg_toolbar_color_title = 0x7f080080;
    public static final int bg_weixin_pay = 0x7f080081;
    public static final int bg_white = 0x7f080082;
    /**
     * The four bga_ constants take indices 0x83 through 0x86 (131 to 134), before the btn_ names,
     * since a (0x61) is lower than t (0x74) at the second character.
     */
    public static final int bga_banner_point_disabled = 0x7f080083;
    public static final int bga_banner_point_enabled = 0x7f080084;
    public static final int bga_banner_selector_point_hollow = 0x7f080085;
    public static final int bga_banner_selector_point_solid = 0x7f080086;
    /**
     * The btn_ names take indices 0x87 through 0x8f (135 to 143), nine constants. Within them,
     * each name that extends another by an _animation suffix sorts after the shorter name it
     * extends.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080087;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080088;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080089;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08008a;
    public static final int btn_login = 0x7f08008b;
    public static final int btn_radio_off_mtrl = 0x7f08008c;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08008d;
    public static final int btn_radio_on_mtrl = 0x7f08008e;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08008f;
    public static final int category_checked_shape = 0x7f080090;
    public static final int category_unchecked_shape = 0x7f080091;
    /**
     * The corners2_ names take 0x92 through 0x94, ahead of corners30_gray at 0x95, because the
     * character 2 (0x32) precedes 3 (0x33). Digits compare as characters, not as the numbers 2 and
     * 30.
     */
    public static final int corners2_soild_blue_bg = 0x7f080092;
    public static final int corners2_soild_red_bg = 0x7f080093;
    public static final int corners2_stroke1_red = 0x7f080094;
    public static final int corners30_gray = 0x7f080095;
    /**
     * The design_ names fill indices 0x96 through 0x9b (150 to 155), six constants, followed
     * directly by divider_item at 0x9c.
     */
    public static final int design_bottom_navigation_item_background = 0x7f080096;
    public static final int design_fab_background = 0x7f080097;
    public static final int design_ic_visibility = 0x7f080098;
    public static final int design_ic_visibility_off = 0x7f080099;
    public static final int design_password_eye = 0x7f08009a;
    public static final int design_snackbar_background = 0x7f08009b;
    public static final int divider_item = 0x7f08009c;
    public static final int edittext = 0x7f08009d;
    public static final int gogo_pay_shape = 0x7f08009e;
    /**
     * The home_weixin_ names take indices 0x9f through 0xa4 (159 to 164), six constants ordered
     * alphabetically by their last word.
     */
    public static final int home_weixin_document = 0x7f08009f;
    public static final int home_weixin_friend = 0x7f0800a0;
    public static final int home_weixin_message = 0x7f0800a1;
    public static final int home_weixin_picture = 0x7f0800a2;
    public static final int home_weixin_video = 0x7f0800a3;
    public static final int home_weixin_voice = 0x7f0800a4;
    /**
     * The ic_ names take indices 0xa5 through 0xb4 (165 to 180), 16 constants. They come before
     * every icon_ name because at the third character the underscore (0x5F) is lower than o
     * (0x6F).
     */
    public static final int ic_back = 0x7f0800a5;
    public static final int ic_calendar_black_24dp = 0x7f0800a6;
    public static final int ic_clear_black_24dp = 0x7f0800a7;
    public static final int ic_edit_black_24dp = 0x7f0800a8;
    public static final int ic_keyboard_arrow_left_black_24dp = 0x7f0800a9;
    public static final int ic_keyboard_arrow_right_black_24dp = 0x7f0800aa;
    public static final int ic_launcher_background = 0x7f0800ab;
    public static final int ic_launcher_foreground = 0x7f0800ac;
    public static final int ic_loading_ing = 0x7f0800ad;
    public static final int ic_menu_arrow_down_black_24dp = 0x7f0800ae;
    public static final int ic_menu_arrow_up_black_24dp = 0x7f0800af;
    public static final int ic_mtrl_checked_circle = 0x7f0800b0;
    public static final int ic_mtrl_chip_checked_black = 0x7f0800b1;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0800b2;
    public static final int ic_mtrl_chip_close_circle = 0x7f0800b3;
    public static final int ic_set = 0x7f0800b4;
    /**
     * Opens the largest run, the icon_ names, at indices 0xb5 through 0x110 (181 to 272). That is
     * 272 - 181 + 1 = 92 constants.
     */
    public static final int icon_about_us = 0x7f0800b5;
    public static final int icon_agreement_checked = 0x7f0800b6;
    public static final int icon_agreement_unchecked = 0x7f0800b7;
    public static final int icon_alipay = 0x7f0800b8;
    public static final int icon_alipay_white = 0x7f0800b9;
    public static final int icon_all_selected = 0x7f0800ba;
    public static final int icon_all_unselected = 0x7f0800bb;
    public static final int icon_audio = 0x7f0800bc;
    public static final int icon_avatar = 0x7f0800bd;
    public static final int icon_back_dark = 0x7f0800be;
    public static final int icon_back_light = 0x7f0800bf;
    public static final int icon_checked = 0x7f0800c0;
    public static final int icon_close = 0x7f0800c1;
    public static final int icon_countdown = 0x7f0800c2;
    public static final int icon_cs = 0x7f0800c3;
    public static final int icon_delete = 0x7f0800c4;
    public static final int icon_diamond = 0x7f0800c5;
    public static final int icon_doc = 0x7f0800c6;
    public static final int icon_dot = 0x7f0800c7;
    public static final int icon_faq = 0x7f0800c8;
    public static final int icon_fee = 0x7f0800c9;
    public static final int icon_feedback = 0x7f0800ca;
    public static final int icon_help = 0x7f0800cb;
    public static final int icon_hot = 0x7f0800cc;
    /**
     * Placed by the letters after icon_. Here i (0x69) falls between the h of icon_hot and the l
     * of icon_left_arrow, which gives index 0xcd (205).
     */
    public static final int icon_icon_picture_and_video_unselected = 0x7f0800cd;
    public static final int icon_left_arrow = 0x7f0800ce;
    public static final int icon_notes = 0x7f0800cf;
    public static final int icon_notice = 0x7f0800d0;
    public static final int icon_notice_white = 0x7f0800d1;
    public static final int icon_notification = 0x7f0800d2;
    public static final int icon_online_customer_service = 0x7f0800d3;
    public static final int icon_pause = 0x7f0800d4;
    public static final int icon_pay_channel_checked = 0x7f0800d5;
    public static final int icon_pay_channel_unchecked = 0x7f0800d6;
    public static final int icon_pay_checked = 0x7f0800d7;
    public static final int icon_pay_online_service = 0x7f0800d8;
    public static final int icon_pay_unchecked = 0x7f0800d9;
    public static final int icon_pdf = 0x7f0800da;
    public static final int icon_phone = 0x7f0800db;
    public static final int icon_picture_and_video_selected = 0x7f0800dc;
    public static final int icon_picture_other = 0x7f0800dd;
    public static final int icon_picture_video_selected = 0x7f0800de;
    public static final int icon_picture_video_unselected = 0x7f0800df;
    public static final int icon_play = 0x7f0800e0;
    public static final int icon_ppt = 0x7f0800e1;
    public static final int icon_pricing_delete = 0x7f0800e2;
    public static final int icon_pricing_documents = 0x7f0800e3;
    public static final int icon_pricing_photos = 0x7f0800e4;
    public static final int icon_pricing_videos = 0x7f0800e5;
    public static final int icon_pricing_voices = 0x7f0800e6;
    public static final int icon_pricing_weixin_friends = 0x7f0800e7;
    public static final int icon_pricing_weixin_messages = 0x7f0800e8;
    public static final int icon_privacy_policy = 0x7f0800e9;
    public static final int icon_restored = 0x7f0800ea;
    public static final int icon_right_arrow = 0x7f0800eb;
    public static final int icon_scan_code = 0x7f0800ec;
    public static final int icon_step_current = 0x7f0800ed;
    public static final int icon_step_current_dot = 0x7f0800ee;
    public static final int icon_step_done = 0x7f0800ef;
    public static final int icon_step_loading = 0x7f0800f0;
    public static final int icon_step_next = 0x7f0800f1;
    public static final int icon_step_next_dot = 0x7f0800f2;
    public static final int icon_step_prev = 0x7f0800f3;
    public static final int icon_step_prev_dot = 0x7f0800f4;
    public static final int icon_tabbar_home = 0x7f0800f5;
    public static final int icon_tabbar_home_selected = 0x7f0800f6;
    public static final int icon_tabbar_my = 0x7f0800f7;
    public static final int icon_tabbar_my_selected = 0x7f0800f8;
    public static final int icon_tabbar_orders = 0x7f0800f9;
    public static final int icon_tabbar_orders_selected = 0x7f0800fa;
    public static final int icon_tabbar_posts = 0x7f0800fb;
    public static final int icon_tabbar_posts_selected = 0x7f0800fc;
    public static final int icon_test = 0x7f0800fd;
    public static final int icon_tips = 0x7f0800fe;
    public static final int icon_txt = 0x7f0800ff;
    public static final int icon_unchecked = 0x7f080100;
    public static final int icon_unknown = 0x7f080101;
    public static final int icon_user_agreement = 0x7f080102;
    public static final int icon_voice = 0x7f080103;
    public static final int icon_weixin = 0x7f080104;
    public static final int icon_weixin_contacts_checked = 0x7f080105;
    public static final int icon_weixin_contacts_unchecked = 0x7f080106;
    public static final int icon_weixin_files_checked = 0x7f080107;
    public static final int icon_weixin_files_unchecked = 0x7f080108;
    public static final int icon_weixin_messages_checked = 0x7f080109;
    public static final int icon_weixin_messages_unchecked = 0x7f08010a;
    public static final int icon_weixin_pay = 0x7f08010b;
    public static final int icon_weixin_photos_checked = 0x7f08010c;
    public static final int icon_weixin_photos_unchecked = 0x7f08010d;
    public static final int icon_weixin_white = 0x7f08010e;
    public static final int icon_xls = 0x7f08010f;
    /**
     * Entry index 0x110 (272) is the first to need a third hexadecimal digit. The packing does not
     * change: the type byte stays 0x08 because the entry field is 16 bits wide and holds indices
     * up to 0xffff.
     */
    public static final int icon_zip = 0x7f080110;
    /**
     * The image_ names take indices 0x111 through 0x120 (273 to 288), 16 constants. image_banner
     * precedes image_banner1 and image_banner2 by the prefix rule.
     */
    public static final int image_banner = 0x7f080111;
    public static final int image_banner1 = 0x7f080112;
    public static final int image_banner2 = 0x7f080113;
    public static final int image_disk = 0x7f080114;
    public static final int image_error_message_expression = 0x7f080115;
    public static final int image_error_message_picture = 0x7f080116;
    public static final int image_error_message_video = 0x7f080117;
    public static final int image_magnifier = 0x7f080118;
    public static final int image_my_header = 0x7f080119;
    public static final int image_nothing_messages = 0x7f08011a;
    public static final int image_pay_success = 0x7f08011b;
    public static final int image_picture_mask = 0x7f08011c;
    public static final int image_self_service = 0x7f08011d;
    public static final int image_slogan = 0x7f08011e;
    public static final int image_video_mask = 0x7f08011f;
    public static final int image_weixin_default_avatar = 0x7f080120;
    /**
     * Follows all image_ names because at the third character a (0x61) is lower than g (0x67). It
     * takes index 0x121 (289).
     */
    public static final int img_tip = 0x7f080121;
    public static final int item_background = 0x7f080122;
    public static final int loading_small = 0x7f080123;
    /**
     * The mtrl_ names take indices 0x124 through 0x12c (292 to 300), nine constants.
     * mtrl_dialog_background sorts before mtrl_dropdown_arrow because i (0x69) is lower than r
     * (0x72).
     */
    public static final int mtrl_dialog_background = 0x7f080124;
    public static final int mtrl_dropdown_arrow = 0x7f080125;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080126;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080127;
    public static final int mtrl_ic_cancel = 0x7f080128;
    public static final int mtrl_ic_error = 0x7f080129;
    public static final int mtrl_popupmenu_background = 0x7f08012a;
    public static final int mtrl_popupmenu_background_dark = 0x7f08012b;
    public static final int mtrl_tabs_default_indicator = 0x7f08012c;
    public static final int navigation_empty_icon = 0x7f08012d;
    /**
     * The notification_ names take 0x12e through 0x139 (302 to 313), 12 constants.
     * notify_panel_notification_icon_bg follows at 0x13a because after the shared letters notif, i
     * (0x69) is lower than y (0x79).
     */
    public static final int notification_action_background = 0x7f08012e;
    public static final int notification_background = 0x7f08012f;
    public static final int notification_bg = 0x7f080130;
    public static final int notification_bg_low = 0x7f080131;
    public static final int notification_bg_low_normal = 0x7f080132;
    public static final int notification_bg_low_pressed = 0x7f080133;
    public static final int notification_bg_normal = 0x7f080134;
    public static final int notification_bg_normal_pressed = 0x7f080135;
    public static final int notification_icon_background = 0x7f080136;
    public static final int notification_template_icon_bg = 0x7f080137;
    public static final int notification_template_icon_low_bg = 0x7f080138;
    public static final int notification_tile_bg = 0x7f080139;
    public static final int notify_panel_notification_icon_bg = 0x7f08013a;
    public static final int pay_selector = 0x7f08013b;
    /**
     * Opens the picture_ run, indices 0x13c through 0x18b (316 to 395), for 80 constants. Each
     * name that extends another, such as picture_icon_def_qq after picture_icon_def, comes right
     * after the shorter one.
     */
    public static final int picture_album_bg = 0x7f08013c;
    public static final int picture_anim_progress = 0x7f08013d;
    public static final int picture_audio_placeholder = 0x7f08013e;
    public static final int picture_btn_bottom_selector = 0x7f08013f;
    public static final int picture_btn_left_bottom_selector = 0x7f080140;
    public static final int picture_btn_left_false = 0x7f080141;
    public static final int picture_btn_left_true = 0x7f080142;
    public static final int picture_btn_music_shape = 0x7f080143;
    public static final int picture_btn_right_bottom_selector = 0x7f080144;
    public static final int picture_btn_right_false = 0x7f080145;
    public static final int picture_btn_right_true = 0x7f080146;
    public static final int picture_check_green = 0x7f080147;
    public static final int picture_checkbox_num_selector = 0x7f080148;
    public static final int picture_checkbox_selector = 0x7f080149;
    public static final int picture_dialog_custom_bg = 0x7f08014a;
    public static final int picture_dialog_shadow = 0x7f08014b;
    public static final int picture_gif_tag = 0x7f08014c;
    public static final int picture_ic_camera = 0x7f08014d;
    public static final int picture_ic_flash_auto = 0x7f08014e;
    public static final int picture_ic_flash_off = 0x7f08014f;
    public static final int picture_ic_flash_on = 0x7f080150;
    public static final int picture_icon_arrow_down = 0x7f080151;
    public static final int picture_icon_arrow_up = 0x7f080152;
    public static final int picture_icon_audio = 0x7f080153;
    public static final int picture_icon_audio_bg = 0x7f080154;
    public static final int picture_icon_back = 0x7f080155;
    public static final int picture_icon_back_arrow = 0x7f080156;
    public static final int picture_icon_black_delete = 0x7f080157;
    public static final int picture_icon_blue_org_normal = 0x7f080158;
    public static final int picture_icon_camera = 0x7f080159;
    public static final int picture_icon_check = 0x7f08015a;
    public static final int picture_icon_checked = 0x7f08015b;
    public static final int picture_icon_close = 0x7f08015c;
    public static final int picture_icon_data_error = 0x7f08015d;
    public static final int picture_icon_def = 0x7f08015e;
    public static final int picture_icon_def_qq = 0x7f08015f;
    public static final int picture_icon_delete = 0x7f080160;
    public static final int picture_icon_delete_photo = 0x7f080161;
    public static final int picture_icon_grey_org_normal = 0x7f080162;
    public static final int picture_icon_more = 0x7f080163;
    public static final int picture_icon_no_data = 0x7f080164;
    public static final int picture_icon_orange_arrow_down = 0x7f080165;
    public static final int picture_icon_orange_arrow_up = 0x7f080166;
    public static final int picture_icon_org_normal = 0x7f080167;
    public static final int picture_icon_org_selected = 0x7f080168;
    public static final int picture_icon_placeholder = 0x7f080169;
    public static final int picture_icon_progress = 0x7f08016a;
    public static final int picture_icon_sel = 0x7f08016b;
    public static final int picture_icon_sel_qq = 0x7f08016c;
    public static final int picture_icon_shadow_bg = 0x7f08016d;
    public static final int picture_icon_video = 0x7f08016e;
    public static final int picture_icon_video_play = 0x7f08016f;
    public static final int picture_icon_warning = 0x7f080170;
    public static final int picture_icon_wechat_check = 0x7f080171;
    public static final int picture_icon_wechat_down = 0x7f080172;
    public static final int picture_icon_wechat_up = 0x7f080173;
    public static final int picture_image_placeholder = 0x7f080174;
    public static final int picture_item_select_bg = 0x7f080175;
    public static final int picture_layer_progress = 0x7f080176;
    public static final int picture_num_oval = 0x7f080177;
    public static final int picture_num_oval_blue = 0x7f080178;
    public static final int picture_num_oval_blue_def = 0x7f080179;
    public static final int picture_orange_oval = 0x7f08017a;
    public static final int picture_original_blue_checkbox = 0x7f08017b;
    public static final int picture_original_checkbox = 0x7f08017c;
    public static final int picture_original_wechat_checkbox = 0x7f08017d;
    public static final int picture_original_wechat_normal = 0x7f08017e;
    public static final int picture_original_wechat_selected = 0x7f08017f;
    public static final int picture_preview_gallery_border_bg = 0x7f080180;
    public static final int picture_sb_thumb = 0x7f080181;
    public static final int picture_seek_bar_thumb_normal = 0x7f080182;
    public static final int picture_seek_bar_thumb_pressed = 0x7f080183;
    public static final int picture_send_button_bg = 0x7f080184;
    public static final int picture_send_button_default_bg = 0x7f080185;
    public static final int picture_view_normal = 0x7f080186;
    public static final int picture_view_press = 0x7f080187;
    public static final int picture_wechat_num_oval_normal = 0x7f080188;
    public static final int picture_wechat_num_oval_selected = 0x7f080189;
    public static final int picture_wechat_num_selector = 0x7f08018a;
    public static final int picture_wechat_select_cb = 0x7f08018b;
    /**
     * The recovery_ names take indices 0x18c through 0x190 (396 to 400), five constants, sorted by
     * the word after recovery_.
     */
    public static final int recovery_deep_scan = 0x7f08018c;
    public static final int recovery_hint = 0x7f08018d;
    public static final int recovery_locked = 0x7f08018e;
    public static final int recovery_sort = 0x7f08018f;
    public static final int recovery_vip_scan_icon = 0x7f080190;
    /**
     * The selector_ names take indices 0x191 through 0x19c (401 to 412), 12 constants.
     * selector_checkbox precedes selector_checkbox_all_select because the shorter name is a prefix
     * of the longer one.
     */
    public static final int selector_checkbox = 0x7f080191;
    public static final int selector_checkbox_all_select = 0x7f080192;
    public static final int selector_guide_62gray = 0x7f080193;
    public static final int selector_progress_bar = 0x7f080194;
    public static final int selector_tabbar_home = 0x7f080195;
    public static final int selector_tabbar_my = 0x7f080196;
    public static final int selector_tabbar_order = 0x7f080197;
    public static final int selector_tabbar_post = 0x7f080198;
    public static final int selector_tabbar_text_color = 0x7f080199;
    public static final int selector_weixin_tabbar_contacts = 0x7f08019a;
    public static final int selector_weixin_tabbar_messages = 0x7f08019b;
    public static final int selector_weixin_tabbar_text_color = 0x7f08019c;
    /**
     * The shape_ names take indices 0x19d through 0x1a1 (413 to 417), five constants, just before
     * the splash names, because h (0x68) is lower than p (0x70).
     */
    public static final int shape_bg_button = 0x7f08019d;
    public static final int shape_bg_copy = 0x7f08019e;
    public static final int shape_bg_copy_gray = 0x7f08019f;
    public static final int shape_bg_edit = 0x7f0801a0;
    public static final int shape_dialog_bg = 0x7f0801a1;
    /**
     * The 16 splash_appicon_with_name constants take 0x1a2 through 0x1b1 (418 to 433) in character
     * order, not numeric order. The bare name comes first, then suffix 1, then 10 through 15, then
     * 2 through 9.
     */
    public static final int splash_appicon_with_name = 0x7f0801a2;
    public static final int splash_appicon_with_name1 = 0x7f0801a3;
    public static final int splash_appicon_with_name10 = 0x7f0801a4;
    public static final int splash_appicon_with_name11 = 0x7f0801a5;
    public static final int splash_appicon_with_name12 = 0x7f0801a6;
    public static final int splash_appicon_with_name13 = 0x7f0801a7;
    public static final int splash_appicon_with_name14 = 0x7f0801a8;
    public static final int splash_appicon_with_name15 = 0x7f0801a9;
    /**
     * Follows the suffix-15 name at 0x1a9 and takes 0x1aa (426), because at the first differing
     * character 2 (0x32) beats 1 (0x31), whatever the lengths of the suffixes.
     */
    public static final int splash_appicon_with_name2 = 0x7f0801aa;
    public static final int splash_appicon_with_name3 = 0x7f0801ab;
    public static final int splash_appicon_with_name4 = 0x7f0801ac;
    public static final int splash_appicon_with_name5 = 0x7f0801ad;
    public static final int splash_appicon_with_name6 = 0x7f0801ae;
    public static final int splash_appicon_with_name7 = 0x7f0801af;
    public static final int splash_appicon_with_name8 = 0x7f0801b0;
    public static final int splash_appicon_with_name9 = 0x7f0801b1;
    /**
     * Takes index 0x1b2 (434). The three names after it, toast_frame and the two tooltip_frame
     * names, occupy 0x1b3 through 0x1b5.
     */
    public static final int test_custom_background = 0x7f0801b2;
    public static final int toast_frame = 0x7f0801b3;
    public static final int tooltip_frame_dark = 0x7f0801b4;
    public static final int tooltip_frame_light = 0x7f0801b5;
    /**
     * The ucrop_ names take indices 0x1b6 through 0x1cb (438 to 459), 22 constants. ucrop_crop
     * comes before ucrop_gif_bg because c (0x63) is lower than g (0x67).
     */
    public static final int ucrop_crop = 0x7f0801b6;
    public static final int ucrop_gif_bg = 0x7f0801b7;
    public static final int ucrop_ic_angle = 0x7f0801b8;
    public static final int ucrop_ic_crop = 0x7f0801b9;
    public static final int ucrop_ic_crop_unselected = 0x7f0801ba;
    public static final int ucrop_ic_cross = 0x7f0801bb;
    public static final int ucrop_ic_default_video = 0x7f0801bc;
    public static final int ucrop_ic_done = 0x7f0801bd;
    public static final int ucrop_ic_next = 0x7f0801be;
    public static final int ucrop_ic_reset = 0x7f0801bf;
    public static final int ucrop_ic_rotate = 0x7f0801c0;
    public static final int ucrop_ic_rotate_unselected = 0x7f0801c1;
    public static final int ucrop_ic_scale = 0x7f0801c2;
    public static final int ucrop_ic_scale_unselected = 0x7f0801c3;
    public static final int ucrop_oval_true = 0x7f0801c4;
    public static final int ucrop_rotate = 0x7f0801c5;
    public static final int ucrop_scale = 0x7f0801c6;
    public static final int ucrop_shadow_upside = 0x7f0801c7;
    public static final int ucrop_vector_ic_crop = 0x7f0801c8;
    public static final int ucrop_vector_loader = 0x7f0801c9;
    public static final int ucrop_vector_loader_animated = 0x7f0801ca;
    public static final int ucrop_wrapper_controls_shape = 0x7f0801cb;
    /**
     * Follows the ucrop_ names because at the second character i (0x69) is higher than c (0x63).
     * It takes index 0x1cc (460).
     */
    public static final int uispecs_menu_close = 0x7f0801cc;
    /**
     * Highest value in the class, with entry index 0x01cd = 461. Counting from the first constant
     * at index 7 gives 461 - 7 + 1 = 455 constants, and because the values strictly increase, no
     * two names share a value.
     */
    public static final int uispecs_shape_loading_radius_8 = 0x7f0801cd;

    /**
     * Private and empty, so no code outside the class can create an instance. None is needed,
     * because every member is static.
     */
    private R$drawable() {}
}
