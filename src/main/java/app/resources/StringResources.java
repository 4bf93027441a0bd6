/*
 * Maps string names to int identifiers held in public static final fields of one final class, so
 * callers pass a field name instead of a bare number. Nothing here looks strings up or changes at
 * run time; the class only supplies numbers, and an instance would hold no state since every field
 * is static. All but one field are compile-time constants that javac copies into each class that
 * reads them. subscribe_toolbar_title is instead set in the static initializer, so reading it
 * loads the live field and first forces this class to initialize. Values rise down the file and no
 * two fields share one.
 */
package app.resources;

/** application string resources */
public final class StringResources {

    /**
     * This field comes first because names are ordered by character code: the uppercase L (76)
     * precedes every lowercase letter (97 and above). Its value, 2131820544, is the smallest here,
     * and each field below holds a larger value than the one above it, so declaration order and
     * numeric order agree.
     */
    public static final int Lots_of_junk_files = 2131820544;

    /**
     * From here through abc_toolbar_collapse_description the values run 2131820545 to 2131820571
     * with none skipped, one per field. Any new number given to a field in this run would land on
     * a value a neighbour already holds, so changes need a check against the whole class to keep
     * values distinct.
     */
    public static final int abc_action_bar_home_description = 2131820545;

    public static final int abc_action_bar_up_description = 2131820546;

    public static final int abc_action_menu_overflow_description = 2131820547;

    public static final int abc_action_mode_done = 2131820548;

    public static final int abc_activity_chooser_view_see_all = 2131820549;

    public static final int abc_activitychooserview_choose_application = 2131820550;

    public static final int abc_capital_off = 2131820551;

    public static final int abc_capital_on = 2131820552;

    public static final int abc_menu_alt_shortcut_label = 2131820553;

    public static final int abc_menu_ctrl_shortcut_label = 2131820554;

    public static final int abc_menu_delete_shortcut_label = 2131820555;

    public static final int abc_menu_enter_shortcut_label = 2131820556;

    public static final int abc_menu_function_shortcut_label = 2131820557;

    public static final int abc_menu_meta_shortcut_label = 2131820558;

    public static final int abc_menu_shift_shortcut_label = 2131820559;

    public static final int abc_menu_space_shortcut_label = 2131820560;

    public static final int abc_menu_sym_shortcut_label = 2131820561;

    public static final int abc_prepend_shortcut_label = 2131820562;

    public static final int abc_search_hint = 2131820563;

    public static final int abc_searchview_description_clear = 2131820564;

    public static final int abc_searchview_description_query = 2131820565;

    public static final int abc_searchview_description_search = 2131820566;

    public static final int abc_searchview_description_submit = 2131820567;

    public static final int abc_searchview_description_voice = 2131820568;

    public static final int abc_shareactionprovider_share_with = 2131820569;

    public static final int abc_shareactionprovider_share_with_application = 2131820570;

    public static final int abc_toolbar_collapse_description = 2131820571;

    /**
     * The step from 2131820571 to 2131820573 leaves 2131820572 held by no field in this class.
     * Such holes recur, for example 2131820576 to 2131820578 just below, so names next to each
     * other do not always have consecutive values.
     */
    public static final int about = 2131820573;

    public static final int accept_privacy = 2131820574;

    public static final int ads_garbage = 2131820575;

    public static final int agree_to = 2131820576;

    public static final int app_closed = 2131820578;

    public static final int app_name = 2131820579;

    /**
     * app_name precedes appbar_scrolling_view_behavior because the underscore is code 95 and b is
     * 98, so at their first differing character app_ wins; the values, 2131820579 then 2131820581,
     * follow that same order.
     */
    public static final int appbar_scrolling_view_behavior = 2131820581;

    public static final int authority = 2131820582;

    public static final int banner_adapter_null_error = 2131820583;

    public static final int banner_adapter_use_error = 2131820584;

    public static final int battery_notice_dialog = 2131820585;

    public static final int battery_saver = 2131820586;

    public static final int big_garbage = 2131820587;

    public static final int bottom_sheet_behavior = 2131820589;

