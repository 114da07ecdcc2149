/*
 * Holds one public static final int for each of 388 color names, so other code can name a color by
 * a constant instead of writing the number. The class has no state and no methods. The private
 * constructor means it is used only through its static fields. The values run without gaps from
 * 2131099648 to 2131100035, and no two are equal. They are numbered in the character-code order of
 * the names, uppercase before lowercase, not in the order the fields are declared.
 */
package com.melsalio.recovery;

public final class R$color {

    /**
     * The lowercase names start at 2131099652, four above the lowest value. The four uppercase
     * names declared at the end sort ahead of them and take 2131099648 through 2131099651.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099652;
    public static final int abc_background_cache_hint_selector_material_light = 2131099653;
    public static final int abc_btn_colored_borderless_text_material = 2131099654;
    public static final int abc_btn_colored_text_material = 2131099655;
    public static final int abc_color_highlight_material = 2131099656;
    public static final int abc_decor_view_status_guard = 2131099657;
    public static final int abc_decor_view_status_guard_light = 2131099658;
    public static final int abc_hint_foreground_material_dark = 2131099659;
    public static final int abc_hint_foreground_material_light = 2131099660;
    public static final int abc_primary_text_disable_only_material_dark = 2131099661;
    public static final int abc_primary_text_disable_only_material_light = 2131099662;
    public static final int abc_primary_text_material_dark = 2131099663;
    public static final int abc_primary_text_material_light = 2131099664;
    public static final int abc_search_url_text = 2131099665;
    public static final int abc_search_url_text_normal = 2131099666;
    public static final int abc_search_url_text_pressed = 2131099667;
    public static final int abc_search_url_text_selected = 2131099668;
    public static final int abc_secondary_text_material_dark = 2131099669;
    public static final int abc_secondary_text_material_light = 2131099670;
    public static final int abc_tint_btn_checkable = 2131099671;
    public static final int abc_tint_default = 2131099672;
    public static final int abc_tint_edittext = 2131099673;
    public static final int abc_tint_seek_thumb = 2131099674;
    public static final int abc_tint_spinner = 2131099675;
    public static final int abc_tint_switch_track = 2131099676;
    /**
     * Within a shared prefix, the order is decided character by character. accent_material_light
     * gets 2131099678 and actionBar_backgroundEndColor gets 2131099679 because the third letters,
     * c and t, compare that way.
     */
    public static final int accent_material_dark = 2131099677;
    public static final int accent_material_light = 2131099678;
    /**
     * Names are case-sensitive Java identifiers, so the mixed-case actionBar_ fields must be
     * referenced exactly as written. End sorts before Start, so the End field holds the lower
     * value.
     */
    public static final int actionBar_backgroundEndColor = 2131099679;
    public static final int actionBar_backgroundStartColor = 2131099680;
    /**
     * alpha_30_black and alpha_30_colorPrimary share everything up to the last part. b sorts
     * before c, so black gets 2131099681 and colorPrimary gets the next number.
     */
    public static final int alpha_30_black = 2131099681;
    public static final int alpha_30_colorPrimary = 2131099682;
    public static final int alpha_75_gray = 2131099683;
    public static final int alpha_80_black = 2131099684;
    public static final int androidx_core_ripple_material_light = 2131099685;
    public static final int androidx_core_secondary_text_default_material_light = 2131099686;
    public static final int background_floating_material_dark = 2131099687;
    public static final int background_floating_material_light = 2131099688;
    public static final int background_light_dark = 2131099689;
    public static final int background_material_dark = 2131099690;
    public static final int background_material_light = 2131099691;
    public static final int black = 2131099692;
    public static final int blue = 2131099693;
    public static final int bright_foreground_disabled_material_dark = 2131099694;
    public static final int bright_foreground_disabled_material_light = 2131099695;
    public static final int bright_foreground_inverse_material_dark = 2131099696;
    public static final int bright_foreground_inverse_material_light = 2131099697;
    public static final int bright_foreground_material_dark = 2131099698;
    public static final int bright_foreground_material_light = 2131099699;
    /**
     * Start and end pairs such as btn_dialogDoneStartColor and btn_dialogDoneEndColor are separate
     * constants. Nothing in this class links them, so code that uses one of a pair has to name the
     * other itself.
     */
    public static final int btn_dialogCancelColor = 2131099700;
    public static final int btn_dialogCancelTextColor = 2131099701;
    public static final int btn_dialogDoneEndColor = 2131099702;
    public static final int btn_dialogDoneStartColor = 2131099703;
    public static final int btn_restoredEndColor = 2131099704;
    public static final int btn_restoredStartColor = 2131099705;
    public static final int btn_submit = 2131099706;
    public static final int btn_vip_color_end = 2131099707;
    public static final int btn_vip_color_start = 2131099708;
    public static final int button_material_dark = 2131099709;
    public static final int button_material_light = 2131099710;
    /**
     * cancelButton_textColor sorts after button_material_light because c follows b. It is a
     * different constant from btn_dialogCancelTextColor, which sits among the btn_ entries.
     */
    public static final int cancelButton_textColor = 2131099711;
    public static final int cardview_dark_background = 2131099712;
    public static final int cardview_light_background = 2131099713;
    public static final int cardview_shadow_end_color = 2131099714;
    public static final int cardview_shadow_start_color = 2131099715;
    public static final int checkbox_themeable_attribute_color = 2131099716;
    public static final int collect_bg = 2131099717;
    /**
     * colorAccent through colorToolbarText sort before the color_ entries because uppercase
     * letters have lower character codes than the underscore. That is why colorTransparent
     * (2131099736) sits directly before color_251E42 (2131099737).
     */
    public static final int colorAccent = 2131099718;
    public static final int colorBottomNavigationAccent = 2131099719;
    public static final int colorBottomNavigationActiveColored = 2131099720;
    public static final int colorBottomNavigationDisable = 2131099721;
    public static final int colorBottomNavigationInactive = 2131099722;
    public static final int colorBottomNavigationInactiveColored = 2131099723;
    public static final int colorBottomNavigationNotification = 2131099724;
    public static final int colorBottomNavigationPrimary = 2131099725;
    public static final int colorBottomNavigationPrimaryDark = 2131099726;
    public static final int colorBottomNavigationSelectedBackground = 2131099727;
    public static final int colorControlActivated = 2131099728;
    public static final int colorMsgDefault = 2131099729;
    public static final int colorMsgRecovery = 2131099730;
    public static final int colorMyMsgBackground = 2131099731;
    public static final int colorPrimary = 2131099732;
    public static final int colorPrimaryDark = 2131099733;
    public static final int colorSplashBackground = 2131099734;
    public static final int colorToolbarText = 2131099735;
    public static final int colorTransparent = 2131099736;
    /**
     * The letters and digits in these names only have to form valid identifiers. The values come
     * from the sorted position of the whole name, so color_251E42 is simply 2131099737.
     */
    public static final int color_251E42 = 2131099737;
    public static final int color_3075BFDA = 2131099738;
    public static final int color_395EFF = 2131099739;
    /**
     * These two fields differ only in letter case and are distinct constants. Their values run
     * against declaration order: color_43D3ED is declared second but holds the lower value
     * 2131099740, because uppercase D sorts before lowercase d, and color_43d3ed holds 2131099741.
     * Changing the case of either name in calling code reads the other constant with no compile
     * error.
     */
    public static final int color_43d3ed = 2131099741;
    public static final int color_43D3ED = 2131099740;
    public static final int color_444444 = 2131099742;
    public static final int color_4679B2 = 2131099743;
    public static final int color_74B665 = 2131099744;
    public static final int color_75BFDA = 2131099745;
    public static final int color_83A9FF = 2131099746;
    public static final int color_999999 = 2131099747;
    public static final int color_DEECF7 = 2131099748;
    public static final int color_E9B5FF = 2131099749;
    public static final int color_F35F73 = 2131099750;
    public static final int color_FFB5B5 = 2131099751;
    public static final int color_FFCDB5 = 2131099752;
    public static final int color_bg = 2131099753;
    public static final int color_black = 2131099754;
    public static final int color_dddddd = 2131099755;
    public static final int color_eeeeee = 2131099756;
    public static final int color_f8f8f8 = 2131099757;
    public static final int color_refresh = 2131099758;
    public static final int color_refresh_text = 2131099759;
    public static final int color_title_bar = 2131099760;
    public static final int color_title_bar_ligth = 2131099761;
    /**
     * colorff comes after every color_ entry because f sorts after the underscore, which gives it
     * 2131099762.
     */
    public static final int colorff = 2131099762;
    /**
     * deep_gray comes before deep_gray_2 because a name that is a prefix of another sorts first.
     * The underscore sorts before s, which puts deep_gray_2 ahead of deepskyblue.
     */
    public static final int deep_gray = 2131099763;
    public static final int deep_gray_2 = 2131099764;
    public static final int deepskyblue = 2131099765;
    public static final int defaultDivisionLine = 2131099766;
    public static final int defaultHintText = 2131099767;
    public static final int defaultLinkText = 2131099768;
    public static final int defaultMainText = 2131099769;
    public static final int design_bottom_navigation_shadow_color = 2131099770;
    public static final int design_box_stroke_color = 2131099771;
    /**
     * design_dark_default_ sorts ahead of design_default_ because a comes before e. Each of the 13
     * dark entries has a counterpart with the same suffix exactly 13 values later, for example
     * design_dark_default_color_background at 2131099772 and design_default_color_background at
     * 2131099785.
     */
    public static final int design_dark_default_color_background = 2131099772;
    public static final int design_dark_default_color_error = 2131099773;
    public static final int design_dark_default_color_on_background = 2131099774;
    public static final int design_dark_default_color_on_error = 2131099775;
    public static final int design_dark_default_color_on_primary = 2131099776;
    public static final int design_dark_default_color_on_secondary = 2131099777;
    public static final int design_dark_default_color_on_surface = 2131099778;
    public static final int design_dark_default_color_primary = 2131099779;
    public static final int design_dark_default_color_primary_dark = 2131099780;
    public static final int design_dark_default_color_primary_variant = 2131099781;
    public static final int design_dark_default_color_secondary = 2131099782;
    public static final int design_dark_default_color_secondary_variant = 2131099783;
    public static final int design_dark_default_color_surface = 2131099784;
    public static final int design_default_color_background = 2131099785;
    public static final int design_default_color_error = 2131099786;
    public static final int design_default_color_on_background = 2131099787;
    public static final int design_default_color_on_error = 2131099788;
    public static final int design_default_color_on_primary = 2131099789;
    public static final int design_default_color_on_secondary = 2131099790;
    public static final int design_default_color_on_surface = 2131099791;
    public static final int design_default_color_primary = 2131099792;
    public static final int design_default_color_primary_dark = 2131099793;
    public static final int design_default_color_primary_variant = 2131099794;
    public static final int design_default_color_secondary = 2131099795;
    public static final int design_default_color_secondary_variant = 2131099796;
    public static final int design_default_color_surface = 2131099797;
    public static final int design_error = 2131099798;
    public static final int design_fab_shadow_end_color = 2131099799;
    public static final int design_fab_shadow_mid_color = 2131099800;
    public static final int design_fab_shadow_start_color = 2131099801;
    public static final int design_fab_stroke_end_inner_color = 2131099802;
    public static final int design_fab_stroke_end_outer_color = 2131099803;
    public static final int design_fab_stroke_top_inner_color = 2131099804;
    public static final int design_fab_stroke_top_outer_color = 2131099805;
    public static final int design_icon_tint = 2131099806;
    public static final int design_snackbar_background_color = 2131099807;
    public static final int dim_foreground_disabled_material_dark = 2131099808;
    public static final int dim_foreground_disabled_material_light = 2131099809;
    public static final int dim_foreground_material_dark = 2131099810;
    public static final int dim_foreground_material_light = 2131099811;
    public static final int dividerColor = 2131099812;
    public static final int dodgerblue = 2131099813;
    public static final int error_color_material_dark = 2131099814;
    public static final int error_color_material_light = 2131099815;
    public static final int foreground_material_dark = 2131099816;
    public static final int foreground_material_light = 2131099817;
    public static final int gray = 2131099818;
    public static final int green = 2131099819;
    public static final int highlighted_text_material_dark = 2131099820;
    public static final int highlighted_text_material_light = 2131099821;
    public static final int home_bottom_nav_color = 2131099822;
    public static final int layout_grayColor = 2131099823;
    public static final int light_black = 2131099824;
    public static final int light_colorPrimary = 2131099825;
    public static final int lightgray = 2131099826;
    public static final int longPressBackgroundColor = 2131099827;
    public static final int longPressTextColor = 2131099828;
    /**
     * The material_grey_ entries are ordered as text, not as numbers. material_grey_50
     * (2131099836) falls between material_grey_300 and material_grey_600 because the character 5
     * sorts after 3 and before 6.
     */
    public static final int material_blue_grey_800 = 2131099829;
    public static final int material_blue_grey_900 = 2131099830;
    public static final int material_blue_grey_950 = 2131099831;
    public static final int material_deep_teal_200 = 2131099832;
    public static final int material_deep_teal_500 = 2131099833;
    public static final int material_grey_100 = 2131099834;
    public static final int material_grey_300 = 2131099835;
    public static final int material_grey_50 = 2131099836;
    public static final int material_grey_600 = 2131099837;
    public static final int material_grey_800 = 2131099838;
    public static final int material_grey_850 = 2131099839;
    public static final int material_grey_900 = 2131099840;
    public static final int material_on_background_disabled = 2131099841;
    public static final int material_on_background_emphasis_high_type = 2131099842;
    public static final int material_on_background_emphasis_medium = 2131099843;
    public static final int material_on_primary_disabled = 2131099844;
    public static final int material_on_primary_emphasis_high_type = 2131099845;
    public static final int material_on_primary_emphasis_medium = 2131099846;
    public static final int material_on_surface_disabled = 2131099847;
    public static final int material_on_surface_emphasis_high_type = 2131099848;
    public static final int material_on_surface_emphasis_medium = 2131099849;
    public static final int mediumpurple = 2131099850;
    /**
     * All fields here are compile-time constants, so Java copies their values into every class
     * that reads them. After a value in this class changes, those classes must be recompiled, or
     * they keep the old number.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099851;
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131099852;
    public static final int mtrl_bottom_nav_item_tint = 2131099853;
    public static final int mtrl_bottom_nav_ripple_color = 2131099854;
    public static final int mtrl_btn_bg_color_selector = 2131099855;
    public static final int mtrl_btn_ripple_color = 2131099856;
    public static final int mtrl_btn_stroke_color_selector = 2131099857;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131099858;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099859;
    public static final int mtrl_btn_text_color_disabled = 2131099860;
    public static final int mtrl_btn_text_color_selector = 2131099861;
    public static final int mtrl_btn_transparent_bg_color = 2131099862;
    public static final int mtrl_calendar_item_stroke_color = 2131099863;
    public static final int mtrl_calendar_selected_range = 2131099864;
    public static final int mtrl_card_view_foreground = 2131099865;
    public static final int mtrl_card_view_ripple = 2131099866;
    public static final int mtrl_chip_background_color = 2131099867;
    public static final int mtrl_chip_close_icon_tint = 2131099868;
    public static final int mtrl_chip_ripple_color = 2131099869;
    public static final int mtrl_chip_surface_color = 2131099870;
    public static final int mtrl_chip_text_color = 2131099871;
    public static final int mtrl_choice_chip_background_color = 2131099872;
    public static final int mtrl_choice_chip_ripple_color = 2131099873;
    public static final int mtrl_choice_chip_text_color = 2131099874;
    public static final int mtrl_error = 2131099875;
    public static final int mtrl_extended_fab_bg_color_selector = 2131099876;
    public static final int mtrl_extended_fab_ripple_color = 2131099877;
    public static final int mtrl_extended_fab_text_color_selector = 2131099878;
    public static final int mtrl_fab_ripple_color = 2131099879;
    public static final int mtrl_filled_background_color = 2131099880;
    public static final int mtrl_filled_icon_tint = 2131099881;
    public static final int mtrl_filled_stroke_color = 2131099882;
    public static final int mtrl_indicator_text_color = 2131099883;
    public static final int mtrl_navigation_item_background_color = 2131099884;
    public static final int mtrl_navigation_item_icon_tint = 2131099885;
    public static final int mtrl_navigation_item_text_color = 2131099886;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099887;
    public static final int mtrl_outlined_icon_tint = 2131099888;
    public static final int mtrl_outlined_stroke_color = 2131099889;
    public static final int mtrl_popupmenu_overlay_color = 2131099890;
    public static final int mtrl_scrim_color = 2131099891;
    public static final int mtrl_tabs_colored_ripple_color = 2131099892;
    public static final int mtrl_tabs_icon_color_selector = 2131099893;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131099894;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131099895;
    public static final int mtrl_tabs_ripple_color = 2131099896;
    public static final int mtrl_text_btn_text_color_selector = 2131099897;
    public static final int mtrl_textinput_default_box_stroke_color = 2131099898;
    public static final int mtrl_textinput_disabled_color = 2131099899;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131099900;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131099901;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099902;
    public static final int notification_action_color_filter = 2131099903;
    public static final int notification_icon_bg_color = 2131099904;
    public static final int notification_material_background_media_default_color = 2131099905;
    public static final int orange = 2131099906;
    /**
     * pictureAndVideoSelectedColor (2131099907) sorts before picture_color_20 (2131099908) because
     * uppercase A has a lower character code than the underscore.
     */
    public static final int pictureAndVideoSelectedColor = 2131099907;
    /**
     * picture_color_20 comes before picture_color_20c064 because the shorter name is a prefix of
     * the longer one.
     */
    public static final int picture_color_20 = 2131099908;
    public static final int picture_color_20c064 = 2131099909;
    public static final int picture_color_394a3e = 2131099910;
    public static final int picture_color_4d = 2131099911;
    public static final int picture_color_4e4d4e = 2131099912;
    public static final int picture_color_529BeA = 2131099913;
    public static final int picture_color_53575e = 2131099914;
    public static final int picture_color_66 = 2131099915;
    public static final int picture_color_70 = 2131099916;
    public static final int picture_color_80 = 2131099917;
    public static final int picture_color_9b = 2131099918;
    public static final int picture_color_a83 = 2131099919;
    public static final int picture_color_aab2bd = 2131099920;
    public static final int picture_color_ba3 = 2131099921;
    public static final int picture_color_bfe85d = 2131099922;
    public static final int picture_color_black = 2131099923;
    public static final int picture_color_blue = 2131099924;
    public static final int picture_color_e = 2131099925;
    public static final int picture_color_e0ff6100 = 2131099926;
    public static final int picture_color_eb = 2131099927;
    public static final int picture_color_ec = 2131099928;
    public static final int picture_color_f0 = 2131099929;
    public static final int picture_color_f2 = 2131099930;
    public static final int picture_color_fa = 2131099931;
    public static final int picture_color_fa632d = 2131099932;
    public static final int picture_color_ff572e = 2131099933;
    public static final int picture_color_ffd042 = 2131099934;
    public static final int picture_color_ffe85d = 2131099935;
    public static final int picture_color_grey = 2131099936;
    public static final int picture_color_grey_3e = 2131099937;
    public static final int picture_color_half_grey = 2131099938;
    public static final int picture_color_half_white = 2131099939;
    public static final int picture_color_light_grey = 2131099940;
    /**
     * The bare picture_color_transparent sorts first, then the _e0db and _white variants, holding
     * 2131099941 to 2131099943.
     */
    public static final int picture_color_transparent = 2131099941;
    public static final int picture_color_transparent_e0db = 2131099942;
    public static final int picture_color_transparent_white = 2131099943;
    public static final int picture_color_white = 2131099944;
    public static final int picture_list_text_color = 2131099945;
    public static final int picture_preview_text_color = 2131099946;
    /**
     * The primaryButton_ fields come before primary_dark_material_dark because uppercase B sorts
     * before the underscore.
     */
    public static final int primaryButton_activeEndColor = 2131099947;
    public static final int primaryButton_activeStartColor = 2131099948;
    public static final int primary_dark_material_dark = 2131099949;
    public static final int primary_dark_material_light = 2131099950;
    public static final int primary_material_dark = 2131099951;
    public static final int primary_material_light = 2131099952;
    public static final int primary_text_default_material_dark = 2131099953;
    public static final int primary_text_default_material_light = 2131099954;
    public static final int primary_text_disabled_material_dark = 2131099955;
    public static final int primary_text_disabled_material_light = 2131099956;
    public static final int purple_200 = 2131099957;
    public static final int purple_500 = 2131099958;
    public static final int purple_700 = 2131099959;
    public static final int red = 2131099960;
    public static final int restoreButton_backgroundEndColor = 2131099961;
    public static final int restoreButton_backgroundStartColor = 2131099962;
    public static final int restoreButton_disabledBackgroundColor = 2131099963;
    public static final int ripple_material_dark = 2131099964;
    public static final int ripple_material_light = 2131099965;
    public static final int saveDirBackgroundColor = 2131099966;
    public static final int saveDirTextColor = 2131099967;
    public static final int secondary_text_default_material_dark = 2131099968;
    public static final int secondary_text_default_material_light = 2131099969;
    public static final int secondary_text_disabled_material_dark = 2131099970;
    public static final int secondary_text_disabled_material_light = 2131099971;
    public static final int select_color = 2131099972;
    public static final int shadow_color = 2131099973;
    public static final int status_bar = 2131099974;
    public static final int switch_blue = 2131099975;
    public static final int switch_thumb_disabled_material_dark = 2131099976;
    public static final int switch_thumb_disabled_material_light = 2131099977;
    public static final int switch_thumb_material_dark = 2131099978;
    public static final int switch_thumb_material_light = 2131099979;
    public static final int switch_thumb_normal_material_dark = 2131099980;
    public static final int switch_thumb_normal_material_light = 2131099981;
    public static final int teal_200 = 2131099982;
    public static final int teal_700 = 2131099983;
    public static final int test_mtrl_calendar_day = 2131099984;
    public static final int test_mtrl_calendar_day_selected = 2131099985;
    public static final int theme_body = 2131099986;
    public static final int tooltip_background_dark = 2131099987;
    public static final int tooltip_background_light = 2131099988;
    public static final int transparent = 2131099989;
    /**
     * ucrop_color_ fields are separate from picture_color_ fields with the same suffix. For
     * example, ucrop_color_ba3 is 2131099992 and picture_color_ba3 is 2131099921, so an equal
     * suffix does not mean an equal value.
     */
    public static final int ucrop_color_active_aspect_ratio = 2131099990;
    public static final int ucrop_color_active_controls_color = 2131099991;
    public static final int ucrop_color_ba3 = 2131099992;
    public static final int ucrop_color_black = 2131099993;
    public static final int ucrop_color_blaze_orange = 2131099994;
    public static final int ucrop_color_crop_background = 2131099995;
    public static final int ucrop_color_default_crop_frame = 2131099996;
    public static final int ucrop_color_default_crop_grid = 2131099997;
    public static final int ucrop_color_default_dimmed = 2131099998;
    public static final int ucrop_color_default_logo = 2131099999;
    public static final int ucrop_color_ebony_clay = 2131100000;
    public static final int ucrop_color_ec = 2131100001;
    public static final int ucrop_color_heather = 2131100002;
    public static final int ucrop_color_inactive_aspect_ratio = 2131100003;
    public static final int ucrop_color_inactive_controls_color = 2131100004;
    public static final int ucrop_color_progress_wheel_line = 2131100005;
    public static final int ucrop_color_statusbar = 2131100006;
    public static final int ucrop_color_toolbar = 2131100007;
    public static final int ucrop_color_toolbar_widget = 2131100008;
    public static final int ucrop_color_white = 2131100009;
    public static final int ucrop_color_widget = 2131100010;
    public static final int ucrop_color_widget_active = 2131100011;
    public static final int ucrop_color_widget_background = 2131100012;
    public static final int ucrop_color_widget_rotate_angle = 2131100013;
    public static final int ucrop_color_widget_rotate_mid_line = 2131100014;
    public static final int ucrop_color_widget_text = 2131100015;
    /**
     * ucrop_scale_text_view_selector follows every ucrop_color_ name because s sorts after c.
     */
    public static final int ucrop_scale_text_view_selector = 2131100016;
    public static final int view_bg = 2131100017;
    public static final int w1 = 2131100018;
    public static final int w2 = 2131100019;
    public static final int w3 = 2131100020;
    public static final int w4 = 2131100021;
    public static final int w5 = 2131100022;
    public static final int white = 2131100023;
    public static final int windows_bg = 2131100024;
    public static final int yellow = 2131100025;
    /**
     * The zxing_ fields are the last lowercase block and end at 2131100035, the highest value in
     * the class. The zxing_custom_ variants come first because c sorts before p, r, s, t and v.
     */
    public static final int zxing_custom_possible_result_points = 2131100026;
    public static final int zxing_custom_result_view = 2131100027;
    public static final int zxing_custom_viewfinder_laser = 2131100028;
    public static final int zxing_custom_viewfinder_mask = 2131100029;
    public static final int zxing_possible_result_points = 2131100030;
    public static final int zxing_result_view = 2131100031;
    public static final int zxing_status_text = 2131100032;
    public static final int zxing_transparent = 2131100033;
    public static final int zxing_viewfinder_laser = 2131100034;
    public static final int zxing_viewfinder_mask = 2131100035;
    /**
     * These four are declared last but numbered lowest, 2131099648 to 2131099651. Uppercase names
     * sort ahead of all lowercase ones, so a field's position in the file says nothing about its
     * value.
     */
    public static final int ERROR_COLOR = 2131099648;
    public static final int INFO_COLOR = 2131099649;
    public static final int SUCCESS_COLOR = 2131099650;
    public static final int WARNING_COLOR = 2131099651;

    private R$color() {}
}
