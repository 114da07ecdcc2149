/*
 * Holds 804 public int constants for code that expects an Android view or tag ID. All values share
 * the upper half 0x7f09, and the lower half counts up by one from 0x0000 to 0x0323. The names run
 * in ascending character-code order, so uppercase-led names come first and an underscore sorts
 * after uppercase letters but before lowercase ones. Each field is a static final compile-time
 * constant, so Java copies its number into every class that reads it, and a changed value reaches
 * only recompiled callers. The class has no state and no methods, so there is no call order to
 * follow.
 */
package com.melsalio.recovery;

/**
 * Declared final with only a private constructor, so it can neither be subclassed nor
 * instantiated, and the fields are reached only through the class name. All fields are primitive
 * constants, so reading them does no allocation or lookup at run time. Every value is distinct, so
 * any subset can appear together as case labels in one switch without a duplicate-label error.
 */
public final class R$id {
  /**
   * The first entry: low 16 bits 0x0000 on top of the shared 0x7f090000. Under Android's resource
   * ID layout, the top byte 0x7f marks the application's own package and the next byte 0x09 is the
   * resource type shared by every field here. Each later field adds one, so entry n has the value
   * 0x7f090000 + n. For example, n = 36 gives 0x7f090024.
   */
  public static final int ALT = 0x7f090000;

  /**
   * BOTTOM_END (0x01) comes before BOTTOM_START (0x02) because the names are compared character by
   * character, and at the first difference 'E' (0x45) is lower than 'S' (0x53). The two values are
   * adjacent only because of this ordering. Code must not assume that a START id is always one
   * more or one less than its END partner; TOP_END and TOP_START follow the same rule at 0x1e and
   * 0x1f.
   */
  public static final int BOTTOM_END = 0x7f090001;

  public static final int BOTTOM_START = 0x7f090002;

  /**
   * CTRL (0x03) comes before ChasingDots (0x04) even though both start with 'C'. The second
   * characters decide the order: 'T' is 0x54 and 'h' is 0x68, so the all-caps name wins. This is
   * plain character-code order, not case-insensitive order, and a maintainer who expects
   * alphabetical order ignoring case will misjudge where a name lands and what value it gets.
   */
  public static final int CTRL = 0x7f090003;

  public static final int ChasingDots = 0x7f090004;

  public static final int Circle = 0x7f090005;

  public static final int CubeGrid = 0x7f090006;

  public static final int DoubleBounce = 0x7f090007;

  /**
   * FUNCTION is 0x08. It sits between DoubleBounce (0x07) and FadingCircle (0x09) because 'U'
   * (0x55) is lower than 'a' (0x61). It is a separate constant from any lowercase spelling, and
   * the values carry no link to meaning, only to sorted position.
   */
  public static final int FUNCTION = 0x7f090008;

  public static final int FadingCircle = 0x7f090009;

  public static final int FixedBehind = 0x7f09000a;

  public static final int FixedFront = 0x7f09000b;

  public static final int FoldingCube = 0x7f09000c;

  public static final int META = 0x7f09000d;

  public static final int MULTI = 0x7f09000e;

  public static final int MatchLayout = 0x7f09000f;

  public static final int MultiplePulse = 0x7f090010;

  public static final int MultiplePulseRing = 0x7f090011;

  /**
   * NONE is 0x7f090012, but none further down is 0x7f0901a6. Java names are case-sensitive, so
   * these are two unrelated values 0x194 (404) entries apart. Passing one where the other is
   * expected quietly refers to a different entry instead of failing at compile time.
   */
  public static final int NONE = 0x7f090012;

  /**
   * NO_DEBUG (0x13) follows NONE (0x12): after the shared "NO", '_' (0x5F) is higher than 'N'
   * (0x4E). In the same way MULTI (0x0e) precedes MatchLayout (0x0f), because 'U' (0x55) is lower
   * than 'a' (0x61).
   */
  public static final int NO_DEBUG = 0x7f090013;

  public static final int Pulse = 0x7f090014;

  public static final int PulseRing = 0x7f090015;

  public static final int SHIFT = 0x7f090016;

  public static final int SHOW_ALL = 0x7f090017;

  public static final int SHOW_PATH = 0x7f090018;

  public static final int SHOW_PROGRESS = 0x7f090019;

  /**
   * SINGLE (0x1a) comes before SINGLE_IRREVOCABLY (0x1b) because a name that is a full prefix of
   * another always sorts first. The shorter name ends before the longer one differs from it.
   */
  public static final int SINGLE = 0x7f09001a;

  public static final int SINGLE_IRREVOCABLY = 0x7f09001b;

  /**
   * SYM at 0x1c follows SINGLE_IRREVOCABLY: at the second character, 'Y' (0x59) is higher than 'I'
   * (0x49). Scale at 0x1d follows SYM because 'c' (0x63) is higher than 'Y'.
   */
  public static final int SYM = 0x7f09001c;

  /**
   * Scale is 0x7f09001d, and the lowercase scale later is 0x7f090202, a gap of 0x1e5 (485)
   * entries. As with NONE and none, only the exact spelling tells the two apart, and the compiler
   * cannot catch a mix-up because both are plain ints.
   */
  public static final int Scale = 0x7f09001d;

  public static final int TOP_END = 0x7f09001e;

  public static final int TOP_START = 0x7f09001f;

  public static final int ThreeBounce = 0x7f090020;

  public static final int Translate = 0x7f090021;

  public static final int WanderingCubes = 0x7f090022;

  /**
   * Wave, at 0x23, is the last name that starts with an uppercase letter, so 0x00 through 0x23
   * gives 36 such names. Every name from the next field on starts with a lowercase letter, since
   * 'W' (0x57) is lower than 'a' (0x61).
   */
  public static final int Wave = 0x7f090023;

  /**
   * ablayout, at 0x24 (36), is the first lowercase-led entry. From here to the end, values keep
   * rising by one per field with no gaps. A value can therefore be located by subtracting
   * 0x7f090000 and counting that many fields from ALT.
   */
  public static final int ablayout = 0x7f090024;

  public static final int accelerate = 0x7f090025;

  /**
   * accessibility_action_clickable_span (0x26) comes before the accessibility_custom_action_ group
   * because "action" and "custom" first differ at 'a' (0x61) versus 'c' (0x63).
   */
  public static final int accessibility_action_clickable_span = 0x7f090026;

  /**
   * accessibility_custom_action_0 is 0x27. The 32 numbered names from here on are sorted as text,
   * not as numbers, so their values do not follow the suffix. For example, _1 is 0x28 and _10 is
   * 0x29, but _2 is 0x33. Code must look each one up by name and must not compute the id for
   * suffix n as this value plus n.
   */
  public static final int accessibility_custom_action_0 = 0x7f090027;

  public static final int accessibility_custom_action_1 = 0x7f090028;

  public static final int accessibility_custom_action_10 = 0x7f090029;

  public static final int accessibility_custom_action_11 = 0x7f09002a;

  public static final int accessibility_custom_action_12 = 0x7f09002b;

  public static final int accessibility_custom_action_13 = 0x7f09002c;

  public static final int accessibility_custom_action_14 = 0x7f09002d;