    /**
     * The four brvah_ fields take 2131820590 to 2131820593 in a row. In alphabetical order
     * brvah_load_complete, brvah_load_end and brvah_load_failed come before brvah_loading because
     * underscore (95) sorts ahead of i (105).
     */
    public static final int brvah_load_complete = 2131820590;

    public static final int brvah_load_end = 2131820591;

    public static final int brvah_load_failed = 2131820592;

    public static final int brvah_loading = 2131820593;

    /**
     * cache_garbage jumps from 2131820593 to 2131820596, a step of three, so 2131820594 and
     * 2131820595 are held by no field here.
     */
    public static final int cache_garbage = 2131820596;

    public static final int cancel = 2131820597;

    /**
     * The value climbs eight, from cancel at 2131820597 to 2131820605, so names that sit side by
     * side in this list can be several numbers apart.
     */
    public static final int character_counter_content_description = 2131820605;

    public static final int character_counter_overflowed_content_description = 2131820606;

    public static final int character_counter_pattern = 2131820607;

    public static final int check_for_updates = 2131820608;

    public static final int chip_text = 2131820609;

    public static final int clean = 2131820610;

    public static final int clean_big_file_warning_message = 2131820611;

    public static final int clean_big_file_warning_title = 2131820612;

    public static final int cleaning_complete_message = 2131820613;

    public static final int cleaning_complete_title = 2131820614;

    public static final int clear_text_end_icon_content_description = 2131820615;

    public static final int click_clear = 2131820616;

    /**
     * A gap of 25 separates click_clear (2131820616) from this field (2131820641); nothing in the
     * class holds a value in between.
     */
    public static final int common_google_play_services_unknown_issue = 2131820641;

    public static final int confirm = 2131820642;

    public static final int consume_power_remind = 2131820643;

    public static final int cpu_cooler = 2131820644;

    public static final int cpu_overuse = 2131820645;

    public static final int cpu_remind = 2131820646;

    public static final int dialog_avoid_msg = 2131820652;

    public static final int dialog_avoid_title = 2131820653;

    public static final int dialog_boosting = 2131820654;

    public static final int dialog_continue = 2131820655;

    public static final int dialog_stop = 2131820656;

    public static final int do_you_like_app = 2131820660;

    public static final int enable_now = 2131820661;

    public static final int error_icon_content_description = 2131820664;

    public static final int exposed_dropdown_menu_content_description = 2131820667;

    public static final int fab_transformation_scrim_behavior = 2131820668;

    public static final int fab_transformation_sheet_behavior = 2131820669;

    public static final int fast_server = 2131820671;

    public static final int feedback = 2131820672;

    public static final int function_permissions = 2131820674;

    public static final int garbage_disposal = 2131820675;

    public static final int garbage_found = 2131820676;

    public static final int garbage_notice_dialog = 2131820677;

    public static final int garbage_remind = 2131820678;

    public static final int get_premium_now = 2131820681;

    /**
     * The gmts_ fields take 2131820683 through 2131820794, one value each with none skipped: 112
     * fields over 112 values. Values inside that range are all in use, so any value added here
     * must lie outside it or go through a full renumbering.
     */
    public static final int gmts_ad_format_load_success_title = 2131820683;

    public static final int gmts_ad_load = 2131820684;

    public static final int gmts_ad_load_in_progress_title = 2131820685;

    public static final int gmts_ad_source_custom_event_title_format = 2131820686;

    public static final int gmts_ad_unit_details_title = 2131820687;

    public static final int gmts_ad_unit_format_label_format = 2131820688;

    public static final int gmts_ad_unit_id = 2131820689;

    public static final int gmts_ad_units = 2131820690;

    public static final int gmts_adapter = 2131820691;

    public static final int gmts_adapter_initialization_status = 2131820692;

    public static final int gmts_button_agree = 2131820693;

    public static final int gmts_button_cancel = 2131820694;

    public static final int gmts_button_load_ad = 2131820695;

    public static final int gmts_button_load_ads = 2131820696;

    public static final int gmts_button_ok = 2131820697;

    public static final int gmts_button_show_ad = 2131820698;

    public static final int gmts_button_try_again = 2131820699;

    public static final int gmts_compatible_with_format_ads = 2131820700;

