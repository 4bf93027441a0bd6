/*
 * Holds integer identifiers for the program's text entries, one public static final int per entry,
 * so that callers refer to an entry by field name instead of a raw number. Most fields are set by
 * an initializer on their own declaration. Thirteen fields are declared without a value and
 * assigned in the static block at the end of the class. Every value shares the upper half 0x7f11,
 * and across the whole class the values rise strictly in declaration order, so no two fields hold
 * the same number. The class only declares these fields; it has no methods and no mutable state.
 */
package app.resources.drawable;

/**
 * The class is final, so it cannot be subclassed. Its fields come in two forms that behave
 * differently in Java. A field whose initializer is a constant expression is a compile-time
 * constant: other classes copy its number into their own compiled code, and reading it does not
 * trigger initialization of this class. A blank final set in the static block is not a constant
 * variable: every read goes through this class at run time, and the first read runs the static
 * block.
 */
public final class StringResources   {

	/**
	 * This is the lowest identifier in the class. From here the values climb with each
	 * declaration, although not in steps of one. For example, going from this field to
	 * abc_toolbar_collapse_description raises the value by 0x1b across 28 fields, so the abc_
	 * group has no holes. After that group comes a skip.
	 */
	public static final int Lots_of_junk_files=0x7f110000;

	public static final int abc_action_bar_home_description=0x7f110001;

	public static final int abc_action_bar_up_description=0x7f110002;

	public static final int abc_action_menu_overflow_description=0x7f110003;

	public static final int abc_action_mode_done=0x7f110004;

	public static final int abc_activity_chooser_view_see_all=0x7f110005;

	public static final int abc_activitychooserview_choose_application=0x7f110006;

	public static final int abc_capital_off=0x7f110007;

	public static final int abc_capital_on=0x7f110008;

	public static final int abc_menu_alt_shortcut_label=0x7f110009;

	public static final int abc_menu_ctrl_shortcut_label=0x7f11000a;

	public static final int abc_menu_delete_shortcut_label=0x7f11000b;

	public static final int abc_menu_enter_shortcut_label=0x7f11000c;

	public static final int abc_menu_function_shortcut_label=0x7f11000d;

	public static final int abc_menu_meta_shortcut_label=0x7f11000e;

	public static final int abc_menu_shift_shortcut_label=0x7f11000f;

	public static final int abc_menu_space_shortcut_label=0x7f110010;

	public static final int abc_menu_sym_shortcut_label=0x7f110011;

	public static final int abc_prepend_shortcut_label=0x7f110012;

	public static final int abc_search_hint=0x7f110013;

	public static final int abc_searchview_description_clear=0x7f110014;

	public static final int abc_searchview_description_query=0x7f110015;

	public static final int abc_searchview_description_search=0x7f110016;

	public static final int abc_searchview_description_submit=0x7f110017;

	public static final int abc_searchview_description_voice=0x7f110018;

	public static final int abc_shareactionprovider_share_with=0x7f110019;

	public static final int abc_shareactionprovider_share_with_application=0x7f11001a;

	public static final int abc_toolbar_collapse_description=0x7f11001b;

	/**
	 * The value 0x7f11001c is not used, since the previous field holds 0x7f11001b and this one
	 * 0x7f11001d. Code that reaches an entry by adding an offset to a neighbouring field would
	 * therefore land on a number that no field holds here. Any lookup should name the field.
	 */
	public static final int about=0x7f11001d;

	public static final int accept_privacy=0x7f11001e;

	/**
	 * This is a blank final with no initializer. Its value, 0x7f11001f, is assigned in the static
	 * block at the end of the class, which places it between accept_privacy (0x7f11001e) and
	 * agree_to (0x7f110020). Because it is not a compile-time constant, it cannot appear as a
	 * switch case label or an annotation element value. Those places accept only constant
	 * expressions.
	 */
	public static final int ads_garbage;

	public static final int agree_to=0x7f110020;

	public static final int app_closed=0x7f110022;

	public static final int app_name=0x7f110023;

	public static final int appbar_scrolling_view_behavior=0x7f110025;