  public static final int accessibility_custom_action_15 = 0x7f09002e;

  public static final int accessibility_custom_action_16 = 0x7f09002f;

  public static final int accessibility_custom_action_17 = 0x7f090030;

  public static final int accessibility_custom_action_18 = 0x7f090031;

  public static final int accessibility_custom_action_19 = 0x7f090032;

  /**
   * accessibility_custom_action_2 is 0x33, after the whole _1x run (_10 to _19 at 0x29 to 0x32).
   * Character by character, "2" follows "19" because '2' (0x32) is higher than '1' (0x31). Worked
   * through: _0 is 0x27, _1 is 0x28, ten _1x names take 0x29 to 0x32, and _2 takes the next slot,
   * 0x33.
   */
  public static final int accessibility_custom_action_2 = 0x7f090033;

  public static final int accessibility_custom_action_20 = 0x7f090034;

  public static final int accessibility_custom_action_21 = 0x7f090035;

  public static final int accessibility_custom_action_22 = 0x7f090036;

  public static final int accessibility_custom_action_23 = 0x7f090037;

  public static final int accessibility_custom_action_24 = 0x7f090038;

  public static final int accessibility_custom_action_25 = 0x7f090039;

  public static final int accessibility_custom_action_26 = 0x7f09003a;

  public static final int accessibility_custom_action_27 = 0x7f09003b;

  public static final int accessibility_custom_action_28 = 0x7f09003c;

  public static final int accessibility_custom_action_29 = 0x7f09003d;

  /**
   * accessibility_custom_action_3 is 0x3e: the _2x group (_20 to _29 at 0x34 to 0x3d) sits between
   * _2 and _3. The same pattern holds for _30 and _31 at 0x3f and 0x40, right after _3.
   */
  public static final int accessibility_custom_action_3 = 0x7f09003e;

  public static final int accessibility_custom_action_30 = 0x7f09003f;

  public static final int accessibility_custom_action_31 = 0x7f090040;

  public static final int accessibility_custom_action_4 = 0x7f090041;

  public static final int accessibility_custom_action_5 = 0x7f090042;

  public static final int accessibility_custom_action_6 = 0x7f090043;

  public static final int accessibility_custom_action_7 = 0x7f090044;

  public static final int accessibility_custom_action_8 = 0x7f090045;

  /**
   * accessibility_custom_action_9 at 0x46 closes the group. Suffixes 0 through 31 fill the 32
   * values from 0x27 to 0x46 inclusive (0x46 - 0x27 + 1 = 32) with no gaps, but in text order.
   * Only _4 to _9 (0x41 to 0x46) happen to be consecutive in both numeric and value order.
   */
  public static final int accessibility_custom_action_9 = 0x7f090046;

  public static final int accordion = 0x7f090047;

  /**
   * action0 (0x48) comes before action_bar (0x49) because '0' (0x30) is lower than '_' (0x5F).
   * Digits always sort ahead of underscores and letters in these names.
   */
  public static final int action0 = 0x7f090048;

  public static final int action_bar = 0x7f090049;

  /**
   * The action_bar_ names run from 0x4a to 0x50 in text order: action_bar_activity_content, then
   * _container, _left_layout, _root, _spinner, _subtitle and _title. The plain action_bar, at
   * 0x49, comes first because it is a prefix of all of them.
   */
  public static final int action_bar_activity_content = 0x7f09004a;

  public static final int action_bar_container = 0x7f09004b;

  public static final int action_bar_left_layout = 0x7f09004c;

  public static final int action_bar_root = 0x7f09004d;

  public static final int action_bar_spinner = 0x7f09004e;

  public static final int action_bar_subtitle = 0x7f09004f;

  public static final int action_bar_title = 0x7f090050;

  public static final int action_container = 0x7f090051;

  public static final int action_context_bar = 0x7f090052;

  public static final int action_divider = 0x7f090053;

  public static final int action_image = 0x7f090054;

  public static final int action_menu_divider = 0x7f090055;

  public static final int action_menu_presenter = 0x7f090056;

  public static final int action_mode_bar = 0x7f090057;

  public static final int action_mode_bar_stub = 0x7f090058;

  public static final int action_mode_close_button = 0x7f090059;

  public static final int action_text = 0x7f09005a;

  public static final int actions = 0x7f09005b;

  public static final int activity_chooser_view_content = 0x7f09005c;

  /**
   * add is 0x5d. Short names hold no special slots; each gets the next free value at its sorted
   * position, the same as longer names.
   */
  public static final int add = 0x7f09005d;

  public static final int agentweb_webview_id = 0x7f09005e;

  public static final int alertTitle = 0x7f09005f;

  public static final int all = 0x7f090060;

  public static final int alpha = 0x7f090061;

  /**
   * always (0x62) follows alpha (0x61): at the third character, 'w' (0x77) is higher than 'p'
   * (0x70). The values show sort position only, so they cannot be used to group related names.
   */
  public static final int always = 0x7f090062;

  public static final int anticipate = 0x7f090063;

  public static final int asConfigured = 0x7f090064;

  public static final int async = 0x7f090065;

  public static final int auto = 0x7f090066;

  public static final int avatar = 0x7f090067;

  public static final int back = 0x7f090068;

  public static final int backup_tutorial = 0x7f090069;

  public static final int banner_indicatorId = 0x7f09006a;

  public static final int barrier = 0x7f09006b;

  public static final int beginning = 0x7f09006c;

  public static final int bg = 0x7f09006d;

  public static final int blocking = 0x7f09006e;

  public static final int bottom = 0x7f09006f;

  /**
   * bottomLine (0x70) and bottom_line (0x71) are different constants. After "bottom", 'L' (0x4C)
   * is lower than '_' (0x5F), so the camel-case form comes first. Referring to the wrong spelling
   * gives an id one away, which no compile-time check will notice.
   */
  public static final int bottomLine = 0x7f090070;

  public static final int bottom_line = 0x7f090071;

  /**
   * The bottom_navigation_ names take 0x72 to 0x78 as one run, because they share a long prefix
   * and no other name falls between them in sort order.
   */
  public static final int bottom_navigation_container = 0x7f090072;

  public static final int bottom_navigation_item_icon = 0x7f090073;

  public static final int bottom_navigation_item_title = 0x7f090074;

  public static final int bottom_navigation_notification = 0x7f090075;

  public static final int bottom_navigation_small_container = 0x7f090076;

  public static final int bottom_navigation_small_item_icon = 0x7f090077;

  public static final int bottom_navigation_small_item_title = 0x7f090078;

  public static final int bounce = 0x7f090079;

  /**
   * btnCheck (0x7a) and btnOk (0x7b) come before btn_cancel (0x7c), because uppercase 'C' and 'O'
   * are lower than '_'. btnCheck and btn_check (0x7e) are separate values two apart, with
   * btn_category in between.
   */
  public static final int btnCheck = 0x7f09007a;

  public static final int btnOk = 0x7f09007b;

  public static final int btn_cancel = 0x7f09007c;

  public static final int btn_category = 0x7f09007d;

  public static final int btn_check = 0x7f09007e;

  public static final int btn_check_order = 0x7f09007f;

  public static final int btn_commit = 0x7f090080;