    public static final int gmts_custom_event = 2131820701;

    public static final int gmts_disclaimer_confirmation = 2131820702;

    public static final int gmts_disclaimer_link_text = 2131820703;

    public static final int gmts_disclaimer_text = 2131820704;

    public static final int gmts_disclaimer_title = 2131820705;

    public static final int gmts_error_internal_error = 2131820706;

    public static final int gmts_error_invalid_request = 2131820707;

    public static final int gmts_error_missing_components_message = 2131820708;

    public static final int gmts_error_missing_components_title = 2131820709;

    public static final int gmts_error_network_error = 2131820710;

    public static final int gmts_error_no_fill_message = 2131820711;

    public static final int gmts_error_no_fill_title = 2131820712;

    public static final int gmts_error_unsupported_ad_load_format = 2131820713;

    public static final int gmts_error_yield_partner_no_fill_message = 2131820714;

    public static final int gmts_error_yield_partner_no_fill_title = 2131820715;

    public static final int gmts_failing_ad_units = 2131820716;

    /**
     * gmts_format sorts before gmts_format_banner because a name that is a prefix of another comes
     * first. The same rule keeps gmts_format_banner (2131820718) ahead of
     * gmts_format_banner_interstitial (2131820719).
     */
    public static final int gmts_format = 2131820717;

    public static final int gmts_format_banner = 2131820718;

    public static final int gmts_format_banner_interstitial = 2131820719;

    public static final int gmts_format_interstitial = 2131820720;

    public static final int gmts_format_native = 2131820721;

    public static final int gmts_format_rewarded = 2131820722;

    public static final int gmts_found = 2131820723;

    public static final int gmts_info_label = 2131820724;

    public static final int gmts_link_text_learn_more = 2131820725;

    public static final int gmts_loading_ads_message = 2131820726;

    public static final int gmts_loading_ads_title = 2131820727;

    public static final int gmts_log_text_app_id_missing = 2131820728;

    public static final int gmts_log_text_device_not_registered = 2131820729;

    public static final int gmts_manifest = 2131820730;

    public static final int gmts_mapped_ad_unit_details_title = 2131820731;

    public static final int gmts_mapped_ad_units = 2131820732;

    public static final int gmts_native_advertiser = 2131820733;

    public static final int gmts_native_body = 2131820734;

    /**
     * The false and true variants sit next to each other at 2131820735 and 2131820736, false first
     * since f (102) precedes t (116).
     */
    public static final int gmts_native_contains_video_false = 2131820735;

    public static final int gmts_native_contains_video_true = 2131820736;

    public static final int gmts_native_cta = 2131820737;

    public static final int gmts_native_headline = 2131820738;

    public static final int gmts_native_icon = 2131820739;

    public static final int gmts_native_image = 2131820740;

    public static final int gmts_native_price = 2131820741;

    public static final int gmts_native_star_rating = 2131820742;

    public static final int gmts_native_store = 2131820743;

    public static final int gmts_no_ad_units_found = 2131820744;

    public static final int gmts_no_yield_groups_found = 2131820745;

    public static final int gmts_no_yield_partners_found = 2131820746;

    public static final int gmts_not_found = 2131820747;

    public static final int gmts_not_tested_label = 2131820748;

    public static final int gmts_not_tested_message = 2131820749;

    public static final int gmts_not_tested_title = 2131820750;

    public static final int gmts_num_ads_selected = 2131820751;

    public static final int gmts_open_bidding_load_error_inititialization_format = 2131820752;

    public static final int gmts_open_bidding_load_error_test_device_format = 2131820753;

    public static final int gmts_open_bidding_partner = 2131820754;

    public static final int gmts_open_bidding_partner_format = 2131820755;

    public static final int gmts_open_bidding_partners = 2131820756;

    public static final int gmts_parameter_label = 2131820757;

    public static final int gmts_placeholder_search_ad_source = 2131820758;

    public static final int gmts_placeholder_search_ad_units = 2131820759;

    public static final int gmts_placeholder_search_yield_groups = 2131820760;

    public static final int gmts_placeholder_search_yield_partner = 2131820761;

    public static final int gmts_register_device_button = 2131820762;