	public static final int authority=0x7f110026;

	public static final int banner_adapter_null_error=0x7f110027;

	public static final int banner_adapter_use_error=0x7f110028;

	public static final int battery_notice_dialog=0x7f110029;

	public static final int battery_saver=0x7f11002a;

	/**
	 * This field is also assigned in the static block, with 0x7f11002b. That value keeps it in
	 * order between battery_saver (0x7f11002a) and bottom_sheet_behavior (0x7f11002d).
	 */
	public static final int big_garbage;

	public static final int bottom_sheet_behavior=0x7f11002d;

	public static final int brvah_load_complete=0x7f11002e;

	public static final int brvah_load_end=0x7f11002f;

	public static final int brvah_load_failed=0x7f110030;

	public static final int brvah_loading=0x7f110031;

	/**
	 * This is assigned 0x7f110034 in the static block. Together with cancel it forms a consecutive
	 * pair of blank finals that sit just before character_counter_content_description at
	 * 0x7f11003d.
	 */
	public static final int cache_garbage;

	/**
	 * Its value, 0x7f110035, comes from the static block. Any class that reads it loads it at run
	 * time rather than inlining it. Changing the assignment there therefore affects callers
	 * without those callers being recompiled.
	 */
	public static final int cancel;

	public static final int character_counter_content_description=0x7f11003d;

	public static final int character_counter_overflowed_content_description=0x7f11003e;

	public static final int character_counter_pattern=0x7f11003f;

	public static final int check_for_updates=0x7f110040;

	public static final int chip_text=0x7f110041;

	/**
	 * Four blank finals in a row start here. They are clean, clean_big_file_warning_message,
	 * clean_big_file_warning_title and cleaning_complete_message, which receive 0x7f110042 through
	 * 0x7f110045 in the static block. The run then continues with cleaning_complete_title at
	 * 0x7f110046 by ordinary initializer, so the numbering does not depend on which form a field
	 * uses.
	 */
	public static final int clean;

	public static final int clean_big_file_warning_message;

	public static final int clean_big_file_warning_title;

	public static final int cleaning_complete_message;

	public static final int cleaning_complete_title=0x7f110046;

	public static final int clear_text_end_icon_content_description=0x7f110047;

	public static final int click_clear=0x7f110048;

	/**
	 * The value jumps from click_clear at 0x7f110048 to 0x7f110061, skipping the 24 numbers
	 * 0x7f110049 through 0x7f110060.
	 */
	public static final int common_google_play_services_unknown_issue=0x7f110061;

	/**
	 * This is assigned 0x7f110062 in the static block, one above
	 * common_google_play_services_unknown_issue and one below consume_power_remind.
	 */
	public static final int confirm;

	public static final int consume_power_remind=0x7f110063;

	public static final int cpu_cooler=0x7f110064;

	public static final int cpu_overuse=0x7f110065;

	public static final int cpu_remind=0x7f110066;

	public static final int dialog_avoid_msg=0x7f11006c;

	public static final int dialog_avoid_title=0x7f11006d;

	public static final int dialog_boosting=0x7f11006e;

	public static final int dialog_continue=0x7f11006f;

	public static final int dialog_stop=0x7f110070;

	public static final int do_you_like_app=0x7f110074;

	public static final int enable_now=0x7f110075;

	public static final int error_icon_content_description=0x7f110078;

	public static final int exposed_dropdown_menu_content_description=0x7f11007b;

	public static final int fab_transformation_scrim_behavior=0x7f11007c;

	public static final int fab_transformation_sheet_behavior=0x7f11007d;

	public static final int fast_server=0x7f11007f;

	public static final int feedback=0x7f110080;

	public static final int function_permissions=0x7f110082;

	public static final int garbage_disposal=0x7f110083;

	public static final int garbage_found=0x7f110084;

	public static final int garbage_notice_dialog=0x7f110085;

	public static final int garbage_remind=0x7f110086;

	public static final int get_premium_now=0x7f110089;