  public static final int btn_confirm = 0x7f090081;

  public static final int btn_copy = 0x7f090082;

  public static final int btn_download_img = 0x7f090083;

  public static final int btn_modify = 0x7f090084;

  public static final int btn_open_wechat = 0x7f090085;

  public static final int btn_scan = 0x7f090086;

  public static final int btn_vip = 0x7f090087;

  /**
   * button1 (0x88) and button2 (0x89) are consecutive because no other name sorts between them.
   * buttonPanel follows at 0x8a because 'P' (0x50) is higher than both digits.
   */
  public static final int button1 = 0x7f090088;

  public static final int button2 = 0x7f090089;

  public static final int buttonPanel = 0x7f09008a;

  public static final int cameraPreviewView = 0x7f09008b;

  public static final int cancel = 0x7f09008c;

  public static final int cancel_action = 0x7f09008d;

  public static final int cancel_button = 0x7f09008e;

  public static final int capture_layout = 0x7f09008f;

  public static final int cbSelectAll = 0x7f090090;

  public static final int cb_original = 0x7f090091;

  /**
   * center, centerCrop, center_horizontal and center_vertical take 0x92 to 0x95. The bare name
   * comes first as a prefix, the uppercase 'C' next, and the underscore forms last.
   */
  public static final int center = 0x7f090092;

  public static final int centerCrop = 0x7f090093;

  public static final int center_horizontal = 0x7f090094;

  public static final int center_vertical = 0x7f090095;

  public static final int chains = 0x7f090096;

  public static final int check = 0x7f090097;

  public static final int checkbox = 0x7f090098;

  public static final int checkbox_layout = 0x7f090099;

  public static final int checked = 0x7f09009a;

  public static final int chip = 0x7f09009b;

  public static final int chip_group = 0x7f09009c;

  public static final int chronometer = 0x7f09009d;

  public static final int clear_text = 0x7f09009e;

  public static final int clip_horizontal = 0x7f09009f;

  public static final int clip_vertical = 0x7f0900a0;

  public static final int collapseActionView = 0x7f0900a1;

  public static final int collect_bt_submit = 0x7f0900a2;

  public static final int collect_edittext = 0x7f0900a3;

  public static final int collect_et_phone = 0x7f0900a4;

  public static final int collect_et_weixin = 0x7f0900a5;

  public static final int compatible = 0x7f0900a6;

  public static final int confirm = 0x7f0900a7;

  public static final int confirm_button = 0x7f0900a8;

  /**
   * contacts (0xa9) precedes container (0xaa) and content (0xab): at the fifth character, 'a' <
   * 'e'. Similar short names therefore differ by one, and a single-letter typo in a reference
   * still compiles if the other name exists.
   */
  public static final int contacts = 0x7f0900a9;

  public static final int container = 0x7f0900aa;

  public static final int content = 0x7f0900ab;

  public static final int contentPanel = 0x7f0900ac;

  public static final int contentTip = 0x7f0900ad;

  public static final int controls_shadow = 0x7f0900ae;

  public static final int controls_wrapper = 0x7f0900af;

  public static final int coordinator = 0x7f0900b0;

  public static final int cos = 0x7f0900b1;

  public static final int cube = 0x7f0900b2;

  public static final int currentStep = 0x7f0900b3;

  public static final int currentStepIcon = 0x7f0900b4;

  public static final int custom = 0x7f0900b5;

  public static final int customPanel = 0x7f0900b6;

  public static final int cut = 0x7f0900b7;

  public static final int date_picker_actions = 0x7f0900b8;

  public static final int decelerate = 0x7f0900b9;

  public static final int decor_content_parent = 0x7f0900ba;

  public static final int defaultEffect = 0x7f0900bb;

  public static final int default_activity_button = 0x7f0900bc;

  public static final int delete = 0x7f0900bd;

  public static final int deltaRelative = 0x7f0900be;

  public static final int depth = 0x7f0900bf;

  public static final int desc = 0x7f0900c0;

  public static final int design_bottom_sheet = 0x7f0900c1;

  public static final int design_menu_item_action_area = 0x7f0900c2;

  public static final int design_menu_item_action_area_stub = 0x7f0900c3;

  public static final int design_menu_item_text = 0x7f0900c4;

  public static final int design_navigation_view = 0x7f0900c5;

  public static final int dialog_button = 0x7f0900c6;

  public static final int dialog_leftbtn = 0x7f0900c7;

  public static final int dialog_line_h = 0x7f0900c8;

  public static final int dialog_line_v = 0x7f0900c9;

  public static final int dialog_message_tv = 0x7f0900ca;

  public static final int dialog_rightbtn = 0x7f0900cb;

  public static final int dialog_title = 0x7f0900cc;

  /**
   * dimensions is 0xcd. Its position, after dialog_title (0xcc) and before direct (0xce), comes
   * from 'm' sorting between 'a' and 'r' at the third character.
   */
  public static final int dimensions = 0x7f0900cd;

  public static final int direct = 0x7f0900ce;

  public static final int disableHome = 0x7f0900cf;

  public static final int done = 0x7f0900d0;

  /**
   * dot1, dot2 and dot3 are 0xd1, 0xd2 and 0xd3. Here the suffix order and the value order agree
   * only because each suffix is a single digit and no other name sorts between them. If dot10 were
   * added, it would take the slot after dot1 and shift every later value up by one.
   */
  public static final int dot1 = 0x7f0900d1;

  public static final int dot2 = 0x7f0900d2;

  public static final int dot3 = 0x7f0900d3;

  public static final int dragDown = 0x7f0900d4;

  public static final int dragLeft = 0x7f0900d5;

  public static final int dragRight = 0x7f0900d6;

  public static final int dragUp = 0x7f0900d7;

  public static final int dropdown_menu = 0x7f0900d8;

  public static final int easeIn = 0x7f0900d9;

  public static final int easeInOut = 0x7f0900da;

  public static final int easeOut = 0x7f0900db;

  public static final int edit_query = 0x7f0900dc;

  public static final int empty_view_img = 0x7f0900dd;

  public static final int empty_view_rl = 0x7f0900de;

  public static final int empty_view_tv = 0x7f0900df;

  /**
   * end (0xe0) comes before end_padder (0xe1) because it is a prefix. enterAlways and
   * enterAlwaysCollapsed follow at 0xe2 and 0xe3 by the same rule.
   */
  public static final int end = 0x7f0900e0;

  public static final int end_padder = 0x7f0900e1;

  public static final int enterAlways = 0x7f0900e2;

  public static final int enterAlwaysCollapsed = 0x7f0900e3;

  public static final int etPhone = 0x7f0900e4;

  public static final int etQQ = 0x7f0900e5;

  public static final int exitUntilCollapsed = 0x7f0900e6;

  public static final int expand_activities_button = 0x7f0900e7;

  public static final int expanded_menu = 0x7f0900e8;

  public static final int export_album = 0x7f0900e9;

  public static final int export_album_layout = 0x7f0900ea;

  public static final int fade = 0x7f0900eb;

  public static final int faq = 0x7f0900ec;