    public static final int gmts_register_device_detail = 2131820763;

    public static final int gmts_register_device_dismiss = 2131820764;

    public static final int gmts_register_device_title = 2131820765;

    public static final int gmts_retrieved_assets = 2131820766;

    public static final int gmts_sdk = 2131820767;

    public static final int gmts_search_title = 2131820768;

    public static final int gmts_section_ad_load = 2131820769;

    public static final int gmts_section_ad_source_configuration = 2131820770;

    public static final int gmts_section_ad_unit_info = 2131820771;

    public static final int gmts_section_configuration_errors = 2131820772;

    public static final int gmts_section_implementation = 2131820773;

    public static final int gmts_section_mapped_ad_unit_info = 2131820774;

    public static final int gmts_section_missing_components = 2131820775;

    public static final int gmts_section_open_bidding_ad_sources = 2131820776;

    public static final int gmts_section_open_bidding_yield_partners = 2131820777;

    public static final int gmts_section_waterfall_ad_sources = 2131820778;

    public static final int gmts_section_waterfall_ad_yield_partners = 2131820779;

    public static final int gmts_section_working = 2131820780;

    public static final int gmts_section_yield_group_info = 2131820781;

    public static final int gmts_section_yield_partner_configuration = 2131820782;

    public static final int gmts_status_not_ready = 2131820783;

    public static final int gmts_status_ready = 2131820784;

    public static final int gmts_subtitle_open_bidding_ad_source = 2131820785;

    public static final int gmts_subtitle_waterfall_ad_source = 2131820786;

    public static final int gmts_used_by = 2131820787;

    public static final int gmts_version_string_format = 2131820788;

    public static final int gmts_working_ad_units = 2131820789;

    public static final int gmts_yield_groupID = 2131820790;

    public static final int gmts_yield_group_details_title = 2131820791;

    public static final int gmts_yield_group_format_label_format = 2131820792;

    public static final int gmts_yield_groups = 2131820793;

    public static final int gmts_yield_partner_not_tested_message = 2131820794;

    /**
     * After gmts_yield_partner_not_tested_message at 2131820794 the values skip four to
     * 2131820799. The three fields that follow keep counting by one.
     */
    public static final int grant_permissions = 2131820799;

    public static final int grant_permissions_tip = 2131820800;

    public static final int granting = 2131820801;

    public static final int hide_bottom_view_on_scroll_behavior = 2131820802;

    public static final int hide_you_ip_address_and_location = 2131820803;

    public static final int high_memory_consumption = 2131820804;

    public static final int icon_content_description = 2131820805;

    public static final int indicator_color_error = 2131820807;

    public static final int indicator_null_error = 2131820808;

    public static final int item_view_role_description = 2131820813;

    public static final int know_the = 2131820819;

    public static final int latest_version = 2131820821;

    public static final int like_us = 2131820822;

    public static final int log_garbage = 2131820824;

    public static final int material_slider_range_end = 2131820825;

    public static final int material_slider_range_start = 2131820826;

    public static final int more_apk_garbage = 2131820834;