	/**
	 * The gmts_ fields form an unbroken run from 0x7f11008b to
	 * gmts_yield_partner_not_tested_message at 0x7f1100fa. That is 0xfa - 0x8b + 1 = 112 values
	 * for 112 declarations, with every number in the range taken.
	 */
	public static final int gmts_ad_format_load_success_title=0x7f11008b;

	public static final int gmts_ad_load=0x7f11008c;

	public static final int gmts_ad_load_in_progress_title=0x7f11008d;

	public static final int gmts_ad_source_custom_event_title_format=0x7f11008e;

	public static final int gmts_ad_unit_details_title=0x7f11008f;

	public static final int gmts_ad_unit_format_label_format=0x7f110090;

	public static final int gmts_ad_unit_id=0x7f110091;

	public static final int gmts_ad_units=0x7f110092;

	public static final int gmts_adapter=0x7f110093;

	public static final int gmts_adapter_initialization_status=0x7f110094;

	public static final int gmts_button_agree=0x7f110095;

	public static final int gmts_button_cancel=0x7f110096;

	public static final int gmts_button_load_ad=0x7f110097;

	public static final int gmts_button_load_ads=0x7f110098;

	public static final int gmts_button_ok=0x7f110099;

	public static final int gmts_button_show_ad=0x7f11009a;

	public static final int gmts_button_try_again=0x7f11009b;

	public static final int gmts_compatible_with_format_ads=0x7f11009c;

	public static final int gmts_custom_event=0x7f11009d;

	public static final int gmts_disclaimer_confirmation=0x7f11009e;

	public static final int gmts_disclaimer_link_text=0x7f11009f;

	public static final int gmts_disclaimer_text=0x7f1100a0;

	public static final int gmts_disclaimer_title=0x7f1100a1;

	public static final int gmts_error_internal_error=0x7f1100a2;

	public static final int gmts_error_invalid_request=0x7f1100a3;

	public static final int gmts_error_missing_components_message=0x7f1100a4;

	public static final int gmts_error_missing_components_title=0x7f1100a5;

	public static final int gmts_error_network_error=0x7f1100a6;

	public static final int gmts_error_no_fill_message=0x7f1100a7;

	public static final int gmts_error_no_fill_title=0x7f1100a8;

	public static final int gmts_error_unsupported_ad_load_format=0x7f1100a9;

	public static final int gmts_error_yield_partner_no_fill_message=0x7f1100aa;

	public static final int gmts_error_yield_partner_no_fill_title=0x7f1100ab;

	public static final int gmts_failing_ad_units=0x7f1100ac;

	public static final int gmts_format=0x7f1100ad;

	public static final int gmts_format_banner=0x7f1100ae;

	public static final int gmts_format_banner_interstitial=0x7f1100af;

	public static final int gmts_format_interstitial=0x7f1100b0;

	public static final int gmts_format_native=0x7f1100b1;

	public static final int gmts_format_rewarded=0x7f1100b2;

	public static final int gmts_found=0x7f1100b3;

	public static final int gmts_info_label=0x7f1100b4;

	public static final int gmts_link_text_learn_more=0x7f1100b5;

	public static final int gmts_loading_ads_message=0x7f1100b6;

	public static final int gmts_loading_ads_title=0x7f1100b7;

	public static final int gmts_log_text_app_id_missing=0x7f1100b8;

	public static final int gmts_log_text_device_not_registered=0x7f1100b9;

	public static final int gmts_manifest=0x7f1100ba;

	public static final int gmts_mapped_ad_unit_details_title=0x7f1100bb;

	public static final int gmts_mapped_ad_units=0x7f1100bc;

	public static final int gmts_native_advertiser=0x7f1100bd;

	public static final int gmts_native_body=0x7f1100be;

	public static final int gmts_native_contains_video_false=0x7f1100bf;

	public static final int gmts_native_contains_video_true=0x7f1100c0;

	public static final int gmts_native_cta=0x7f1100c1;

	public static final int gmts_native_headline=0x7f1100c2;

	public static final int gmts_native_icon=0x7f1100c3;

	public static final int gmts_native_image=0x7f1100c4;

	public static final int gmts_native_price=0x7f1100c5;

	public static final int gmts_native_star_rating=0x7f1100c6;