  /**
   * fill, fillCenter, fillEnd, fillStart and fill_horizontal run from 0xed to 0xf1. Uppercase
   * second words come before the underscore ones, and the underscore ones sort among themselves by
   * their next letter.
   */
  public static final int fill = 0x7f0900ed;

  public static final int fillCenter = 0x7f0900ee;

  public static final int fillEnd = 0x7f0900ef;

  public static final int fillStart = 0x7f0900f0;

  public static final int fill_horizontal = 0x7f0900f1;

  public static final int fill_parent = 0x7f0900f2;

  public static final int fill_vertical = 0x7f0900f3;

  public static final int filled = 0x7f0900f4;

  public static final int filter_chip = 0x7f0900f5;

  public static final int first_image = 0x7f0900f6;

  public static final int fitCenter = 0x7f0900f7;

  public static final int fitEnd = 0x7f0900f8;

  public static final int fitStart = 0x7f0900f9;

  public static final int fitToContents = 0x7f0900fa;

  public static final int fitXY = 0x7f0900fb;

  public static final int fixed = 0x7f0900fc;

  public static final int fl = 0x7f0900fd;

  public static final int flip = 0x7f0900fe;

  public static final int folder_list = 0x7f0900ff;

  public static final int footer = 0x7f090100;

  public static final int footer_export_album = 0x7f090101;

  public static final int forever = 0x7f090102;

  public static final int fragment_container_view_tag = 0x7f090103;

  public static final int frame_layout = 0x7f090104;

  public static final int front = 0x7f090105;

  public static final int fullscreen_custom_content = 0x7f090106;

  public static final int gallery = 0x7f090107;

  public static final int ghost_view = 0x7f090108;

  public static final int ghost_view_holder = 0x7f090109;

  public static final int glide_custom_view_target_tag = 0x7f09010a;

  public static final int gone = 0x7f09010b;

  public static final int group_divider = 0x7f09010c;

  public static final int groups = 0x7f09010d;

  /**
   * header is 0x10e. Its value depends only on how many names sort before it. Adding or removing
   * any earlier name changes the value here and for every later field.
   */
  public static final int header = 0x7f09010e;

  public static final int hideable = 0x7f09010f;

  public static final int home = 0x7f090110;

  public static final int homeAsUp = 0x7f090111;

  public static final int homeRecycleView = 0x7f090112;

  public static final int horizontal = 0x7f090113;

  public static final int htmlwebview_frame_progress = 0x7f090114;

  public static final int htmlwebview_main_content = 0x7f090115;

  public static final int htmlwebview_main_web = 0x7f090116;

  public static final int htmlwebview_tv_progress = 0x7f090117;

  public static final int htmlwebview_web = 0x7f090118;

  public static final int ib_delete = 0x7f090119;

  public static final int icon = 0x7f09011a;

  public static final int icon_group = 0x7f09011b;

  public static final int id_recycler = 0x7f09011c;

  public static final int ifRoom = 0x7f09011d;

  /**
   * image (0x11e) comes before image_close (0x11f) as a prefix. The image_ names then run in text
   * order up to img_tag at 0x129, with image_view_ names grouped together because of their shared
   * longer prefix.
   */
  public static final int image = 0x7f09011e;

  public static final int image_close = 0x7f09011f;

  public static final int image_flash = 0x7f090120;

  public static final int image_layout = 0x7f090121;

  public static final int image_preview = 0x7f090122;

  public static final int image_switch = 0x7f090123;

  public static final int image_view_crop = 0x7f090124;

  public static final int image_view_logo = 0x7f090125;

  public static final int image_view_state_aspect_ratio = 0x7f090126;

  public static final int image_view_state_rotate = 0x7f090127;

  public static final int image_view_state_scale = 0x7f090128;

  public static final int img_tag = 0x7f090129;

  public static final int info = 0x7f09012a;

  public static final int invisible = 0x7f09012b;

  public static final int italic = 0x7f09012c;

  public static final int item_touch_helper_previous_elevation = 0x7f09012d;

  /**
   * iv (0x12e) is followed by ivArrow (0x12f) through ivPlay (0x137), then iv_back (0x138) through
   * iv_video (0x145). The bare prefix comes first, the uppercase forms next, and '_' names last.
   * For example, ivPlay and iv_play are separate values eight apart.
   */
  public static final int iv = 0x7f09012e;

  public static final int ivArrow = 0x7f09012f;

  public static final int ivCheck = 0x7f090130;

  public static final int ivForever = 0x7f090131;

  public static final int ivImage = 0x7f090132;

  public static final int ivLogo = 0x7f090133;

  public static final int ivMouth = 0x7f090134;

  public static final int ivMouth3 = 0x7f090135;

  public static final int ivPicture = 0x7f090136;

  public static final int ivPlay = 0x7f090137;

  public static final int iv_back = 0x7f090138;

  public static final int iv_bg = 0x7f090139;

  public static final int iv_close = 0x7f09013a;

  public static final int iv_dot = 0x7f09013b;

  public static final int iv_ing = 0x7f09013c;

  public static final int iv_left = 0x7f09013d;

  public static final int iv_photo = 0x7f09013e;

  public static final int iv_play = 0x7f09013f;

  public static final int iv_product = 0x7f090140;

  public static final int iv_qrcode = 0x7f090141;

  public static final int iv_right = 0x7f090142;

  public static final int iv_success = 0x7f090143;

  public static final int iv_thumb = 0x7f090144;

  public static final int iv_video = 0x7f090145;

  public static final int jumpToEnd = 0x7f090146;

  public static final int jumpToStart = 0x7f090147;

  public static final int justifyaline_content_tv = 0x7f090148;

  public static final int labeled = 0x7f090149;

  public static final int largeLabel = 0x7f09014a;

  public static final int latest = 0x7f09014b;

  public static final int layoutImage = 0x7f09014c;

  public static final int layout_aspect_ratio = 0x7f09014d;

  public static final int layout_rotate_wheel = 0x7f09014e;

  public static final int layout_scale_wheel = 0x7f09014f;

  public static final int left = 0x7f090150;

  public static final int left_back = 0x7f090151;

  public static final int len = 0x7f090152;

  /**
   * line1 (0x153) and line3 (0x154) are adjacent even though no line2 exists. The values count
   * entries, not suffixes, so a missing middle name leaves no gap.
   */
  public static final int line1 = 0x7f090153;

  public static final int line3 = 0x7f090154;

  public static final int linear = 0x7f090155;

  public static final int listMode = 0x7f090156;

  public static final int listView = 0x7f090157;

  public static final int list_item = 0x7f090158;

  public static final int list_view = 0x7f090159;

  /**
   * ll (0x15a) comes first, then ll1 (0x15b) because digits precede letters, then the llAbout to
   * llWeiXin run (0x15c to 0x168), then ll_body (0x169), and finally llservice and llversion
   * (0x16c, 0x16d), because lowercase letters come after '_'.
   */
  public static final int ll = 0x7f09015a;

  public static final int ll1 = 0x7f09015b;

  public static final int llAbout = 0x7f09015c;

  public static final int llAgreement = 0x7f09015d;

  public static final int llAliPay = 0x7f09015e;

  public static final int llComplaint = 0x7f09015f;

  public static final int llHome = 0x7f090160;