    /**
     * The mtrl_ fields take 2131820835 through 2131820869 with none skipped, 35 fields over 35
     * values. As with the gmts_ run, no unused value lies inside this range.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820835;

    public static final int mtrl_chip_close_icon_content_description = 2131820836;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131820837;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131820838;

    public static final int mtrl_picker_a11y_next_month = 2131820839;

    public static final int mtrl_picker_a11y_prev_month = 2131820840;

    public static final int mtrl_picker_announce_current_selection = 2131820841;

    public static final int mtrl_picker_cancel = 2131820842;

    public static final int mtrl_picker_confirm = 2131820843;

    public static final int mtrl_picker_date_header_selected = 2131820844;

    public static final int mtrl_picker_date_header_title = 2131820845;

    public static final int mtrl_picker_date_header_unselected = 2131820846;

    public static final int mtrl_picker_day_of_week_column_header = 2131820847;

    public static final int mtrl_picker_invalid_format = 2131820848;

    public static final int mtrl_picker_invalid_format_example = 2131820849;

    public static final int mtrl_picker_invalid_format_use = 2131820850;

    public static final int mtrl_picker_invalid_range = 2131820851;

    public static final int mtrl_picker_navigate_to_year_description = 2131820852;

    public static final int mtrl_picker_out_of_range = 2131820853;

    public static final int mtrl_picker_range_header_only_end_selected = 2131820854;

    public static final int mtrl_picker_range_header_only_start_selected = 2131820855;

    public static final int mtrl_picker_range_header_selected = 2131820856;

    public static final int mtrl_picker_range_header_title = 2131820857;

    public static final int mtrl_picker_range_header_unselected = 2131820858;

    public static final int mtrl_picker_save = 2131820859;

    public static final int mtrl_picker_text_input_date_hint = 2131820860;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820861;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820862;

    public static final int mtrl_picker_text_input_day_abbr = 2131820863;

    public static final int mtrl_picker_text_input_month_abbr = 2131820864;

    public static final int mtrl_picker_text_input_year_abbr = 2131820865;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820866;

    public static final int mtrl_picker_toggle_to_day_selection = 2131820867;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820868;

    public static final int mtrl_picker_toggle_to_year_selection = 2131820869;

    public static final int net_unconnected = 2131820870;

    public static final int no_ads = 2131820872;

    public static final int no_commitment_cancel_anytime = 2131820875;

    public static final int no_network = 2131820878;

    public static final int no_permission_app_usage_boost = 2131820880;

    public static final int not_install_google_play = 2131820881;

    public static final int notice_boost = 2131820882;

    public static final int notice_clean = 2131820883;

    public static final int notice_cpu = 2131820884;

    public static final int notice_reminder = 2131820885;

    public static final int notice_vpn = 2131820886;

    public static final int notification_access = 2131820887;

    public static final int notification_setting = 2131820888;

    /**
     * nptice_flash stands after notification_setting because its second letter p (112) follows o
     * (111). Its value, 2131820889, keeps the rising order.
     */
    public static final int nptice_flash = 2131820889;

    public static final int offline_notification_text = 2131820891;

    public static final int offline_notification_title = 2131820892;

    public static final int offline_opt_in_confirm = 2131820893;

    public static final int offline_opt_in_confirmation = 2131820894;

    public static final int offline_opt_in_decline = 2131820895;

    public static final int offline_opt_in_message = 2131820896;

    public static final int offline_opt_in_title = 2131820897;

    public static final int open_permission_app_usage_boost = 2131820898;

    public static final int password_toggle_content_description = 2131820904;

    public static final int path_password_eye = 2131820905;

    public static final int path_password_eye_mask_strike_through = 2131820906;

    public static final int path_password_eye_mask_visible = 2131820907;

    public static final int path_password_strike_through = 2131820908;

    public static final int permission_app_usage = 2131820910;

    public static final int permission_app_usage_please = 2131820911;

    public static final int permission_app_usage_tip = 2131820912;

    public static final int permission_can_draw_overlays_tip = 2131820913;

    public static final int phone_boost = 2131820915;

    public static final int privacy_content1 = 2131820917;

    public static final int privacy_content2 = 2131820918;

    public static final int privacy_content3 = 2131820919;

    public static final int privacy_content4 = 2131820920;

    public static final int privacy_policy = 2131820921;

    public static final int protect_your_privacy = 2131820924;

    public static final int quit = 2131820925;

    public static final int result_battery_content = 2131820928;

    public static final int result_battery_success = 2131820929;

    public static final int result_battery_success_content = 2131820930;

    public static final int result_battery_title = 2131820931;

    public static final int result_boost_content = 2131820932;

    public static final int result_boost_success = 2131820933;

    public static final int result_boost_success_content = 2131820934;

    public static final int result_boost_title = 2131820935;

    public static final int result_clean_content = 2131820936;

    public static final int result_clean_success = 2131820937;

    public static final int result_clean_success_content = 2131820938;

    public static final int result_clean_title = 2131820939;

    public static final int result_cpn_title = 2131820940;

    public static final int result_cpu_content = 2131820941;

    public static final int result_cpu_success = 2131820942;

    public static final int result_cpu_success_content = 2131820943;

    public static final int result_cpu_title = 2131820944;

    public static final int result_vpn_content = 2131820945;