	public static final int gmts_native_store=0x7f1100c7;

	public static final int gmts_no_ad_units_found=0x7f1100c8;

	public static final int gmts_no_yield_groups_found=0x7f1100c9;

	public static final int gmts_no_yield_partners_found=0x7f1100ca;

	public static final int gmts_not_found=0x7f1100cb;

	public static final int gmts_not_tested_label=0x7f1100cc;

	public static final int gmts_not_tested_message=0x7f1100cd;

	public static final int gmts_not_tested_title=0x7f1100ce;

	public static final int gmts_num_ads_selected=0x7f1100cf;

	public static final int gmts_open_bidding_load_error_inititialization_format=0x7f1100d0;

	public static final int gmts_open_bidding_load_error_test_device_format=0x7f1100d1;

	public static final int gmts_open_bidding_partner=0x7f1100d2;

	public static final int gmts_open_bidding_partner_format=0x7f1100d3;

	public static final int gmts_open_bidding_partners=0x7f1100d4;

	public static final int gmts_parameter_label=0x7f1100d5;

	public static final int gmts_placeholder_search_ad_source=0x7f1100d6;

	public static final int gmts_placeholder_search_ad_units=0x7f1100d7;

	public static final int gmts_placeholder_search_yield_groups=0x7f1100d8;

	public static final int gmts_placeholder_search_yield_partner=0x7f1100d9;

	public static final int gmts_register_device_button=0x7f1100da;

	public static final int gmts_register_device_detail=0x7f1100db;

	public static final int gmts_register_device_dismiss=0x7f1100dc;

	public static final int gmts_register_device_title=0x7f1100dd;

	public static final int gmts_retrieved_assets=0x7f1100de;

	public static final int gmts_sdk=0x7f1100df;

	public static final int gmts_search_title=0x7f1100e0;

	public static final int gmts_section_ad_load=0x7f1100e1;

	public static final int gmts_section_ad_source_configuration=0x7f1100e2;

	public static final int gmts_section_ad_unit_info=0x7f1100e3;

	public static final int gmts_section_configuration_errors=0x7f1100e4;

	public static final int gmts_section_implementation=0x7f1100e5;

	public static final int gmts_section_mapped_ad_unit_info=0x7f1100e6;

	public static final int gmts_section_missing_components=0x7f1100e7;

	public static final int gmts_section_open_bidding_ad_sources=0x7f1100e8;

	public static final int gmts_section_open_bidding_yield_partners=0x7f1100e9;

	public static final int gmts_section_waterfall_ad_sources=0x7f1100ea;

	public static final int gmts_section_waterfall_ad_yield_partners=0x7f1100eb;

	public static final int gmts_section_working=0x7f1100ec;

	public static final int gmts_section_yield_group_info=0x7f1100ed;

	public static final int gmts_section_yield_partner_configuration=0x7f1100ee;

	public static final int gmts_status_not_ready=0x7f1100ef;

	public static final int gmts_status_ready=0x7f1100f0;

	public static final int gmts_subtitle_open_bidding_ad_source=0x7f1100f1;

	public static final int gmts_subtitle_waterfall_ad_source=0x7f1100f2;

	public static final int gmts_used_by=0x7f1100f3;

	public static final int gmts_version_string_format=0x7f1100f4;

	public static final int gmts_working_ad_units=0x7f1100f5;

	public static final int gmts_yield_groupID=0x7f1100f6;

	public static final int gmts_yield_group_details_title=0x7f1100f7;

	public static final int gmts_yield_group_format_label_format=0x7f1100f8;

	public static final int gmts_yield_groups=0x7f1100f9;

	public static final int gmts_yield_partner_not_tested_message=0x7f1100fa;

	/**
	 * After the gmts_ run, the value jumps from 0x7f1100fa to 0x7f1100ff, leaving four numbers
	 * unused.
	 */
	public static final int grant_permissions=0x7f1100ff;

	public static final int grant_permissions_tip=0x7f110100;

	public static final int granting=0x7f110101;

	public static final int hide_bottom_view_on_scroll_behavior=0x7f110102;

