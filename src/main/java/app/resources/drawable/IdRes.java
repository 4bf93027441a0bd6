/*
 * Provides a flat table of named int constants that other code compares and passes around as
 * identifiers; nothing here runs logic or holds state at run time. Every value shares the high
 * half 0x7f09 and differs only in its low 16 bits. Those low bits rise strictly in the same order
 * as the names sort, so no two fields share a value. Each field is static, final and set from a
 * constant expression, so the Java compiler copies the number into every class that reads it. A
 * changed value therefore only reaches callers that are recompiled.
 */
package app.resources.drawable;

/**
 * Declared final, so no subclass can exist. No constructor is written, so Java still supplies a
 * public no-argument one. An instance would carry no fields of its own, so callers read the
 * constants through the class name, as in IdRes.ALT.
 */
public final class IdRes {

    /**
     * The lowest value in the table. 0x7f090000 is 2131296256 in decimal, the form a log line or
     * debugger prints for an int. Each later entry adds its low part to that base, so BOTTOM_END's
     * 0x7f090001 prints as 2131296257.
     */
    public static final int ALT = 0x7f090000;
    public static final int BOTTOM_END = 0x7f090001;
    public static final int BOTTOM_START = 0x7f090002;
    /**
     * Names are ordered by character code, not case-insensitively. BOTTOM_START sorts before
     * BaseQuickAdapter_databinding_support because the second characters compare as 'O' (79)
     * against 'a' (97). That ordering is why this entry takes 0x7f090003 rather than 0x7f090001.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f090003;
    public static final int BaseQuickAdapter_dragging_support = 0x7f090004;
    public static final int BaseQuickAdapter_swiping_support = 0x7f090005;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f090006;
    public static final int CTRL = 0x7f090007;
    public static final int FUNCTION = 0x7f090008;
    public static final int META = 0x7f090009;
    public static final int NO_DEBUG = 0x7f09000a;
    public static final int SHIFT = 0x7f09000b;
    public static final int SHOW_ALL = 0x7f09000c;
    public static final int SHOW_PATH = 0x7f09000d;
    public static final int SHOW_PROGRESS = 0x7f09000e;
    public static final int SYM = 0x7f09000f;
    public static final int TOP_END = 0x7f090010;
    public static final int TOP_START = 0x7f090011;
    /**
     * This is the first name that starts with a lowercase letter. It follows TOP_START
     * (0x7f090011) directly at 0x7f090012. Every uppercase-initial name sorts ahead because 'A' to
     * 'Z' (65 to 90) sit below 'a' (97).
     */
    public static final int accelerate = 0x7f090012;
    public static final int accessibility_action_clickable_span = 0x7f090013;
    /**
     * The numbered accessibility_custom_action_ series is ordered by the text of the suffix, not
     * its number. Adding an offset to this field's value does not reach the matching suffix. For
     * example, 0x7f090014 plus 2 gives 0x7f090016, which is accessibility_custom_action_10, not
     * accessibility_custom_action_2. Each field must be named directly.
     */
    public static final int accessibility_custom_action_0 = 0x7f090014;
    public static final int accessibility_custom_action_1 = 0x7f090015;
    /**
     * "10" sorts between "1" and "2" because names compare one character at a time, and '0' (48)
     * is below end-of-name only after "1" is matched. So suffixes 10 through 19 take 0x7f090016 to
     * 0x7f09001f, ten consecutive values, before suffix 2.
     */
    public static final int accessibility_custom_action_10 = 0x7f090016;
    public static final int accessibility_custom_action_11 = 0x7f090017;
    public static final int accessibility_custom_action_12 = 0x7f090018;
    public static final int accessibility_custom_action_13 = 0x7f090019;
    public static final int accessibility_custom_action_14 = 0x7f09001a;
    public static final int accessibility_custom_action_15 = 0x7f09001b;
    public static final int accessibility_custom_action_16 = 0x7f09001c;
    public static final int accessibility_custom_action_17 = 0x7f09001d;
    public static final int accessibility_custom_action_18 = 0x7f09001e;
    public static final int accessibility_custom_action_19 = 0x7f09001f;
    /**
     * Suffix 2 lands at 0x7f090020, eleven steps after suffix 1 at 0x7f090015, because the ten
     * two-digit suffixes starting with 1 sit in between.
     */
    public static final int accessibility_custom_action_2 = 0x7f090020;
    public static final int accessibility_custom_action_20 = 0x7f090021;
    public static final int accessibility_custom_action_21 = 0x7f090022;
    public static final int accessibility_custom_action_22 = 0x7f090023;
    public static final int accessibility_custom_action_23 = 0x7f090024;
    public static final int accessibility_custom_action_24 = 0x7f090025;
    public static final int accessibility_custom_action_25 = 0x7f090026;
    public static final int accessibility_custom_action_26 = 0x7f090027;
    public static final int accessibility_custom_action_27 = 0x7f090028;
    public static final int accessibility_custom_action_28 = 0x7f090029;
    public static final int accessibility_custom_action_29 = 0x7f09002a;
    public static final int accessibility_custom_action_3 = 0x7f09002b;
    /**
     * Suffix 3 is followed only by 30 and 31 (0x7f09002c and 0x7f09002d). The series therefore
     * ends at 31, and the next entry, suffix 4, takes 0x7f09002e.
     */
    public static final int accessibility_custom_action_30 = 0x7f09002c;
    public static final int accessibility_custom_action_31 = 0x7f09002d;
    public static final int accessibility_custom_action_4 = 0x7f09002e;
    public static final int accessibility_custom_action_5 = 0x7f09002f;
    public static final int accessibility_custom_action_6 = 0x7f090030;
    public static final int accessibility_custom_action_7 = 0x7f090031;
    public static final int accessibility_custom_action_8 = 0x7f090032;
    public static final int accessibility_custom_action_9 = 0x7f090033;
    /**
     * action0 comes before action_bar because '0' (48) sorts below '_' (95). That puts the
     * digit-suffixed name first at 0x7f090034.
     */
    public static final int action0 = 0x7f090034;
    public static final int action_bar = 0x7f090035;
    public static final int action_bar_activity_content = 0x7f090036;
    public static final int action_bar_container = 0x7f090037;
    public static final int action_bar_root = 0x7f090038;
    public static final int action_bar_spinner = 0x7f090039;
    public static final int action_bar_subtitle = 0x7f09003a;
    public static final int action_bar_title = 0x7f09003b;
    public static final int action_container = 0x7f09003c;
    public static final int action_context_bar = 0x7f09003d;
    public static final int action_divider = 0x7f09003e;
    public static final int action_image = 0x7f09003f;
    public static final int action_menu_divider = 0x7f090040;
    public static final int action_menu_presenter = 0x7f090041;
    public static final int action_mode_bar = 0x7f090042;
    public static final int action_mode_bar_stub = 0x7f090043;
    public static final int action_mode_close_button = 0x7f090044;
    public static final int action_text = 0x7f090045;
    /**
     * actions follows action_text, not the other way round, because '_' (95) sorts below 's'
     * (115). Its value is 0x7f090046, one past action_text's 0x7f090045.
     */
    public static final int actions = 0x7f090046;
    public static final int activity_chooser_view_content = 0x7f090047;
    public static final int ad_app_icon = 0x7f090048;
    public static final int ad_body = 0x7f090049;
    public static final int ad_call_to_action = 0x7f09004a;
    public static final int ad_container = 0x7f09004b;
    public static final int ad_headline = 0x7f09004c;
    public static final int ad_media = 0x7f09004d;
    public static final int adapter_position = 0x7f09004e;
    /**
     * All fields are compile-time constants, so they can appear as case labels in a switch over an
     * int id. Comparing them with == works because each is a distinct primitive value. A switch
     * that listed two fields sharing one value would be rejected by the compiler as a duplicate
     * label.
     */
    public static final int add = 0x7f09004f;
    public static final int alertTitle = 0x7f090050;
    public static final int aligned = 0x7f090051;
    public static final int all = 0x7f090052;
    public static final int always = 0x7f090053;
    /**
     * The sequence has gaps. No field here holds 0x7f090054, so animateToEnd jumps from always's
     * 0x7f090053 to 0x7f090055. Sorting alone does not fill these holes. Any added field must take
     * a value not already used, or the distinctness every switch and equality test relies on is
     * lost.
     */
    public static final int animateToEnd = 0x7f090055;
    public static final int animateToStart = 0x7f090056;
    /**
     * Another single hole: 0x7f090057 is held by no field, between animateToStart at 0x7f090056
     * and this entry at 0x7f090058.
     */
    public static final int asConfigured = 0x7f090058;
    public static final int async = 0x7f090059;
    public static final int auto = 0x7f09005a;
    public static final int autoComplete = 0x7f09005b;
    public static final int autoCompleteToEnd = 0x7f09005c;
    public static final int autoCompleteToStart = 0x7f09005d;
    public static final int automatic = 0x7f09005e;
    public static final int banner = 0x7f09005f;
    public static final int barrier = 0x7f090060;
    public static final int baseline = 0x7f090061;
    public static final int beginning = 0x7f090063;
    public static final int blocking = 0x7f090064;
    public static final int bottom = 0x7f090066;
    public static final int bottom_clean = 0x7f090067;
    public static final int bottom_line = 0x7f090068;
    public static final int bounce = 0x7f090069;
    public static final int browser_actions_header_text = 0x7f09006b;
    public static final int browser_actions_menu_item_icon = 0x7f09006c;
    public static final int browser_actions_menu_item_text = 0x7f09006d;
    public static final int browser_actions_menu_items = 0x7f09006e;
    public static final int browser_actions_menu_view = 0x7f09006f;
    public static final int btn_agree = 0x7f090070;
    public static final int btn_continue = 0x7f090071;
    public static final int btn_pay = 0x7f090072;
    public static final int btn_refuse = 0x7f090073;
    /**
     * Two values, 0x7f090074 and 0x7f090075, are held by no field. That is why btn_trial sits
     * three steps above btn_refuse at 0x7f090073.
     */
    public static final int btn_trial = 0x7f090076;
    public static final int buttonLine = 0x7f090078;
    public static final int buttonPanel = 0x7f090079;
    public static final int cancel_action = 0x7f09007b;
    public static final int cancel_button = 0x7f09007c;
    public static final int center = 0x7f09007d;
    public static final int center_horizontal = 0x7f09007f;
    public static final int center_vertical = 0x7f090080;
    public static final int chain = 0x7f090081;
    public static final int chains = 0x7f090082;
    public static final int checkbox = 0x7f090083;
    public static final int checked = 0x7f090084;
    public static final int chip = 0x7f090085;
    /**
     * A name that is a prefix of another sorts first. So chip (0x7f090085) precedes chip1
     * (0x7f090086), and chip1 through chip3 precede chip_group because '1' to '3' are below '_'.
     */
    public static final int chip1 = 0x7f090086;
    public static final int chip2 = 0x7f090087;
    public static final int chip3 = 0x7f090088;
    public static final int chip_group = 0x7f090089;
    public static final int chronometer = 0x7f09008a;
    public static final int clean = 0x7f09008b;
    public static final int cleaningAnimation = 0x7f09008c;
    public static final int cleaningBgAnimation = 0x7f09008d;
    public static final int clear_text = 0x7f09008e;
    public static final int clip_horizontal = 0x7f090090;
    public static final int clip_vertical = 0x7f090091;
    public static final int collapseActionView = 0x7f090092;
    public static final int column = 0x7f090093;
    public static final int column_reverse = 0x7f090094;
    /**
     * Ten values, 0x7f090095 through 0x7f09009e, belong to no field. completeGroup is therefore
     * eleven above column_reverse at 0x7f090094.
     */
    public static final int completeGroup = 0x7f09009f;
    public static final int completeIcon = 0x7f0900a0;
    public static final int completeMessage = 0x7f0900a1;
    public static final int completeTitle = 0x7f0900a2;
    public static final int confirm_button = 0x7f0900a4;
    public static final int container = 0x7f0900a6;
    public static final int content = 0x7f0900a7;
    public static final int contentPanel = 0x7f0900a8;
    public static final int coordinator = 0x7f0900a9;
    public static final int cos = 0x7f0900aa;
    public static final int custom = 0x7f0900ab;
    public static final int customPanel = 0x7f0900ac;
    public static final int cut = 0x7f0900ad;
    public static final int date_picker_actions = 0x7f0900ae;
    public static final int decelerate = 0x7f0900af;
    public static final int decelerateAndComplete = 0x7f0900b0;
    public static final int decor_content_parent = 0x7f0900b1;
    public static final int default_activity_button = 0x7f0900b2;
    public static final int deltaRelative = 0x7f0900b3;
    public static final int design_bottom_sheet = 0x7f0900b5;
    public static final int design_menu_item_action_area = 0x7f0900b6;
    public static final int design_menu_item_action_area_stub = 0x7f0900b7;
    public static final int design_menu_item_text = 0x7f0900b8;
    public static final int design_navigation_view = 0x7f0900b9;
    public static final int dialog_button = 0x7f0900ba;
    public static final int dimensions = 0x7f0900bb;
    public static final int direct = 0x7f0900bc;
    public static final int disableHome = 0x7f0900bd;
    public static final int dragDown = 0x7f0900c1;
    public static final int dragEnd = 0x7f0900c2;
    public static final int dragLeft = 0x7f0900c3;
    public static final int dragRight = 0x7f0900c4;
    public static final int dragStart = 0x7f0900c5;
    public static final int dragUp = 0x7f0900c6;
    public static final int dropDown = 0x7f0900c8;
    public static final int dropdown_menu = 0x7f0900c9;
    public static final int easeIn = 0x7f0900ca;
    public static final int easeInOut = 0x7f0900cb;
    public static final int easeOut = 0x7f0900cc;
    public static final int edit_query = 0x7f0900cd;
    public static final int end = 0x7f0900d1;
    public static final int end_padder = 0x7f0900d2;
    public static final int enterAlways = 0x7f0900d3;
    public static final int enterAlwaysCollapsed = 0x7f0900d4;
    public static final int exitUntilCollapsed = 0x7f0900d5;
    public static final int expand_activities_button = 0x7f0900d6;
    public static final int expanded_menu = 0x7f0900d7;
    public static final int fade = 0x7f0900d8;
    public static final int fill = 0x7f0900d9;
    public static final int fill_horizontal = 0x7f0900da;
    public static final int fill_vertical = 0x7f0900db;
    public static final int filled = 0x7f0900dc;
    /**
     * fixed takes 0x7f0900de, leaving 0x7f0900dd unused after filled at 0x7f0900dc.
     */
    public static final int fixed = 0x7f0900de;
    public static final int flex_end = 0x7f0900df;
    public static final int flex_start = 0x7f0900e0;
    public static final int flip = 0x7f0900e1;
    public static final int floating = 0x7f0900e2;
    public static final int forever = 0x7f0900e3;
    public static final int fragment_container_view_tag = 0x7f0900e4;
    /**
     * Four values, 0x7f0900e5 to 0x7f0900e8, are held by no field. garbageList begins at
     * 0x7f0900e9 and garbageSize follows at 0x7f0900ea.
     */
    public static final int garbageList = 0x7f0900e9;
    public static final int garbageSize = 0x7f0900ea;
    public static final int ghost_view = 0x7f0900ee;
    public static final int ghost_view_holder = 0x7f0900ef;
    public static final int glide_custom_view_target_tag = 0x7f0900f0;
    public static final int gmts_action_button = 0x7f0900f1;
    public static final int gmts_ad_view_frame = 0x7f0900f2;
    public static final int gmts_caption_image = 0x7f0900f3;
    public static final int gmts_caption_label = 0x7f0900f4;
    public static final int gmts_captions_container = 0x7f0900f5;
    public static final int gmts_check_image = 0x7f0900f6;
    public static final int gmts_checkbox = 0x7f0900f7;
    public static final int gmts_confirmation_text = 0x7f0900f8;
    public static final int gmts_container = 0x7f0900f9;
    public static final int gmts_content = 0x7f0900fa;
    public static final int gmts_content_view = 0x7f0900fb;
    public static final int gmts_detail_text = 0x7f0900fc;
    public static final int gmts_details_layout = 0x7f0900fd;
    public static final int gmts_disclaimer_body = 0x7f0900fe;
    public static final int gmts_dismiss_button = 0x7f0900ff;
    /**
     * Here the low part passes 0xff into 0x100, moving beyond one byte. The low half still has
     * room up to 0xffff before a value would change the shared 0x7f09 high half. The table ends
     * far below that, at 0x26b.
     */
    public static final int gmts_header_title = 0x7f090100;
    public static final int gmts_image_view = 0x7f090101;
    public static final int gmts_load_ads = 0x7f090102;
    public static final int gmts_main_content = 0x7f090103;
    public static final int gmts_main_toolbar = 0x7f090104;
    public static final int gmts_native_assets = 0x7f090105;
    public static final int gmts_pager = 0x7f090106;
    public static final int gmts_recycler = 0x7f090107;
    public static final int gmts_register_button = 0x7f090108;
    public static final int gmts_register_image = 0x7f090109;
    public static final int gmts_search = 0x7f09010a;
    public static final int gmts_search_view = 0x7f09010b;
    public static final int gmts_secondary_toolbar = 0x7f09010c;
    public static final int gmts_tab = 0x7f09010d;
    public static final int gmts_title_text = 0x7f09010e;
    public static final int gmts_toolbar = 0x7f09010f;
    public static final int gone = 0x7f090110;
    public static final int graph = 0x7f090111;
    public static final int graph_wrap = 0x7f090112;
    public static final int group_divider = 0x7f090113;
    /**
     * groups at 0x7f090115 skips 0x7f090114 after group_divider at 0x7f090113.
     */
    public static final int groups = 0x7f090115;
    public static final int hardware = 0x7f090116;
    public static final int home = 0x7f090118;
    public static final int homeAsUp = 0x7f090119;
    public static final int honorRequest = 0x7f09011b;
    public static final int horizontal = 0x7f09011c;
    public static final int icon = 0x7f09011d;
    public static final int icon_group = 0x7f09011e;
    public static final int ifRoom = 0x7f09011f;
    public static final int ignore = 0x7f090120;
    public static final int ignoreRequest = 0x7f090121;
    public static final int image = 0x7f090122;
    public static final int info = 0x7f090124;
    public static final int invisible = 0x7f090127;
    public static final int italic = 0x7f090128;
    public static final int item_bg = 0x7f090129;
    public static final int item_content = 0x7f09012a;
    public static final int item_icon = 0x7f09012b;
    public static final int item_month = 0x7f09012c;
    public static final int item_monthly_price = 0x7f09012d;
    public static final int item_num = 0x7f09012e;
    public static final int item_price = 0x7f09012f;
    public static final int item_save = 0x7f090130;
    public static final int item_title = 0x7f090131;
    public static final int item_touch_helper_previous_elevation = 0x7f090132;
    public static final int iv_ad_close = 0x7f090133;
    public static final int iv_close = 0x7f090137;
    public static final int iv_close_dialog = 0x7f090138;
    public static final int jumpToEnd = 0x7f09013f;
    public static final int jumpToStart = 0x7f090140;
    public static final int labeled = 0x7f090141;
    public static final int largeLabel = 0x7f090143;
    public static final int layout = 0x7f090144;
    public static final int left = 0x7f090145;
    public static final int line1 = 0x7f090146;
    /**
     * line3 follows line1 directly at 0x7f090147; no field is named line2.
     */
    public static final int line3 = 0x7f090147;
    public static final int linear = 0x7f090148;
    public static final int listMode = 0x7f090149;
    public static final int list_item = 0x7f09014a;
    /**
     * Eight values, 0x7f09014b through 0x7f090152, are held by no field. ll_view sits at
     * 0x7f090153, nine above list_item.
     */
    public static final int ll_view = 0x7f090153;
    public static final int load_more_load_complete_view = 0x7f090154;
    public static final int load_more_load_end_view = 0x7f090155;
    public static final int load_more_load_fail_view = 0x7f090156;
    public static final int load_more_loading_view = 0x7f090157;
    public static final int loading = 0x7f090158;
    public static final int loading_progress = 0x7f090159;
    public static final int loading_text = 0x7f09015a;
    public static final int lottie_layer_name = 0x7f09015f;
    public static final int masked = 0x7f090160;
    public static final int media_actions = 0x7f090161;
    public static final int message = 0x7f090166;
    public static final int messageLine = 0x7f090167;
    public static final int middle = 0x7f090169;
    public static final int mini = 0x7f09016a;
    public static final int month_grid = 0x7f09016b;
    public static final int month_navigation_bar = 0x7f09016c;
    public static final int month_navigation_fragment_toggle = 0x7f09016d;
    public static final int month_navigation_next = 0x7f09016e;
    public static final int month_navigation_previous = 0x7f09016f;
    public static final int month_title = 0x7f090170;
    public static final int motion_base = 0x7f090171;
    public static final int mtrl_calendar_day_selector_frame = 0x7f090172;
    public static final int mtrl_calendar_days_of_week = 0x7f090173;
    public static final int mtrl_calendar_frame = 0x7f090174;
    public static final int mtrl_calendar_main_pane = 0x7f090175;
    public static final int mtrl_calendar_months = 0x7f090176;
    public static final int mtrl_calendar_selection_frame = 0x7f090177;
    public static final int mtrl_calendar_text_input_frame = 0x7f090178;
    public static final int mtrl_calendar_year_selector_frame = 0x7f090179;
    public static final int mtrl_card_checked_layer_id = 0x7f09017a;
    public static final int mtrl_child_content_container = 0x7f09017b;
    public static final int mtrl_internal_children_alpha_tag = 0x7f09017c;
    public static final int mtrl_motion_snapshot_view = 0x7f09017d;
    public static final int mtrl_picker_fullscreen = 0x7f09017e;
    public static final int mtrl_picker_header = 0x7f09017f;
    public static final int mtrl_picker_header_selection_text = 0x7f090180;
    public static final int mtrl_picker_header_title_and_selection = 0x7f090181;
    public static final int mtrl_picker_header_toggle = 0x7f090182;
    public static final int mtrl_picker_text_input_date = 0x7f090183;
    public static final int mtrl_picker_text_input_range_end = 0x7f090184;
    public static final int mtrl_picker_text_input_range_start = 0x7f090185;
    public static final int mtrl_picker_title_text = 0x7f090186;
    public static final int multiply = 0x7f090187;
    public static final int navigation_header_container = 0x7f09018a;
    public static final int negative = 0x7f09018b;
    public static final int never = 0x7f09018c;
    public static final int noScroll = 0x7f09018e;
    public static final int none = 0x7f09018f;
    public static final int normal = 0x7f090190;
    public static final int notification_background = 0x7f090191;
    public static final int notification_main_column = 0x7f090192;
    public static final int notification_main_column_container = 0x7f090193;
    public static final int nowrap = 0x7f090194;
    public static final int off = 0x7f090195;
    public static final int on = 0x7f090196;
    public static final int outline = 0x7f090199;
    public static final int packed = 0x7f09019a;
    public static final int parallax = 0x7f09019c;
    public static final int parent = 0x7f09019d;
    public static final int parentPanel = 0x7f09019e;
    public static final int parentRelative = 0x7f09019f;
    public static final int parent_matrix = 0x7f0901a0;
    public static final int password_toggle = 0x7f0901a1;
    public static final int path = 0x7f0901a2;
    public static final int pathRelative = 0x7f0901a3;
    public static final int percent = 0x7f0901a5;
    public static final int pin = 0x7f0901a6;
    public static final int position = 0x7f0901a7;
    public static final int positive = 0x7f0901a8;
    public static final int postLayout = 0x7f0901a9;
    public static final int progress_circular = 0x7f0901ab;
    public static final int progress_horizontal = 0x7f0901ac;
    public static final int radio = 0x7f0901af;
    public static final int ratingBar = 0x7f0901b0;
    public static final int ratio = 0x7f0901b1;
    public static final int rectangles = 0x7f0901b2;
    public static final int recyclerView = 0x7f0901b3;
    public static final int restart = 0x7f0901b5;
    public static final int reverse = 0x7f0901b6;
    public static final int reverseSawtooth = 0x7f0901b7;
    public static final int right = 0x7f0901b8;
    public static final int right_icon = 0x7f0901b9;
    public static final int right_side = 0x7f0901ba;
    /**
     * Fourteen values, 0x7f0901bb through 0x7f0901c8, belong to no field. rounded is fifteen steps
     * above right_side at 0x7f0901ba.
     */
    public static final int rounded = 0x7f0901c9;
    public static final int row = 0x7f0901ca;
    public static final int row_index_key = 0x7f0901cb;
    public static final int row_reverse = 0x7f0901cc;
    public static final int save_non_transition_alpha = 0x7f0901cd;
    public static final int save_overlay_view = 0x7f0901ce;
    public static final int sawtooth = 0x7f0901cf;
    public static final int scale = 0x7f0901d0;
    public static final int scanning = 0x7f0901d1;
    public static final int scanningBg = 0x7f0901d2;
    public static final int scanningProcess = 0x7f0901d3;
    public static final int screen = 0x7f0901d5;
    public static final int scroll = 0x7f0901d6;
    public static final int scrollIndicatorDown = 0x7f0901d7;
    public static final int scrollIndicatorUp = 0x7f0901d8;
    public static final int scrollView = 0x7f0901d9;
    public static final int scrollable = 0x7f0901da;
    public static final int search_badge = 0x7f0901db;
    public static final int search_bar = 0x7f0901dc;
    public static final int search_button = 0x7f0901dd;
    public static final int search_close_btn = 0x7f0901de;
    public static final int search_edit_frame = 0x7f0901df;
    public static final int search_go_btn = 0x7f0901e0;
    public static final int search_mag_icon = 0x7f0901e1;
    public static final int search_plate = 0x7f0901e2;
    public static final int search_src_text = 0x7f0901e3;
    public static final int search_voice_btn = 0x7f0901e4;
    public static final int select_dialog_listview = 0x7f0901e5;
    public static final int selected = 0x7f0901e6;
    public static final int shortcut = 0x7f0901e8;
    public static final int showCustom = 0x7f0901e9;
    public static final int showHome = 0x7f0901ea;
    public static final int showTitle = 0x7f0901eb;
    public static final int sin = 0x7f0901ec;
    public static final int slide = 0x7f0901ee;
    public static final int smallLabel = 0x7f0901f0;
    public static final int snackbar_action = 0x7f0901f1;
    public static final int snackbar_text = 0x7f0901f2;
    public static final int snap = 0x7f0901f3;
    public static final int snapMargins = 0x7f0901f4;
    public static final int software = 0x7f0901f5;
    public static final int space_around = 0x7f0901f6;
    public static final int space_between = 0x7f0901f7;
    public static final int space_evenly = 0x7f0901f8;
    public static final int spacer = 0x7f0901f9;
    public static final int spline = 0x7f0901fa;
    public static final int split_action_bar = 0x7f0901fb;
    public static final int spread = 0x7f0901fc;
    public static final int spread_inside = 0x7f0901fd;
    public static final int square = 0x7f0901fe;
    public static final int src_atop = 0x7f0901ff;
    public static final int src_in = 0x7f090200;
    public static final int src_over = 0x7f090201;
    public static final int standard = 0x7f090202;
    /**
     * start (0x7f090203) precedes startHorizontal and startVertical under the prefix rule. The two
     * longer names then order by 'H' (72) before 'V' (86).
     */
    public static final int start = 0x7f090203;
    public static final int startHorizontal = 0x7f090204;
    public static final int startVertical = 0x7f090205;
    public static final int staticLayout = 0x7f090206;
    public static final int staticPostLayout = 0x7f090207;
    public static final int status_bar_latest_event_content = 0x7f090208;
    public static final int stop = 0x7f090209;
    public static final int stretch = 0x7f09020a;
    public static final int submenuarrow = 0x7f09020b;
    public static final int submit_area = 0x7f09020c;
    public static final int tabMode = 0x7f090211;
    public static final int tag_accessibility_actions = 0x7f090212;
    public static final int tag_accessibility_clickable_spans = 0x7f090213;
    public static final int tag_accessibility_heading = 0x7f090214;
    public static final int tag_accessibility_pane_title = 0x7f090215;
    public static final int tag_screen_reader_focusable = 0x7f090216;
    public static final int tag_transition_group = 0x7f090217;
    public static final int tag_unhandled_key_event_manager = 0x7f090218;
    public static final int tag_unhandled_key_listeners = 0x7f090219;
    public static final int test_checkbox_android_button_tint = 0x7f09021a;
    public static final int test_checkbox_app_button_tint = 0x7f09021b;
    public static final int test_radiobutton_android_button_tint = 0x7f09021c;
    public static final int test_radiobutton_app_button_tint = 0x7f09021d;
    public static final int text = 0x7f09021e;
    public static final int text1 = 0x7f09021f;
    public static final int text2 = 0x7f090220;
    /**
     * Three character codes settle this stretch: 'S' (83) before '_' (95) before 'i' (105). So
     * textSpacerNoButtons and textSpacerNoTitle come first, then text_input_end_icon and
     * text_input_start_icon, then the textinput_ names. 0x7f090221 is unused, and so is
     * 0x7f090224.
     */
    public static final int textSpacerNoButtons = 0x7f090222;
    public static final int textSpacerNoTitle = 0x7f090223;
    public static final int text_input_end_icon = 0x7f090225;
    public static final int text_input_start_icon = 0x7f090226;
    public static final int textinput_counter = 0x7f090227;
    public static final int textinput_error = 0x7f090228;
    public static final int textinput_helper_text = 0x7f090229;
    public static final int textinput_placeholder = 0x7f09022a;
    public static final int textinput_prefix_text = 0x7f09022b;
    public static final int textinput_suffix_text = 0x7f09022c;
    public static final int time = 0x7f09022d;
    public static final int title = 0x7f09022e;
    public static final int titleDividerNoCustom = 0x7f09022f;
    public static final int title_template = 0x7f090230;
    public static final int toggle = 0x7f090231;
    public static final int toolbar = 0x7f090232;
    public static final int top = 0x7f090233;
    public static final int topPanel = 0x7f090234;
    /**
     * 0x7f090235 is held by no field, so touch_outside is two above topPanel at 0x7f090234.
     */
    public static final int touch_outside = 0x7f090236;
    public static final int transitionToEnd = 0x7f090237;
    public static final int transitionToStart = 0x7f090238;
    public static final int transition_current_scene = 0x7f090239;
    public static final int transition_layout_save = 0x7f09023a;
    public static final int transition_position = 0x7f09023b;
    public static final int transition_scene_layoutid_cache = 0x7f09023c;
    public static final int transition_transform = 0x7f09023d;
    public static final int triangle = 0x7f09023e;
    /**
     * Ten values, 0x7f09023f through 0x7f090248, belong to no field. tv_permission_name is eleven
     * above triangle at 0x7f09023e.
     */
    public static final int tv_permission_name = 0x7f090249;
    public static final int tv_policy = 0x7f09024a;
    public static final int tv_prompt = 0x7f09024c;
    /**
     * Five values, 0x7f09024d through 0x7f090251, are unused before tv_term. tv_term is six above
     * tv_prompt, and tv_prompt itself skips 0x7f09024b after tv_policy.
     */
    public static final int tv_term = 0x7f090252;
    public static final int unchecked = 0x7f090255;
    public static final int uniform = 0x7f090256;
    public static final int unlabeled = 0x7f090258;
    public static final int up = 0x7f090259;
    public static final int useLogo = 0x7f09025a;
    public static final int value_animator = 0x7f09025b;
    public static final int vertical = 0x7f09025c;
    public static final int view_offset_helper = 0x7f09025d;
    public static final int view_tree_lifecycle_owner = 0x7f09025e;
    public static final int view_tree_saved_state_registry_owner = 0x7f09025f;
    public static final int view_tree_view_model_store_owner = 0x7f090260;
    public static final int visible = 0x7f090261;
    public static final int visible_removing_fragment_view_tag = 0x7f090262;
    /**
     * Three values, 0x7f090263 to 0x7f090265, are held by no field before withText at 0x7f090266.
     */
    public static final int withText = 0x7f090266;
    public static final int withinBounds = 0x7f090267;
    public static final int wrap = 0x7f090268;
    public static final int wrap_content = 0x7f090269;
    public static final int wrap_reverse = 0x7f09026a;
    /**
     * The highest value in the table. 0x7f09026b is 2131296256 plus 619, or 2131296875 in decimal.
     * A new name sorting after zero_corner_chip would need a value above this one to keep values
     * rising with name order.
     */
    public static final int zero_corner_chip = 0x7f09026b;
}