  public static final int llMine = 0x7f090161;

  public static final int llMouth = 0x7f090162;

  public static final int llMouth3 = 0x7f090163;

  public static final int llPracy = 0x7f090164;

  public static final int llProblem = 0x7f090165;

  public static final int llSocoal = 0x7f090166;

  public static final int llSuggest = 0x7f090167;

  public static final int llWeiXin = 0x7f090168;

  public static final int ll_body = 0x7f090169;

  public static final int ll_delete = 0x7f09016a;

  public static final int ll_scan = 0x7f09016b;

  public static final int llservice = 0x7f09016c;

  public static final int llversion = 0x7f09016d;

  public static final int loading = 0x7f09016e;

  public static final int loading_progress = 0x7f09016f;

  public static final int loading_tv = 0x7f090170;

  public static final int longImg = 0x7f090171;

  public static final int long_press = 0x7f090172;

  public static final int main_bottom_navigation = 0x7f090173;

  public static final int main_framelayout = 0x7f090174;

  /**
   * The two mainframe_error_ names are 0x175 and 0x176. The value for "container" is one below the
   * value for "viewsub" only because 'c' sorts before 'v'.
   */
  public static final int mainframe_error_container_id = 0x7f090175;

  public static final int mainframe_error_viewsub_id = 0x7f090176;

  public static final int mask = 0x7f090177;

  public static final int masked = 0x7f090178;

  public static final int media_actions = 0x7f090179;

  public static final int menu_crop = 0x7f09017a;

  public static final int menu_loader = 0x7f09017b;

  public static final int message = 0x7f09017c;

  public static final int messages = 0x7f09017d;

  public static final int middle = 0x7f09017e;

  public static final int mini = 0x7f09017f;

  public static final int mixed = 0x7f090180;

  public static final int mobile = 0x7f090181;

  public static final int month_grid = 0x7f090182;

  public static final int month_navigation_bar = 0x7f090183;

  public static final int month_navigation_fragment_toggle = 0x7f090184;

  public static final int month_navigation_next = 0x7f090185;

  public static final int month_navigation_previous = 0x7f090186;

  public static final int month_title = 0x7f090187;

  public static final int mtrl_calendar_day_selector_frame = 0x7f090188;

  public static final int mtrl_calendar_days_of_week = 0x7f090189;

  public static final int mtrl_calendar_frame = 0x7f09018a;

  public static final int mtrl_calendar_main_pane = 0x7f09018b;

  public static final int mtrl_calendar_months = 0x7f09018c;

  public static final int mtrl_calendar_selection_frame = 0x7f09018d;

  public static final int mtrl_calendar_text_input_frame = 0x7f09018e;

  public static final int mtrl_calendar_year_selector_frame = 0x7f09018f;

  public static final int mtrl_card_checked_layer_id = 0x7f090190;

  public static final int mtrl_child_content_container = 0x7f090191;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090192;

  public static final int mtrl_picker_fullscreen = 0x7f090193;

  public static final int mtrl_picker_header = 0x7f090194;

  public static final int mtrl_picker_header_selection_text = 0x7f090195;

  public static final int mtrl_picker_header_title_and_selection = 0x7f090196;

  public static final int mtrl_picker_header_toggle = 0x7f090197;

  public static final int mtrl_picker_text_input_date = 0x7f090198;

  public static final int mtrl_picker_text_input_range_end = 0x7f090199;

  public static final int mtrl_picker_text_input_range_start = 0x7f09019a;

  public static final int mtrl_picker_title_text = 0x7f09019b;

  public static final int multiply = 0x7f09019c;

  public static final int musicSeekBar = 0x7f09019d;

  public static final int myImageView = 0x7f09019e;

  public static final int name = 0x7f09019f;

  public static final int navigation_header_container = 0x7f0901a0;

  public static final int never = 0x7f0901a1;

  public static final int next = 0x7f0901a2;

  public static final int nextStep = 0x7f0901a3;

  public static final int nextStepIcon = 0x7f0901a4;

  public static final int noScroll = 0x7f0901a5;

  /**
   * none is 0x1a6. See NONE at 0x12: the two differ only in case, so every use must match the
   * exact spelling.
   */
  public static final int none = 0x7f0901a6;

  public static final int normal = 0x7f0901a7;

  public static final int notes = 0x7f0901a8;

  public static final int notification_background = 0x7f0901a9;

  public static final int notification_main_column = 0x7f0901aa;

  public static final int notification_main_column_container = 0x7f0901ab;

  public static final int off = 0x7f0901ac;

  public static final int on = 0x7f0901ad;

  public static final int outline = 0x7f0901ae;

  public static final int overview = 0x7f0901af;

  public static final int packed = 0x7f0901b0;

  public static final int parallax = 0x7f0901b1;

  public static final int parent = 0x7f0901b2;

  public static final int parentPanel = 0x7f0901b3;

  public static final int parentRelative = 0x7f0901b4;

  public static final int parent_matrix = 0x7f0901b5;

  public static final int password_toggle = 0x7f0901b6;

  public static final int path = 0x7f0901b7;

  public static final int pathRelative = 0x7f0901b8;

  public static final int pb_process = 0x7f0901b9;

  public static final int pb_upgrade_device_cut_off = 0x7f0901ba;

  public static final int peekHeight = 0x7f0901bb;

  public static final int percent = 0x7f0901bc;

  public static final int performance = 0x7f0901bd;

  public static final int pgb = 0x7f0901be;

  public static final int photo_view = 0x7f0901bf;

  public static final int picture = 0x7f0901c0;

  public static final int pictureLeftBack = 0x7f0901c1;

  public static final int picture_id_preview = 0x7f0901c2;

  public static final int picture_recycler = 0x7f0901c3;

  public static final int picture_right = 0x7f0901c4;

  public static final int picture_title = 0x7f0901c5;

  public static final int picture_tv_cancel = 0x7f0901c6;

  public static final int picture_tv_ok = 0x7f0901c7;

  public static final int picture_tv_photo = 0x7f0901c8;

  public static final int picture_tv_video = 0x7f0901c9;

  public static final int pin = 0x7f0901ca;

  public static final int position = 0x7f0901cb;

  public static final int prev = 0x7f0901cc;

  public static final int prevStep = 0x7f0901cd;

  public static final int prevStepIcon = 0x7f0901ce;

  public static final int preview_image = 0x7f0901cf;

  public static final int preview_pager = 0x7f0901d0;

  public static final int progress = 0x7f0901d1;

  public static final int progress_circular = 0x7f0901d2;

  public static final int progress_horizontal = 0x7f0901d3;

  public static final int radio = 0x7f0901d4;

  public static final int ratio = 0x7f0901d5;

  /**
   * rb__from_small (0x1d6), with a double underscore, comes before rb_default (0x1d7): after
   * "rb_", the second '_' (0x5F) is lower than 'd' (0x64). The remaining rb_from_ names follow in
   * letter order: big, new, old.
   */
  public static final int rb__from_small = 0x7f0901d6;

  public static final int rb_default = 0x7f0901d7;

  public static final int rb_from_big = 0x7f0901d8;

  public static final int rb_from_new = 0x7f0901d9;

