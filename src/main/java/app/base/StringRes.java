/*
 * Declares a fixed table of named int constants that other code can refer to by name instead of by
 * raw number, with no methods, state or required call order. All 227 constants are public static
 * final ints set from literals, so each is a compile-time constant. Their values climb strictly
 * from 2131820544 on the first entry to 2131821039 on the last, which means no two names share a
 * value. The values are not contiguous, so a name's position in the list does not give its value
 * by counting.
 */
package app.base;

/**
 * The class is final and has only static members, so callers read entries as StringRes.name and an
 * instance would carry nothing. Because every field is a constant variable, javac copies its value
 * into each class that reads it rather than loading it from here at run time, so after a value
 * changes, every class that uses it must be recompiled or it keeps the old number.
 */
public final class StringRes {
    /**
     * Lowest value in the table; every later entry is larger. The name starts with a capital
     * letter, and Java identifiers are case sensitive, so callers must match it exactly. The
     * uppercase L sorts before the lowercase names in character order, which matches its place as
     * the smallest value.
     */
    public static final int Lots_of_junk_files=2131820544;
    public static final int abc_action_bar_home_description=2131820545;
    public static final int abc_action_bar_up_description=2131820546;
    public static final int abc_action_menu_overflow_description=2131820547;
    public static final int abc_action_mode_done=2131820548;
    public static final int abc_activity_chooser_view_see_all=2131820549;
    public static final int abc_activitychooserview_choose_application=2131820550;
    public static final int abc_capital_off=2131820551;
    public static final int abc_capital_on=2131820552;
    public static final int abc_menu_alt_shortcut_label=2131820553;
    public static final int abc_menu_ctrl_shortcut_label=2131820554;
    public static final int abc_menu_delete_shortcut_label=2131820555;
    public static final int abc_menu_enter_shortcut_label=2131820556;
    public static final int abc_menu_function_shortcut_label=2131820557;
    public static final int abc_menu_meta_shortcut_label=2131820558;
    public static final int abc_menu_shift_shortcut_label=2131820559;
    public static final int abc_menu_space_shortcut_label=2131820560;
    public static final int abc_menu_sym_shortcut_label=2131820561;
    public static final int abc_prepend_shortcut_label=2131820562;
    public static final int abc_search_hint=2131820563;
    public static final int abc_searchview_description_clear=2131820564;
    public static final int abc_searchview_description_query=2131820565;
    public static final int abc_searchview_description_search=2131820566;
    public static final int abc_searchview_description_submit=2131820567;
    public static final int abc_searchview_description_voice=2131820568;
    public static final int abc_shareactionprovider_share_with=2131820569;
    public static final int abc_shareactionprovider_share_with_application=2131820570;
    public static final int abc_toolbar_collapse_description=2131820571;
    /**
     * The run breaks here: 2131820572 is used by no constant, so this entry is 2131820573 and not
     * one more than the line above.
     */
    public static final int about=2131820573;
    public static final int accept_privacy=2131820574;
    public static final int ads_garbage=2131820575;
    public static final int agree_to=2131820576;
    /**
     * Another single gap: 2131820577 belongs to no name, so the sequence steps from 2131820576 to
     * 2131820578.
     */
    public static final int app_closed=2131820578;
    public static final int app_name=2131820579;
    public static final int appbar_scrolling_view_behavior=2131820581;
    public static final int authority=2131820582;
    public static final int battery_notice_dialog=2131820585;
    public static final int battery_saver=2131820586;
    public static final int big_garbage=2131820587;
    public static final int bottom_sheet_behavior=2131820589;
    public static final int brvah_load_complete=2131820590;
    public static final int brvah_load_end=2131820591;
    public static final int brvah_load_failed=2131820592;
    public static final int brvah_loading=2131820593;
    /**
     * Three values, 2131820594 and 2131820595 included, are skipped between the entry above and
     * this one, which moves from 2131820593 to 2131820596.
     */
    public static final int cache_garbage=2131820596;
    public static final int cancel=2131820597;
    /**
     * The step from 2131820597 to 2131820605 leaves 7 values unused.
     */
    public static final int character_counter_content_description=2131820605;
    public static final int character_counter_overflowed_content_description=2131820606;
    public static final int character_counter_pattern=2131820607;
    public static final int check_for_updates=2131820608;
    public static final int chip_text=2131820609;
    public static final int clean=2131820610;
    public static final int clean_big_file_warning_message=2131820611;
    public static final int clean_big_file_warning_title=2131820612;
    public static final int cleaning_complete_message=2131820613;
    public static final int cleaning_complete_title=2131820614;
    public static final int clear_text_end_icon_content_description=2131820615;
    public static final int click_clear=2131820616;
    /**
     * A wider hole sits above this entry: 2131820617 through 2131820640, 24 values, appear on no
     * constant.
     */
    public static final int common_google_play_services_unknown_issue=2131820641;
    public static final int confirm=2131820642;
    public static final int consume_power_remind=2131820643;
    public static final int cpu_cooler=2131820644;
    public static final int cpu_overuse=2131820645;
    public static final int cpu_remind=2131820646;
    /**
     * These five dialog entries take consecutive values 2131820652 to 2131820656, so they can be
     * matched in one range check if a caller ever needs that.
     */
    public static final int dialog_avoid_msg=2131820652;
    public static final int dialog_avoid_title=2131820653;
    public static final int dialog_boosting=2131820654;
    public static final int dialog_continue=2131820655;
    public static final int dialog_stop=2131820656;
    public static final int do_you_like_app=2131820660;
    public static final int enable_now=2131820661;
    public static final int error_icon_content_description=2131820664;
    public static final int exposed_dropdown_menu_content_description=2131820667;
    public static final int fab_transformation_scrim_behavior=2131820668;
    public static final int fab_transformation_sheet_behavior=2131820669;
    public static final int fast_server=2131820671;
    public static final int feedback=2131820672;
    public static final int function_permissions=2131820674;
    public static final int garbage_disposal=2131820675;
    public static final int garbage_found=2131820676;
    public static final int garbage_notice_dialog=2131820677;
    public static final int garbage_remind=2131820678;
    public static final int get_premium_now=2131820681;
    /**
     * The largest gap in the table is directly above: 2131820682 through 2131820798, 117 values,
     * are unused, so values here jump from 2131820681 to 2131820799.
     */
    public static final int grant_permissions=2131820799;
    public static final int grant_permissions_tip=2131820800;
    public static final int granting=2131820801;
    public static final int hide_bottom_view_on_scroll_behavior=2131820802;
    public static final int hide_you_ip_address_and_location=2131820803;
    public static final int high_memory_consumption=2131820804;
    public static final int icon_content_description=2131820805;
    /**
     * After 2131820805 the sequence resumes at 2131820813, skipping 7 values.
     */
    public static final int item_view_role_description=2131820813;
    public static final int know_the=2131820819;
    public static final int latest_version=2131820821;
    public static final int like_us=2131820822;
    public static final int log_garbage=2131820824;
    public static final int material_slider_range_end=2131820825;
    public static final int material_slider_range_start=2131820826;
    public static final int more_apk_garbage=2131820834;
    /**
     * Because each of these is a distinct constant variable, any of them can serve as a case label
     * in a switch on an int, and the strictly rising values guarantee no duplicate-label compile
     * error among them.
     */
    public static final int mtrl_badge_numberless_content_description=2131820835;
    public static final int mtrl_chip_close_icon_content_description=2131820836;
    public static final int mtrl_exceed_max_badge_number_content_description=2131820837;
    public static final int mtrl_exceed_max_badge_number_suffix=2131820838;
    public static final int mtrl_picker_a11y_next_month=2131820839;
    public static final int mtrl_picker_a11y_prev_month=2131820840;
    public static final int mtrl_picker_announce_current_selection=2131820841;
    public static final int mtrl_picker_cancel=2131820842;
    public static final int mtrl_picker_confirm=2131820843;
    public static final int mtrl_picker_date_header_selected=2131820844;
    public static final int mtrl_picker_date_header_title=2131820845;
    public static final int mtrl_picker_date_header_unselected=2131820846;
    public static final int mtrl_picker_day_of_week_column_header=2131820847;
    public static final int mtrl_picker_invalid_format=2131820848;
    public static final int mtrl_picker_invalid_format_example=2131820849;
    public static final int mtrl_picker_invalid_format_use=2131820850;
    public static final int mtrl_picker_invalid_range=2131820851;
    public static final int mtrl_picker_navigate_to_year_description=2131820852;
    public static final int mtrl_picker_out_of_range=2131820853;
    public static final int mtrl_picker_range_header_only_end_selected=2131820854;
    public static final int mtrl_picker_range_header_only_start_selected=2131820855;
    public static final int mtrl_picker_range_header_selected=2131820856;
    public static final int mtrl_picker_range_header_title=2131820857;
    public static final int mtrl_picker_range_header_unselected=2131820858;
    public static final int mtrl_picker_save=2131820859;
    public static final int mtrl_picker_text_input_date_hint=2131820860;
    public static final int mtrl_picker_text_input_date_range_end_hint=2131820861;
    public static final int mtrl_picker_text_input_date_range_start_hint=2131820862;
    public static final int mtrl_picker_text_input_day_abbr=2131820863;
    public static final int mtrl_picker_text_input_month_abbr=2131820864;
    public static final int mtrl_picker_text_input_year_abbr=2131820865;
    public static final int mtrl_picker_toggle_to_calendar_input_mode=2131820866;
    public static final int mtrl_picker_toggle_to_day_selection=2131820867;
    public static final int mtrl_picker_toggle_to_text_input_mode=2131820868;
    public static final int mtrl_picker_toggle_to_year_selection=2131820869;
    public static final int net_unconnected=2131820870;
    /**
     * Single skipped values surround this entry: 2131820871 above and 2131820873 and 2131820874
     * before the next line.
     */
    public static final int no_ads=2131820872;
    public static final int no_commitment_cancel_anytime=2131820875;
    public static final int no_network=2131820878;
    public static final int no_permission_app_usage_boost=2131820880;
    public static final int not_install_google_play=2131820881;
    public static final int notice_boost=2131820882;
    public static final int notice_clean=2131820883;
    public static final int notice_cpu=2131820884;
    public static final int notice_reminder=2131820885;
    public static final int notice_vpn=2131820886;
    public static final int notification_access=2131820887;
    public static final int notification_setting=2131820888;
    public static final int nptice_flash=2131820889;
    /**
     * Eight values, 2131820890 through 2131820897, fall between the entry above and this one.
     */
    public static final int open_permission_app_usage_boost=2131820898;
    public static final int password_toggle_content_description=2131820904;
    public static final int path_password_eye=2131820905;
    public static final int path_password_eye_mask_strike_through=2131820906;
    public static final int path_password_eye_mask_visible=2131820907;
    public static final int path_password_strike_through=2131820908;
    /**
     * The step from 2131820908 to 2131820910 leaves 2131820909 unassigned.
     */
    public static final int permission_app_usage=2131820910;
    public static final int permission_app_usage_please=2131820911;
    public static final int permission_app_usage_tip=2131820912;
    public static final int permission_can_draw_overlays_tip=2131820913;
    public static final int phone_boost=2131820915;
    public static final int privacy_content1=2131820917;
    public static final int privacy_content2=2131820918;
    public static final int privacy_content3=2131820919;
    public static final int privacy_content4=2131820920;
    public static final int privacy_policy=2131820921;
    public static final int protect_your_privacy=2131820924;
    public static final int quit=2131820925;
    public static final int result_battery_content=2131820928;
    public static final int result_battery_success=2131820929;
    public static final int result_battery_success_content=2131820930;
    public static final int result_battery_title=2131820931;
    public static final int result_boost_content=2131820932;
    public static final int result_boost_success=2131820933;
    public static final int result_boost_success_content=2131820934;
    public static final int result_boost_title=2131820935;
    public static final int result_clean_content=2131820936;
    public static final int result_clean_success=2131820937;
    public static final int result_clean_success_content=2131820938;
    public static final int result_clean_title=2131820939;
    public static final int result_cpn_title=2131820940;
    public static final int result_cpu_content=2131820941;
    public static final int result_cpu_success=2131820942;
    public static final int result_cpu_success_content=2131820943;
    public static final int result_cpu_title=2131820944;
    public static final int result_vpn_content=2131820945;
    public static final int result_vpn_fail=2131820946;
    public static final int result_vpn_fail_content=2131820947;
    public static final int result_vpn_success=2131820948;
    public static final int result_vpn_success_content=2131820949;
    /**
     * A gap of 13 values, 2131820950 through 2131820962, lies above this entry.
     */
    public static final int scan_finish_tip=2131820963;
    public static final int scan_memory=2131820964;
    public static final int scanning_tip=2131820965;
    public static final int search_menu_title=2131820968;
    public static final int self_starting_notice_dialog=2131820969;
    public static final int serious_power_consumption=2131820970;
    public static final int server_not_responding=2131820971;
    public static final int setting=2131820973;
    public static final int skip_ads=2131820974;
    public static final int speed_remind=2131820975;
    public static final int start_free_trial_for_3_days=2131820976;
    /**
     * The preceding entry is 2131820976, so the 20 values 2131820977 through 2131820996 are unused
     * here.
     */
    public static final int status_bar_notification_info_overflow=2131820997;
    public static final int storage_access=2131820999;
    /**
     * These four entries share a prefix and hold consecutive values 2131821000 to 2131821003, as
     * do the four privacy_content entries at 2131820917 to 2131820920.
     */
    public static final int sub_content1=2131821000;
    public static final int sub_content2=2131821001;
    public static final int sub_content3=2131821002;
    public static final int sub_content4=2131821003;
    public static final int submit=2131821004;
    public static final int subscribe_toolbar_title=2131821005;
    public static final int subscription_terms=2131821006;
    public static final int terms_conditions=2131821007;
    public static final int too_much_messages=2131821008;
    /**
     * Four values, 2131821009 through 2131821012, sit between the entry above and this one.
     */
    public static final int uninstall_notice_dialog=2131821013;
    public static final int usage_access=2131821015;
    /**
     * The jump from 2131821015 to 2131821021 leaves 5 values unused.
     */
    public static final int vpn=2131821021;
    public static final int vpn_change_location_dialog_message=2131821022;
    public static final int vpn_change_location_dialog_title=2131821023;
    public static final int vpn_change_server=2131821024;
    public static final int vpn_connect_fail=2131821025;
    public static final int vpn_connected=2131821026;
    public static final int vpn_connecting=2131821027;
    /**
     * 2131821028 has no name, so this value is two above vpn_connecting.
     */
    public static final int vpn_disconnecting=2131821029;
    public static final int vpn_init=2131821030;
    public static final int vpn_not_connect=2131821031;
    public static final int vpn_notice_dialog=2131821033;
    public static final int vpn_select_location=2131821034;
    public static final int vpn_service=2131821035;
    public static final int you_have_too_many_junk=2131821037;
    public static final int your_device_is_running_slowly=2131821038;
    /**
     * Highest value in the table. The range from the first entry spans 496 possible values, of
     * which 227 are used and 269 left empty. The remaining room below Integer.MAX_VALUE is
     * 15662608, so any new value above this one still fits in an int.
     */
    public static final int your_privacy_is_important=2131821039;
}