    public static final int result_vpn_fail = 2131820946;

    public static final int result_vpn_fail_content = 2131820947;

    public static final int result_vpn_success = 2131820948;

    public static final int result_vpn_success_content = 2131820949;

    /**
     * s1 to s7 hold 2131820956 to 2131820962 in a row. They precede scan_finish_tip because digits
     * (codes 48 to 57) sort before every lowercase letter.
     */
    public static final int s1 = 2131820956;

    public static final int s2 = 2131820957;

    public static final int s3 = 2131820958;

    public static final int s4 = 2131820959;

    public static final int s5 = 2131820960;

    public static final int s6 = 2131820961;

    public static final int s7 = 2131820962;

    public static final int scan_finish_tip = 2131820963;

    public static final int scan_memory = 2131820964;

    public static final int scanning_tip = 2131820965;

    public static final int search_menu_title = 2131820968;

    public static final int self_starting_notice_dialog = 2131820969;

    public static final int serious_power_consumption = 2131820970;

    public static final int server_not_responding = 2131820971;

    public static final int setting = 2131820973;

    public static final int skip_ads = 2131820974;

    public static final int speed_remind = 2131820975;

    public static final int start_free_trial_for_3_days = 2131820976;

    /**
     * The value leaps 21, from start_free_trial_for_3_days (2131820976) to 2131820997.
     * storage_access then takes 2131820999, skipping 2131820998.
     */
    public static final int status_bar_notification_info_overflow = 2131820997;

    public static final int storage_access = 2131820999;

    public static final int sub_content1 = 2131821000;

    public static final int sub_content2 = 2131821001;

    public static final int sub_content3 = 2131821002;

    public static final int sub_content4 = 2131821003;

    public static final int submit = 2131821004;

    /** Assigned during class initialization, so it is not a compile-time constant. */
    public static final int subscribe_toolbar_title;

    /**
     * submit holds 2131821004 and this field 2131821006. The value between them, 2131821005,
     * belongs to subscribe_toolbar_title, which is assigned only in the static initializer, so
     * values still rise in name order across all three.
     */
    public static final int subscription_terms = 2131821006;

    public static final int terms_conditions = 2131821007;

    public static final int too_much_messages = 2131821008;

    /**
     * A step of five separates too_much_messages (2131821008) from this field (2131821013).
     * usage_access then takes 2131821015.
     */
    public static final int uninstall_notice_dialog = 2131821013;

    public static final int usage_access = 2131821015;

    /**
     * The vpn fields run from 2131821021 to 2131821035 with holes at 2131821028 and 2131821032.
     * vpn sorts before vpn_change_location_dialog_message because a prefix sorts before any longer
     * name that starts with it.
     */
    public static final int vpn = 2131821021;

    public static final int vpn_change_location_dialog_message = 2131821022;

    public static final int vpn_change_location_dialog_title = 2131821023;

    public static final int vpn_change_server = 2131821024;

    public static final int vpn_connect_fail = 2131821025;

    public static final int vpn_connected = 2131821026;

    public static final int vpn_connecting = 2131821027;

    public static final int vpn_disconnecting = 2131821029;

    public static final int vpn_init = 2131821030;

    public static final int vpn_not_connect = 2131821031;

    public static final int vpn_notice_dialog = 2131821033;

    public static final int vpn_select_location = 2131821034;

    public static final int vpn_service = 2131821035;

    public static final int you_have_too_many_junk = 2131821037;

    public static final int your_device_is_running_slowly = 2131821038;

    /**
     * The largest value in the class is 2131821039, so all fields fall within 495 of 2131820544.
     * The top is 15662608 below the int maximum of 2147483647, so every value fits a Java int with
     * room to spare.
     */
    public static final int your_privacy_is_important = 2131821039;

    static {
        // A blank static final must be assigned exactly once before class initialization
        // completes, so removing this line or adding a second assignment fails to compile. Because
        // the field is not a constant variable, it cannot serve as a switch case label or an
        // annotation value. Other classes read it at run time rather than keeping a copied
        // literal, so a change to the number here reaches them without recompiling them.
        subscribe_toolbar_title = 2131821005;
    }
}