	public static final int hide_you_ip_address_and_location=0x7f110103;

	public static final int high_memory_consumption=0x7f110104;

	public static final int icon_content_description=0x7f110105;

	public static final int indicator_color_error=0x7f110107;

	public static final int indicator_null_error=0x7f110108;

	public static final int item_view_role_description=0x7f11010d;

	public static final int know_the=0x7f110113;

	public static final int latest_version=0x7f110115;

	public static final int like_us=0x7f110116;

	/**
	 * This is assigned 0x7f110118 in the static block. It fits between like_us (0x7f110116) and
	 * material_slider_range_end (0x7f110119), and 0x7f110117 is left unused.
	 */
	public static final int log_garbage;

	public static final int material_slider_range_end=0x7f110119;

	public static final int material_slider_range_start=0x7f11011a;

	/**
	 * This receives 0x7f110122 in the static block, directly before the mtrl_ run begins at
	 * 0x7f110123.
	 */
	public static final int more_apk_garbage;

	/**
	 * The mtrl_ fields are contiguous from 0x7f110123 to mtrl_picker_toggle_to_year_selection at
	 * 0x7f110145. That is 0x145 - 0x123 + 1 = 35 values for 35 declarations.
	 */
	public static final int mtrl_badge_numberless_content_description=0x7f110123;

	public static final int mtrl_chip_close_icon_content_description=0x7f110124;

	public static final int mtrl_exceed_max_badge_number_content_description=0x7f110125;

	public static final int mtrl_exceed_max_badge_number_suffix=0x7f110126;

	public static final int mtrl_picker_a11y_next_month=0x7f110127;

	public static final int mtrl_picker_a11y_prev_month=0x7f110128;

	public static final int mtrl_picker_announce_current_selection=0x7f110129;

	public static final int mtrl_picker_cancel=0x7f11012a;

	public static final int mtrl_picker_confirm=0x7f11012b;

	public static final int mtrl_picker_date_header_selected=0x7f11012c;

	public static final int mtrl_picker_date_header_title=0x7f11012d;

	public static final int mtrl_picker_date_header_unselected=0x7f11012e;

	public static final int mtrl_picker_day_of_week_column_header=0x7f11012f;

	public static final int mtrl_picker_invalid_format=0x7f110130;

	public static final int mtrl_picker_invalid_format_example=0x7f110131;

	public static final int mtrl_picker_invalid_format_use=0x7f110132;

	public static final int mtrl_picker_invalid_range=0x7f110133;

	public static final int mtrl_picker_navigate_to_year_description=0x7f110134;

	public static final int mtrl_picker_out_of_range=0x7f110135;

	public static final int mtrl_picker_range_header_only_end_selected=0x7f110136;

	public static final int mtrl_picker_range_header_only_start_selected=0x7f110137;

	public static final int mtrl_picker_range_header_selected=0x7f110138;

	public static final int mtrl_picker_range_header_title=0x7f110139;

	public static final int mtrl_picker_range_header_unselected=0x7f11013a;

	public static final int mtrl_picker_save=0x7f11013b;

	public static final int mtrl_picker_text_input_date_hint=0x7f11013c;

	public static final int mtrl_picker_text_input_date_range_end_hint=0x7f11013d;

	public static final int mtrl_picker_text_input_date_range_start_hint=0x7f11013e;

	public static final int mtrl_picker_text_input_day_abbr=0x7f11013f;

	public static final int mtrl_picker_text_input_month_abbr=0x7f110140;

	public static final int mtrl_picker_text_input_year_abbr=0x7f110141;

	public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f110142;

	public static final int mtrl_picker_toggle_to_day_selection=0x7f110143;

	public static final int mtrl_picker_toggle_to_text_input_mode=0x7f110144;

	public static final int mtrl_picker_toggle_to_year_selection=0x7f110145;

	public static final int net_unconnected=0x7f110146;

	public static final int no_ads=0x7f110148;

	public static final int no_commitment_cancel_anytime=0x7f11014b;

	public static final int no_network=0x7f11014e;

	public static final int no_permission_app_usage_boost=0x7f110150;