  public static final int rb_from_old = 0x7f0901da;

  public static final int recovery = 0x7f0901db;

  public static final int recoveryRecyvlerView = 0x7f0901dc;

  public static final int rectangles = 0x7f0901dd;

  /**
   * recyclerView (0x1de), recycler_view (0x1df) and recyclerview (0x1e0) are three distinct
   * consecutive values. After "recycler", 'V' (0x56) < '_' (0x5F) < 'v' (0x76). Each refers to a
   * different entry, so code must use the exact form the matching layout uses.
   */
  public static final int recyclerView = 0x7f0901de;

  public static final int recycler_view = 0x7f0901df;

  public static final int recyclerview = 0x7f0901e0;

  public static final int refreshLayout = 0x7f0901e1;

  public static final int relative_layout = 0x7f0901e2;

  public static final int restore = 0x7f0901e3;

  public static final int restore_footer = 0x7f0901e4;

  public static final int restored = 0x7f0901e5;

  public static final int reverseSawtooth = 0x7f0901e6;

  public static final int rg_sort = 0x7f0901e7;

  public static final int right = 0x7f0901e8;

  public static final int right_icon = 0x7f0901e9;

  public static final int right_side = 0x7f0901ea;

  /**
   * rightd is 0x1eb, after right (0x1e8), right_icon and right_side, because 'd' (0x64) is higher
   * than '_'.
   */
  public static final int rightd = 0x7f0901eb;

  public static final int rlAlbum = 0x7f0901ec;

  public static final int rlForeverFee = 0x7f0901ed;

  public static final int rlRecovery = 0x7f0901ee;

  public static final int rlSeekBar = 0x7f0901ef;

  public static final int rl_not_vip = 0x7f0901f0;

  public static final int rl_restored = 0x7f0901f1;

  public static final int rl_scan = 0x7f0901f2;

  public static final int rl_sort = 0x7f0901f3;

  public static final int rl_title = 0x7f0901f4;

  public static final int rootView = 0x7f0901f5;

  public static final int rootViewBg = 0x7f0901f6;

  public static final int root_layout = 0x7f0901f7;

  public static final int rotate = 0x7f0901f8;

  public static final int rotate_scroll_wheel = 0x7f0901f9;

  public static final int rounded = 0x7f0901fa;

  /**
   * rv (0x1fb) comes before rv_gallery and rv_sort, as the shorter prefix. The values mark sort
   * position only and tell nothing about view type.
   */
  public static final int rv = 0x7f0901fb;

  public static final int rv_gallery = 0x7f0901fc;

  public static final int rv_sort = 0x7f0901fd;

  public static final int save_dir = 0x7f0901fe;

  public static final int save_non_transition_alpha = 0x7f0901ff;

  public static final int save_overlay_view = 0x7f090200;

  public static final int sawtooth = 0x7f090201;

  /**
   * scale is 0x202. It is not related by value to Scale at 0x1d. Sort position alone decides each
   * number.
   */
  public static final int scale = 0x7f090202;

  public static final int scale_scroll_wheel = 0x7f090203;

  public static final int screen = 0x7f090204;

  public static final int scroll = 0x7f090205;

  public static final int scrollIndicatorDown = 0x7f090206;

  public static final int scrollIndicatorUp = 0x7f090207;

  public static final int scrollView = 0x7f090208;

  public static final int scrollable = 0x7f090209;

  public static final int search_badge = 0x7f09020a;

  public static final int search_bar = 0x7f09020b;

  public static final int search_button = 0x7f09020c;

  public static final int search_close_btn = 0x7f09020d;

  public static final int search_edit_frame = 0x7f09020e;

  public static final int search_go_btn = 0x7f09020f;

  public static final int search_mag_icon = 0x7f090210;

  public static final int search_plate = 0x7f090211;

  public static final int search_src_text = 0x7f090212;

  public static final int search_voice_btn = 0x7f090213;

  public static final int select_all = 0x7f090214;

  public static final int select_all_layout = 0x7f090215;

  public static final int select_bar_layout = 0x7f090216;

  public static final int select_bg = 0x7f090217;

  public static final int select_dialog_listview = 0x7f090218;

  public static final int selected = 0x7f090219;

  /**
   * shortcut (0x21a) comes before showCustom, showHome and showTitle (0x21b to 0x21d): at the
   * third character, 'o' is lower than 'w'.
   */
  public static final int shortcut = 0x7f09021a;

  public static final int showCustom = 0x7f09021b;

  public static final int showHome = 0x7f09021c;

  public static final int showTitle = 0x7f09021d;

  public static final int sin = 0x7f09021e;

  public static final int size = 0x7f09021f;

  public static final int skipCollapsed = 0x7f090220;

  public static final int slide = 0x7f090221;

  public static final int smallLabel = 0x7f090222;

  public static final int snackbar_action = 0x7f090223;

  public static final int snackbar_text = 0x7f090224;

  public static final int snap = 0x7f090225;

  public static final int snapMargins = 0x7f090226;

  public static final int spacer = 0x7f090227;

  public static final int special_effects_controller_view_tag = 0x7f090228;

  public static final int spline = 0x7f090229;

  public static final int split_action_bar = 0x7f09022a;

  public static final int spread = 0x7f09022b;

  public static final int spread_inside = 0x7f09022c;

  public static final int square = 0x7f09022d;

  /**
   * src_atop, src_in and src_over are 0x22e to 0x230, in letter order of their suffixes a, i, o.
   */
  public static final int src_atop = 0x7f09022e;

  public static final int src_in = 0x7f09022f;

  public static final int src_over = 0x7f090230;

  public static final int srl_classics_arrow = 0x7f090231;

  public static final int srl_classics_center = 0x7f090232;

  public static final int srl_classics_progress = 0x7f090233;

  public static final int srl_classics_title = 0x7f090234;

  public static final int srl_classics_update = 0x7f090235;

  public static final int srl_tag = 0x7f090236;

  public static final int stack = 0x7f090237;

  public static final int standard = 0x7f090238;

  public static final int start = 0x7f090239;

  public static final int startHorizontal = 0x7f09023a;

  public static final int startVertical = 0x7f09023b;

  public static final int state_aspect_ratio = 0x7f09023c;

  public static final int state_rotate = 0x7f09023d;

  public static final int state_scale = 0x7f09023e;

  public static final int status_bar_latest_event_content = 0x7f09023f;

  public static final int stop = 0x7f090240;

  public static final int stretch = 0x7f090241;

  public static final int submenuarrow = 0x7f090242;

  public static final int submit_area = 0x7f090243;

  public static final int tabMode = 0x7f090244;

  public static final int tab_bar = 0x7f090245;

  /**
   * The tag_ names from 0x246 to 0x252 sit in one run, like the view_ names later. Names sharing a
   * prefix stay adjacent unless another name sorts between them.
   */
  public static final int tag_accessibility_actions = 0x7f090246;

  public static final int tag_accessibility_clickable_spans = 0x7f090247;

  public static final int tag_accessibility_heading = 0x7f090248;

  public static final int tag_accessibility_pane_title = 0x7f090249;

  public static final int tag_on_apply_window_listener = 0x7f09024a;

