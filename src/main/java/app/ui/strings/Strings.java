/*
 * Gives each text entry a fixed int number, one public static final constant per name, with no
 * methods and no state that changes. Callers pass these numbers where an integer key for a piece
 * of text is expected and compare them by value. Each field is a compile-time constant, so the
 * compiler copies its value into every class that reads it, and a number edited here has no effect
 * on already compiled callers until they are rebuilt. Values rise strictly from one field to the
 * next, so no two names share a number.
 */
package app.ui.strings;

/**
 * String resource identifiers.
 */
public final class Strings {
    /**
     * This starts a run of 27 names on 27 consecutive numbers, from 2131820545 here up to
     * 2131820571 at abc_toolbar_collapse_description. Each value is exactly one more than the
     * value before it.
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
    /**
     * Constants are matched by value, not by name. Two fields holding the same number could not be
     * told apart at runtime, so every new value must differ from every value already in this
     * class.
     */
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
     * The sequence jumps by 10 here, from 2131820571 to 2131820581. The nine numbers in between
     * belong to no field in this class.
     */
    public static final int appbar_scrolling_view_behavior = 2131820581;
    /**
     * This is a jump of 60 from the previous value, 2131820581 to 2131820641. The next field then
     * jumps by another 42.
     */
    public static final int common_google_play_services_unknown_issue = 2131820641;
    /**
     * This starts the longest consecutive run. The gmts_ names run from 2131820683 here to
     * 2131820794 at gmts_yield_partner_not_tested_message, one value per line, 112 values in all.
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
    /**
     * All these fields are compile-time constants with distinct values, so any of them can serve
     * as case labels in one switch statement. A switch compiles only while no two of its labels
     * are equal.
     */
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
    public static final int gmts_format = 2131820717;
    /**
     * The five gmts_format_ names take the consecutive values 2131820718 to 2131820722. The values
     * are plain literals, so adding a field never renumbers existing ones. A new name needs a
     * number nothing here already uses.
     */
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
    /**
     * This is still inside the unbroken gmts_ run. 2131820751 is 68 above the run's start of
     * 2131820683, matching its position as the 69th entry.
     */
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
    /**
     * This sits 106 above the start of the run, at 2131820788. The run still has no gap at this
     * point.
     */
    public static final int gmts_version_string_format = 2131820788;
    public static final int gmts_working_ad_units = 2131820789;
    public static final int gmts_yield_groupID = 2131820790;
    public static final int gmts_yield_group_details_title = 2131820791;
    public static final int gmts_yield_group_format_label_format = 2131820792;
    public static final int gmts_yield_groups = 2131820793;
    public static final int gmts_yield_partner_not_tested_message = 2131820794;
    /**
     * This jumps by 41 from 2131820794. The next field skips 2131820836, so the three mtrl_ names
     * are not contiguous.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820835;
    /**
     * This value is two above the previous one, not one. 2131820836 falls between them and belongs
     * to no field here.
     */
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820837;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820838;
    /**
     * s1 through s7 take seven consecutive values, 2131820956 to 2131820962. They follow a jump of
     * 118 from 2131820838.
     */
    public static final int s1 = 2131820956;
    public static final int s2 = 2131820957;
    public static final int s3 = 2131820958;
    public static final int s4 = 2131820959;
    public static final int s5 = 2131820960;
    public static final int s6 = 2131820961;
    public static final int s7 = 2131820962;
    /**
     * This jumps by 6 from s7's value of 2131820962. The next field then jumps by 29.
     */
    public static final int search_menu_title = 2131820968;
    /**
     * This is the largest value in the class. The int maximum 2147483647 minus 2131820997 leaves
     * 15662650. Values appended one at a time above it therefore stay positive for that many more
     * fields before overflowing to negative numbers.
     */
    public static final int status_bar_notification_info_overflow = 2131820997;

}