	public static final int not_install_google_play=0x7f110151;

	public static final int notice_boost=0x7f110152;

	public static final int notice_clean=0x7f110153;

	public static final int notice_cpu=0x7f110154;

	public static final int notice_reminder=0x7f110155;

	public static final int notice_vpn=0x7f110156;

	public static final int notification_access=0x7f110157;

	public static final int notification_setting=0x7f110158;

	public static final int nptice_flash=0x7f110159;

	public static final int offline_notification_text=0x7f11015b;

	public static final int offline_notification_title=0x7f11015c;

	public static final int offline_opt_in_confirm=0x7f11015d;

	public static final int offline_opt_in_confirmation=0x7f11015e;

	public static final int offline_opt_in_decline=0x7f11015f;

	public static final int offline_opt_in_message=0x7f110160;

	public static final int offline_opt_in_title=0x7f110161;

	public static final int open_permission_app_usage_boost=0x7f110162;

	public static final int password_toggle_content_description=0x7f110168;

	public static final int path_password_eye=0x7f110169;

	public static final int path_password_eye_mask_strike_through=0x7f11016a;

	public static final int path_password_eye_mask_visible=0x7f11016b;

	public static final int path_password_strike_through=0x7f11016c;

	public static final int permission_app_usage=0x7f11016e;

	public static final int permission_app_usage_please=0x7f11016f;

	public static final int permission_app_usage_tip=0x7f110170;

	public static final int permission_can_draw_overlays_tip=0x7f110171;

	public static final int phone_boost=0x7f110173;

	public static final int privacy_content1=0x7f110175;

	public static final int privacy_content2=0x7f110176;

	public static final int privacy_content3=0x7f110177;

	public static final int privacy_content4=0x7f110178;

	public static final int privacy_policy=0x7f110179;

	public static final int protect_your_privacy=0x7f11017c;

	public static final int quit=0x7f11017d;

	/**
	 * The result_ fields occupy 0x7f110180 through 0x7f110195 without gaps. That is 0x195 - 0x180
	 * + 1 = 22 values, one for each of the 22 declarations down to result_vpn_success_content.
	 */
	public static final int result_battery_content=0x7f110180;

	public static final int result_battery_success=0x7f110181;

	public static final int result_battery_success_content=0x7f110182;

	public static final int result_battery_title=0x7f110183;

	public static final int result_boost_content=0x7f110184;

	public static final int result_boost_success=0x7f110185;

	public static final int result_boost_success_content=0x7f110186;

	public static final int result_boost_title=0x7f110187;

	public static final int result_clean_content=0x7f110188;

	public static final int result_clean_success=0x7f110189;

	public static final int result_clean_success_content=0x7f11018a;

	public static final int result_clean_title=0x7f11018b;

	public static final int result_cpn_title=0x7f11018c;

	public static final int result_cpu_content=0x7f11018d;

	public static final int result_cpu_success=0x7f11018e;

	public static final int result_cpu_success_content=0x7f11018f;

	public static final int result_cpu_title=0x7f110190;

	public static final int result_vpn_content=0x7f110191;

	public static final int result_vpn_fail=0x7f110192;

	public static final int result_vpn_fail_content=0x7f110193;

	public static final int result_vpn_success=0x7f110194;

	public static final int result_vpn_success_content=0x7f110195;

	public static final int s1=0x7f11019c;

	public static final int s2=0x7f11019d;

	public static final int s3=0x7f11019e;

	public static final int s4=0x7f11019f;

	public static final int s5=0x7f1101a0;

	public static final int s6=0x7f1101a1;

	public static final int s7=0x7f1101a2;

	/**
	 * This is a blank final set to 0x7f1101a3. The next three fields alternate between the two
	 * forms: scan_memory is initialized directly to 0x7f1101a4, and scanning_tip is assigned
	 * 0x7f1101a5 in the static block. The ascending order holds across that mix.
	 */
	public static final int scan_finish_tip;

	public static final int scan_memory=0x7f1101a4;