  public static final int tag_on_receive_content_listener = 0x7f09024b;

  public static final int tag_on_receive_content_mime_types = 0x7f09024c;

  public static final int tag_screen_reader_focusable = 0x7f09024d;

  public static final int tag_state_description = 0x7f09024e;

  public static final int tag_transition_group = 0x7f09024f;

  public static final int tag_unhandled_key_event_manager = 0x7f090250;

  public static final int tag_unhandled_key_listeners = 0x7f090251;

  public static final int tag_window_insets_animation_callback = 0x7f090252;

  public static final int test_checkbox_android_button_tint = 0x7f090253;

  public static final int test_checkbox_app_button_tint = 0x7f090254;

  /**
   * text is 0x255 and text2 is 0x256. With no text1, the suffix gives no offset, and text2 is
   * simply the next sorted name.
   */
  public static final int text = 0x7f090255;

  public static final int text2 = 0x7f090256;

  public static final int textEnd = 0x7f090257;

  public static final int textSpacerNoButtons = 0x7f090258;

  public static final int textSpacerNoTitle = 0x7f090259;

  public static final int textStart = 0x7f09025a;

  public static final int textView = 0x7f09025b;

  public static final int text_input_end_icon = 0x7f09025c;

  public static final int text_input_start_icon = 0x7f09025d;

  public static final int text_tip = 0x7f09025e;

  public static final int text_view_crop = 0x7f09025f;

  public static final int text_view_rotate = 0x7f090260;

  public static final int text_view_scale = 0x7f090261;

  public static final int textinput_counter = 0x7f090262;

  public static final int textinput_error = 0x7f090263;

  public static final int textinput_helper_text = 0x7f090264;

  public static final int textvertical_content_tv = 0x7f090265;

  public static final int textvertical_label = 0x7f090266;

  public static final int textvertical_label_tv = 0x7f090267;

  public static final int tgl_privacy = 0x7f090268;

  public static final int time = 0x7f090269;

  public static final int tips = 0x7f09026a;

  /**
   * title (0x26b), titleBar (0x26c), titleDividerNoCustom (0x26d), then title_left_ll,
   * title_right_ll and title_template (0x26e to 0x270). The bare name comes first, uppercase
   * continuations next, and underscore ones last.
   */
  public static final int title = 0x7f09026b;

  public static final int titleBar = 0x7f09026c;

  public static final int titleDividerNoCustom = 0x7f09026d;

  public static final int title_left_ll = 0x7f09026e;

  public static final int title_right_ll = 0x7f09026f;

  public static final int title_template = 0x7f090270;

  public static final int toast_icon = 0x7f090271;

  public static final int toast_root = 0x7f090272;

  public static final int toast_text = 0x7f090273;

  public static final int toggle = 0x7f090274;

  public static final int toolbar = 0x7f090275;

  public static final int toolbar_line = 0x7f090276;

  public static final int toolbar_title = 0x7f090277;

  public static final int toolbar_title_ll = 0x7f090278;

  public static final int toolbar_title_view = 0x7f090279;

  public static final int toolbar_web = 0x7f09027a;

  public static final int top = 0x7f09027b;

  public static final int topPanel = 0x7f09027c;

  public static final int top_line = 0x7f09027d;

  public static final int touch_outside = 0x7f09027e;

  public static final int transitionToEnd = 0x7f09027f;

  public static final int transitionToStart = 0x7f090280;

  public static final int transition_current_scene = 0x7f090281;

  public static final int transition_layout_save = 0x7f090282;

  public static final int transition_position = 0x7f090283;

  public static final int transition_scene_layoutid_cache = 0x7f090284;

  public static final int transition_transform = 0x7f090285;

  public static final int triangle = 0x7f090286;

  /**
   * tvCamera through tvType take 0x287 to 0x296. Then tv_PlayPause (0x297), tv_Quit and tv_Stop
   * come before tv_agree (0x29a), because uppercase letters after "tv_" are lower than lowercase
   * ones.
   */
  public static final int tvCamera = 0x7f090287;

  public static final int tvCheck = 0x7f090288;

  public static final int tvDeviceId = 0x7f090289;

  public static final int tvKefu = 0x7f09028a;

  public static final int tvPercent = 0x7f09028b;

  public static final int tvPictureTitle = 0x7f09028c;

  public static final int tvPrice = 0x7f09028d;

  public static final int tvPriceForever = 0x7f09028e;

  public static final int tvPriceMonth = 0x7f09028f;

  public static final int tvPriceMonth3 = 0x7f090290;

  public static final int tvRecovery = 0x7f090291;

  public static final int tvStore = 0x7f090292;

  public static final int tvTime = 0x7f090293;

  public static final int tvTitle = 0x7f090294;

  public static final int tvTotalMemory = 0x7f090295;

  public static final int tvType = 0x7f090296;

  public static final int tv_PlayPause = 0x7f090297;

  public static final int tv_Quit = 0x7f090298;

  public static final int tv_Stop = 0x7f090299;

  public static final int tv_agree = 0x7f09029a;

  public static final int tv_button = 0x7f09029b;

  public static final int tv_cancel = 0x7f09029c;

  public static final int tv_confirm = 0x7f09029d;

  public static final int tv_content = 0x7f09029e;

  public static final int tv_copy = 0x7f09029f;

  public static final int tv_copy_order = 0x7f0902a0;

  public static final int tv_copy_order_id = 0x7f0902a1;

  public static final int tv_create_time = 0x7f0902a2;

  public static final int tv_del = 0x7f0902a3;

  public static final int tv_duration = 0x7f0902a4;

  public static final int tv_empty = 0x7f0902a5;

  public static final int tv_folder_name = 0x7f0902a6;

  public static final int tv_free = 0x7f0902a7;

  public static final int tv_gif = 0x7f0902a8;

  public static final int tv_gone = 0x7f0902a9;

  public static final int tv_good_tip = 0x7f0902aa;

  public static final int tv_hour = 0x7f0902ab;

  public static final int tv_invalidate = 0x7f0902ac;

  /**
   * tv_isGif is 0x2ad, after tv_invalidate (0x2ac): at the fifth character, 's' (0x73) is higher
   * than 'n' (0x6E).
   */
  public static final int tv_isGif = 0x7f0902ad;

  public static final int tv_left = 0x7f0902ae;

  public static final int tv_long_chart = 0x7f0902af;

  public static final int tv_main = 0x7f0902b0;

  public static final int tv_media_num = 0x7f0902b1;

  public static final int tv_minute = 0x7f0902b2;

  public static final int tv_musicStatus = 0x7f0902b3;

  public static final int tv_musicTime = 0x7f0902b4;

  public static final int tv_musicTotal = 0x7f0902b5;

  public static final int tv_my = 0x7f0902b6;

  public static final int tv_next = 0x7f0902b7;

  public static final int tv_not_vip_tip = 0x7f0902b8;

  public static final int tv_order = 0x7f0902b9;

  /**
   * tv_orderId (0x2ba) comes before tv_orderId_value (0x2bb) as a prefix. Both come before
   * tv_order_detail (0x2bc) because 'I' (0x49) is lower than '_'.
   */
  public static final int tv_orderId = 0x7f0902ba;

  public static final int tv_orderId_value = 0x7f0902bb;

  public static final int tv_order_detail = 0x7f0902bc;

  public static final int tv_order_status = 0x7f0902bd;

  public static final int tv_order_value = 0x7f0902be;

  public static final int tv_pay_status = 0x7f0902bf;

  public static final int tv_post = 0x7f0902c0;

  public static final int tv_price = 0x7f0902c1;

  public static final int tv_price_real_month = 0x7f0902c2;

  public static final int tv_price_real_month3 = 0x7f0902c3;

  public static final int tv_price_value = 0x7f0902c4;

  public static final int tv_privacy = 0x7f0902c5;

  public static final int tv_process = 0x7f0902c6;

  public static final int tv_product = 0x7f0902c7;

  public static final int tv_product_name = 0x7f0902c8;

  public static final int tv_product_type = 0x7f0902c9;

  public static final int tv_qrcode_tip = 0x7f0902ca;

  public static final int tv_restore_tip = 0x7f0902cb;

  public static final int tv_right = 0x7f0902cc;

  public static final int tv_scan_tip = 0x7f0902cd;

  public static final int tv_second = 0x7f0902ce;

  public static final int tv_selected = 0x7f0902cf;

  public static final int tv_sign = 0x7f0902d0;

  public static final int tv_sort = 0x7f0902d1;

  public static final int tv_spec1 = 0x7f0902d2;

  public static final int tv_spec2 = 0x7f0902d3;

  public static final int tv_spec3 = 0x7f0902d4;

  public static final int tv_time = 0x7f0902d5;

  public static final int tv_tip = 0x7f0902d6;

  public static final int tv_tip1 = 0x7f0902d7;

  public static final int tv_tip2 = 0x7f0902d8;

  public static final int tv_tip3 = 0x7f0902d9;

  /**
   * tv_title is 0x2da, and tv_title1 to tv_title3 are 0x2db to 0x2dd. Suffixes and values line up
   * here only because each suffix is one digit and no other name sorts in between.
   */
  public static final int tv_title = 0x7f0902da;

  public static final int tv_title1 = 0x7f0902db;

  public static final int tv_title2 = 0x7f0902dc;

  public static final int tv_title3 = 0x7f0902dd;

  public static final int tv_type = 0x7f0902de;

  public static final int tv_upgrade_device_cut_off = 0x7f0902df;

  public static final int tv_url = 0x7f0902e0;

  public static final int tv_user = 0x7f0902e1;

  public static final int tv_v_title = 0x7f0902e2;

  public static final int tv_version = 0x7f0902e3;

  public static final int tv_version_cancel = 0x7f0902e4;

  public static final int tv_version_confirm = 0x7f0902e5;

  public static final int tv_wechat_tip1 = 0x7f0902e6;

  public static final int tv_wechat_tip2 = 0x7f0902e7;

  public static final int ucrop = 0x7f0902e8;

  public static final int ucrop_frame = 0x7f0902e9;

  public static final int ucrop_photobox = 0x7f0902ea;

  public static final int unchecked = 0x7f0902eb;

  public static final int uniform = 0x7f0902ec;

  public static final int unlabeled = 0x7f0902ed;

  public static final int up = 0x7f0902ee;

  public static final int useLogo = 0x7f0902ef;

  /**
   * v_line, v_line_2 and v_line_3 are 0x2f0 to 0x2f2. The unsuffixed name comes first as a prefix.
   */
  public static final int v_line = 0x7f0902f0;

  public static final int v_line_2 = 0x7f0902f1;

  public static final int v_line_3 = 0x7f0902f2;

  public static final int version_desc = 0x7f0902f3;

  public static final int version_pbar = 0x7f0902f4;

  public static final int version_title = 0x7f0902f5;

  public static final int vertical = 0x7f0902f6;

  public static final int video = 0x7f0902f7;

  public static final int video_line = 0x7f0902f8;

  public static final int video_play_preview = 0x7f0902f9;

  public static final int video_view = 0x7f0902fa;

  public static final int viewBorder = 0x7f0902fb;

  public static final int viewClickMask = 0x7f0902fc;

  public static final int view_count_tag = 0x7f0902fd;

  public static final int view_footer = 0x7f0902fe;

  public static final int view_index_tag = 0x7f0902ff;

  public static final int view_messages = 0x7f090300;

  public static final int view_offset_helper = 0x7f090301;

  public static final int view_overlay = 0x7f090302;

  public static final int view_tag = 0x7f090303;

  public static final int view_tree_lifecycle_owner = 0x7f090304;

  public static final int view_tree_saved_state_registry_owner = 0x7f090305;

  public static final int view_tree_view_model_store_owner = 0x7f090306;

  /**
   * visible (0x307) and visible_removing_fragment_view_tag (0x308) are adjacent because of the
   * prefix rule. They are unrelated apart from their spelling.
   */
  public static final int visible = 0x7f090307;

  public static final int visible_removing_fragment_view_tag = 0x7f090308;

  public static final int web_parent_layout_id = 0x7f090309;

  public static final int webview_ll = 0x7f09030a;

  public static final int withText = 0x7f09030b;

  /**
   * wrap (0x30c) comes before wrap_content (0x30d) and then the wrapper_ names (0x30e to 0x311).
   * After "wrap", '_' (0x5F) is lower than 'e' (0x65).
   */
  public static final int wrap = 0x7f09030c;

  public static final int wrap_content = 0x7f09030d;

  public static final int wrapper_controls = 0x7f09030e;

  public static final int wrapper_reset_rotate = 0x7f09030f;

  public static final int wrapper_rotate_by_angle = 0x7f090310;

  public static final int wrapper_states = 0x7f090311;

  public static final int zhou_default_image_tag_id = 0x7f090312;

  public static final int zoom = 0x7f090313;

  public static final int zoomCenter = 0x7f090314;

  public static final int zoomFade = 0x7f090315;

  public static final int zoomStack = 0x7f090316;

  public static final int zxing_back_button = 0x7f090317;

  public static final int zxing_barcode_scanner = 0x7f090318;

  public static final int zxing_barcode_surface = 0x7f090319;

  public static final int zxing_camera_closed = 0x7f09031a;

  public static final int zxing_camera_error = 0x7f09031b;

  public static final int zxing_decode = 0x7f09031c;

  public static final int zxing_decode_failed = 0x7f09031d;

  public static final int zxing_decode_succeeded = 0x7f09031e;

  public static final int zxing_possible_result_points = 0x7f09031f;

  public static final int zxing_preview_failed = 0x7f090320;

  public static final int zxing_prewiew_size_ready = 0x7f090321;

  public static final int zxing_status_view = 0x7f090322;

  /**
   * The last entry, index 0x323 (803), so the class holds 804 constants. All values lie between
   * 0x7f090000 and 0x7f090323. That is well below Integer.MAX_VALUE (0x7fffffff), so every value
   * is positive and nonzero, and a 0 or a negative int never matches any of them.
   */
  public static final int zxing_viewfinder_view = 0x7f090323;

  /**
   * The private, empty constructor blocks creation of instances from outside, because the class
   * holds only static constants.
   */
  private R$id() {}
}