	/**
	 * This is assigned 0x7f1101a5 in the static block, and it is the last of the thirteen blank
	 * finals in declaration order. The next value is search_menu_title at 0x7f1101a8, so
	 * 0x7f1101a6 and 0x7f1101a7 are unused.
	 */
	public static final int scanning_tip;

	public static final int search_menu_title=0x7f1101a8;

	public static final int self_starting_notice_dialog=0x7f1101a9;

	public static final int serious_power_consumption=0x7f1101aa;

	public static final int server_not_responding=0x7f1101ab;

	public static final int setting=0x7f1101ad;

	public static final int skip_ads=0x7f1101ae;

	public static final int speed_remind=0x7f1101af;

	public static final int start_free_trial_for_3_days=0x7f1101b0;

	/**
	 * This is the widest skip near the end of the class. The value goes from
	 * start_free_trial_for_3_days at 0x7f1101b0 to 0x7f1101c5, leaving 20 numbers unused.
	 */
	public static final int status_bar_notification_info_overflow=0x7f1101c5;

	public static final int storage_access=0x7f1101c7;

	public static final int sub_content1=0x7f1101c8;

	public static final int sub_content2=0x7f1101c9;

	public static final int sub_content3=0x7f1101ca;

	public static final int sub_content4=0x7f1101cb;

	public static final int submit=0x7f1101cc;

	public static final int subscribe_toolbar_title=0x7f1101cd;

	public static final int subscription_terms=0x7f1101ce;

	public static final int terms_conditions=0x7f1101cf;

	public static final int too_much_messages=0x7f1101d0;

	public static final int uninstall_notice_dialog=0x7f1101d5;

	public static final int usage_access=0x7f1101d7;

	/**
	 * The vpn_ fields are not one solid run. They cover 0x7f1101dd through 0x7f1101e3, skip
	 * 0x7f1101e4, cover 0x7f1101e5 through 0x7f1101e7, skip 0x7f1101e8, and end with 0x7f1101e9
	 * through 0x7f1101eb.
	 */
	public static final int vpn=0x7f1101dd;

	public static final int vpn_change_location_dialog_message=0x7f1101de;

	public static final int vpn_change_location_dialog_title=0x7f1101df;

	public static final int vpn_change_server=0x7f1101e0;

	public static final int vpn_connect_fail=0x7f1101e1;

	public static final int vpn_connected=0x7f1101e2;

	public static final int vpn_connecting=0x7f1101e3;

	public static final int vpn_disconnecting=0x7f1101e5;

	public static final int vpn_init=0x7f1101e6;

	public static final int vpn_not_connect=0x7f1101e7;

	public static final int vpn_notice_dialog=0x7f1101e9;

	public static final int vpn_select_location=0x7f1101ea;

	public static final int vpn_service=0x7f1101eb;

	public static final int you_have_too_many_junk=0x7f1101ed;

	public static final int your_device_is_running_slowly=0x7f1101ee;

	/**
	 * This is the highest identifier in the class, 0x7f1101ef. Any field added to the end of this
	 * sequence would need a larger value to keep the ascending order.
	 */
	public static final int your_privacy_is_important=0x7f1101ef;

	static {
		// The static initializer runs once, when the class is first initialized. That happens on
		// the first run-time read of any of these thirteen fields; reading one of the compile-time
		// constants does not trigger it. Java requires each blank final above to be assigned
		// exactly once here. Leaving one out, or assigning one twice, is a compile error. Every
		// right-hand side is a literal, so the order of these assignments has no effect on the
		// values.
		ads_garbage=0x7f11001f;
		big_garbage=0x7f11002b;
		cache_garbage=0x7f110034;
		cancel=0x7f110035;
		clean=0x7f110042;
		clean_big_file_warning_message=0x7f110043;
		clean_big_file_warning_title=0x7f110044;
		cleaning_complete_message=0x7f110045;
		confirm=0x7f110062;
		log_garbage=0x7f110118;
		more_apk_garbage=0x7f110122;
		scan_finish_tip=0x7f1101a3;
		// This last assignment completes the thirteen, covering every field declared without an
		// initializer.
		scanning_tip=0x7f1101a5;
	}
}
