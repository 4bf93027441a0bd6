/*
 * Holds a fixed table of named int identifiers, one public static final field per name, which
 * other code reads by name instead of writing the numbers inline. The class has no methods and no
 * instance fields, so its only behaviour is class initialization. Field names run in ascending
 * ASCII order, and each value is larger than the one declared before it. Most fields take a
 * literal at declaration, while ic_pull_down and ic_pull_up stay blank and get their values in the
 * static block at the end.
 */
package app.resources.drawable;

/**
 * Being final, the class cannot be subclassed. Callers only read its static fields, and every
 * value is fixed once class initialization finishes.
 */
public final class DrawableRes {
  /**
   * Each field set from a literal here is a compile-time constant, so the Java compiler copies the
   * number into any class that reads it. A changed value therefore reaches those callers only when
   * they are recompiled too.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
  public static final int abc_action_bar_item_background_material = 2131230728;
  public static final int abc_btn_borderless_material = 2131230729;
  public static final int abc_btn_check_material = 2131230730;
  public static final int abc_btn_check_material_anim = 2131230731;
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
  public static final int abc_btn_colored_material = 2131230734;
  public static final int abc_btn_default_mtrl_shape = 2131230735;
  public static final int abc_btn_radio_material = 2131230736;
  public static final int abc_btn_radio_material_anim = 2131230737;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
  public static final int abc_cab_background_internal_bg = 2131230742;
  public static final int abc_cab_background_top_material = 2131230743;
  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
  public static final int abc_control_background_material = 2131230745;
  public static final int abc_dialog_material_background = 2131230746;
  public static final int abc_edit_text_material = 2131230747;
  public static final int abc_ic_ab_back_material = 2131230748;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
  public static final int abc_ic_clear_material = 2131230750;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
  public static final int abc_ic_go_search_api_material = 2131230752;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
  public static final int abc_ic_menu_overflow_material = 2131230755;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
  public static final int abc_ic_search_api_material = 2131230759;
  public static final int abc_ic_star_black_16dp = 2131230760;
  public static final int abc_ic_star_black_36dp = 2131230761;
  public static final int abc_ic_star_black_48dp = 2131230762;
  public static final int abc_ic_star_half_black_16dp = 2131230763;
  public static final int abc_ic_star_half_black_36dp = 2131230764;
  public static final int abc_ic_star_half_black_48dp = 2131230765;
  public static final int abc_ic_voice_search_api_material = 2131230766;
  public static final int abc_item_background_holo_dark = 2131230767;
  public static final int abc_item_background_holo_light = 2131230768;
  public static final int abc_list_divider_material = 2131230769;
  public static final int abc_list_divider_mtrl_alpha = 2131230770;
  public static final int abc_list_focused_holo = 2131230771;
  public static final int abc_list_longpressed_holo = 2131230772;
  public static final int abc_list_pressed_holo_dark = 2131230773;
  public static final int abc_list_pressed_holo_light = 2131230774;
  public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
  public static final int abc_list_selector_background_transition_holo_light = 2131230776;
  public static final int abc_list_selector_disabled_holo_dark = 2131230777;
  public static final int abc_list_selector_disabled_holo_light = 2131230778;
  public static final int abc_list_selector_holo_dark = 2131230779;
  public static final int abc_list_selector_holo_light = 2131230780;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
  public static final int abc_popup_background_mtrl_mult = 2131230782;
  public static final int abc_ratingbar_indicator_material = 2131230783;
  public static final int abc_ratingbar_material = 2131230784;
  public static final int abc_ratingbar_small_material = 2131230785;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
  public static final int abc_seekbar_thumb_material = 2131230791;
  public static final int abc_seekbar_tick_mark_material = 2131230792;
  public static final int abc_seekbar_track_material = 2131230793;
  public static final int abc_spinner_mtrl_am_alpha = 2131230794;
  public static final int abc_spinner_textfield_background_material = 2131230795;
  public static final int abc_switch_thumb_material = 2131230796;
  public static final int abc_switch_track_mtrl_alpha = 2131230797;
  public static final int abc_tab_indicator_material = 2131230798;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
  public static final int abc_text_cursor_material = 2131230800;
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
  public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
  public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
  public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
  public static final int abc_textfield_default_mtrl_alpha = 2131230808;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
  public static final int abc_textfield_search_material = 2131230811;
  /**
   * Closes an unbroken run of 86 values: abc_ab_share_pack_mtrl_alpha is 2131230727 and this one
   * is 2131230812, and 2131230812 - 2131230727 + 1 = 86, one value for each of the 86 abc_ fields
   * above.
   */
  public static final int abc_vector_test = 2131230812;
  /**
   * The name ends in an underscore, and code must use it exactly as written. The value continues
   * the run at 2131230813, one past abc_vector_test.
   */
  public static final int ad_btn_bg_ = 2131230813;
  public static final int ads_log = 2131230814;
  public static final int avd_hide_password = 2131230815;
  public static final int avd_show_password = 2131230816;
  public static final int back = 2131230817;
  /**
   * The bg fields run 2131230818 to 2131230822 in name order, so bg1 through bg5 differ by exactly
   * one each. Code may compute bg1 + n only while this spacing holds.
   */
  public static final int bg1 = 2131230818;
  public static final int bg2 = 2131230819;
  public static final int bg3 = 2131230820;
  public static final int bg4 = 2131230821;
  public static final int bg5 = 2131230822;
  /**
   * The run breaks here: bg5 is 2131230822 and this field is 2131230824, so 2131230823 has no name
   * in this table. Code that steps through values by adding one cannot assume every number in the
   * range has a field.
   */
  public static final int brvah_sample_footer_loading = 2131230824;
  public static final int brvah_sample_footer_loading_progress = 2131230825;
  public static final int btn_checkbox_checked_mtrl = 2131230826;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230827;
  public static final int btn_checkbox_unchecked_mtrl = 2131230828;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230829;
  public static final int btn_radio_off_mtrl = 2131230830;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230831;
  public static final int btn_radio_on_mtrl = 2131230832;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230833;
  /**
   * Ends the run that began at brvah_sample_footer_loading. The next field jumps from 2131230834
   * to 2131230859, leaving 24 numbers, 2131230835 through 2131230858, with no field.
   */
  public static final int cha = 2131230834;
  public static final int design_bottom_navigation_item_background = 2131230859;
  public static final int design_fab_background = 2131230860;
  public static final int design_ic_visibility = 2131230861;
  public static final int design_ic_visibility_off = 2131230862;
  public static final int design_password_eye = 2131230863;
  public static final int design_snackbar_background = 2131230864;
  /**
   * The three dialog_ fields hold 2131230865, 2131230866 and 2131230867. Their names sort bg, btn,
   * vp, which matches the numeric order.
   */
  public static final int dialog_bg = 2131230865;
  public static final int dialog_btn_bg = 2131230866;
  public static final int dialog_vp_bg = 2131230867;
  /**
   * Starts a block of 33 gmts_ fields with consecutive values from 2131230869 to 2131230901.
   * 2131230868, between dialog_vp_bg and this field, has no name.
   */
  public static final int gmts_ad_sources_icon = 2131230869;
  public static final int gmts_ad_sources_icon_v2 = 2131230870;
  public static final int gmts_blank_bg_radius = 2131230871;
  public static final int gmts_blank_bg_selector_sml = 2131230872;
  public static final int gmts_button_bg = 2131230873;
  public static final int gmts_button_bg_blue = 2131230874;
  public static final int gmts_button_bg_inset = 2131230875;
  public static final int gmts_button_bg_inset_disabled = 2131230876;
  public static final int gmts_button_bg_radius = 2131230877;
  public static final int gmts_button_bg_radius_disabled = 2131230878;
  public static final int gmts_button_bg_selector_sml = 2131230879;
  public static final int gmts_button_text_selector = 2131230880;
  public static final int gmts_caption_background = 2131230881;
  public static final int gmts_cb_selector = 2131230882;
  public static final int gmts_circle = 2131230883;
  public static final int gmts_dialog_background = 2131230884;
  public static final int gmts_native_ad_frame = 2131230885;
  public static final int gmts_quantum_ic_check_circle_white_24 = 2131230886;
  public static final int gmts_quantum_ic_chevron_left_white_24 = 2131230887;
  public static final int gmts_quantum_ic_chevron_right_white_24 = 2131230888;
  public static final int gmts_quantum_ic_close_white_24 = 2131230889;
  public static final int gmts_quantum_ic_error_white_24 = 2131230890;
  public static final int gmts_quantum_ic_info_grey_24 = 2131230891;
  public static final int gmts_quantum_ic_info_white_24 = 2131230892;
  public static final int gmts_quantum_ic_progress_activity_white_24 = 2131230893;
  public static final int gmts_quantum_ic_sdk_white_24 = 2131230894;
  public static final int gmts_quantum_ic_search_white_24 = 2131230895;
  public static final int gmts_quantum_ic_settings_input_component_white_24 = 2131230896;
  public static final int gmts_quantum_ic_signal_wifi_off_white_24 = 2131230897;
  public static final int gmts_quantum_ic_visibility_white_24 = 2131230898;
  public static final int gmts_quantum_ic_warning_vd_black_24 = 2131230899;
  public static final int gmts_quantum_ic_warning_white_24 = 2131230900;
  public static final int gmts_side_nav_bar = 2131230901;
  /**
   * Skips 2131230902, the number between gmts_side_nav_bar and this field. The ic_ fields that
   * follow are mostly one apart, with gaps, for example 2131230904 to 2131230908 between
   * ic_checked and ic_clean_checked.
   */
  public static final int ic_cha = 2131230903;
  public static final int ic_checked = 2131230904;
  public static final int ic_clean_checked = 2131230908;
  public static final int ic_clean_unchecked = 2131230913;
  public static final int ic_close_black_24dp = 2131230914;
  public static final int ic_loading = 2131230918;
  public static final int ic_mtrl_checked_circle = 2131230921;
  public static final int ic_mtrl_chip_checked_black = 2131230922;
  public static final int ic_mtrl_chip_checked_circle = 2131230923;
  public static final int ic_mtrl_chip_close_circle = 2131230924;
  /**
   * Declared without an initializer, so this field is a blank final and not a compile-time
   * constant. Callers read its value from this class at run time, and it cannot serve as a switch
   * case label or an annotation element value, unlike the literal-initialized fields.
   */
  public static final int ic_pull_down;
  /**
   * Also a blank final, filled in by the static block below. Java requires that block to assign it
   * exactly once, or the class will not compile.
   */
  public static final int ic_pull_up;
  /**
   * The static block gives ic_pull_down and ic_pull_up 2131230925 and 2131230926. They therefore
   * sit between ic_mtrl_chip_close_circle at 2131230924 and this field at 2131230928, keeping
   * ascending order, and 2131230927 has no name.
   */
  public static final int ic_unchecked = 2131230928;
  public static final int ic_vpn = 2131230929;
  /**
   * icon1 to icon5 are consecutive, 2131230933 to 2131230937, so they differ by one in order like
   * the bg fields. icon_close then jumps to 2131230944.
   */
  public static final int icon1 = 2131230933;
  public static final int icon2 = 2131230934;
  public static final int icon3 = 2131230935;
  public static final int icon4 = 2131230936;
  public static final int icon5 = 2131230937;
  public static final int icon_close = 2131230944;
  /**
   * The two rating fields are adjacent, 2131230964 and 2131230965, and icon_result_boost skips one
   * to 2131230967.
   */
  public static final int icon_rating_empty = 2131230964;
  public static final int icon_rating_fill = 2131230965;
  public static final int icon_result_boost = 2131230967;
  public static final int item_selected_bg = 2131230982;
  public static final int item_unselected_bg = 2131230983;
  public static final int main_bg_global_blue = 2131230984;
  public static final int main_bg_global_red = 2131230985;
  public static final int main_bg_global_yellow = 2131230986;
  public static final int material_ic_calendar_black_24dp = 2131230987;
  public static final int material_ic_clear_black_24dp = 2131230988;
  public static final int material_ic_edit_black_24dp = 2131230989;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131230990;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131230991;
  public static final int material_ic_menu_arrow_down_black_24dp = 2131230992;
  public static final int material_ic_menu_arrow_up_black_24dp = 2131230993;
  /**
   * Jumps from 2131230993, material_ic_menu_arrow_up_black_24dp, to 2131231003, leaving nine
   * numbers unnamed between the material_ and mtrl_ groups.
   */
  public static final int mtrl_dialog_background = 2131231003;
  public static final int mtrl_dropdown_arrow = 2131231004;
  public static final int mtrl_ic_arrow_drop_down = 2131231005;
  public static final int mtrl_ic_arrow_drop_up = 2131231006;
  public static final int mtrl_ic_cancel = 2131231007;
  public static final int mtrl_ic_error = 2131231008;
  public static final int mtrl_popupmenu_background = 2131231009;
  public static final int mtrl_popupmenu_background_dark = 2131231010;
  public static final int mtrl_tabs_default_indicator = 2131231011;
  public static final int navigation_empty_icon = 2131231012;
  /**
   * Begins 12 consecutive values, 2131231013 through 2131231024, covering the notification_ fields
   * and notify_panel_notification_icon_bg.
   */
  public static final int notification_action_background = 2131231013;
  public static final int notification_bg = 2131231014;
  public static final int notification_bg_low = 2131231015;
  public static final int notification_bg_low_normal = 2131231016;
  public static final int notification_bg_low_pressed = 2131231017;
  public static final int notification_bg_normal = 2131231018;
  public static final int notification_bg_normal_pressed = 2131231019;
  public static final int notification_icon_background = 2131231020;
  public static final int notification_template_icon_bg = 2131231021;
  public static final int notification_template_icon_low_bg = 2131231022;
  public static final int notification_tile_bg = 2131231023;
  public static final int notify_panel_notification_icon_bg = 2131231024;
  /**
   * Skips 2131231025 after notify_panel_notification_icon_bg. The selector_ fields then follow at
   * 2131231027 to 2131231029.
   */
  public static final int privacy_btn_bg = 2131231026;
  public static final int selector_clean_button = 2131231027;
  public static final int selector_clean_checkbox = 2131231028;
  public static final int selector_clean_checkbox_select = 2131231029;
  /**
   * The shape_ fields are not one apart: 2131231034, 2131231038, 2131231039 and 2131231041 fall
   * between them with no name. Any new field must take a value no other field already holds.
   */
  public static final int shape_ad_radius = 2131231031;
  public static final int shape_bg_global = 2131231032;
  public static final int shape_bg_news = 2131231033;
  public static final int shape_btn = 2131231035;
  public static final int shape_clean_button = 2131231036;
  public static final int shape_dialog_bg = 2131231037;
  public static final int shape_free_bg = 2131231040;
  public static final int shape_list_bg = 2131231042;
  public static final int shape_save_bg = 2131231043;
  public static final int shape_skip_bg = 2131231044;
  public static final int shape_submit_bg = 2131231045;
  /**
   * splash through tooltip_frame_light finish the table with four consecutive values, 2131231046
   * to 2131231049.
   */
  public static final int splash = 2131231046;
  public static final int test_custom_background = 2131231047;
  public static final int tooltip_frame_dark = 2131231048;
  /**
   * Holds the largest value in the table. Every field value falls between 2131230727 and
   * 2131231049 inclusive, with the gaps noted above.
   */
  public static final int tooltip_frame_light = 2131231049;

  static {
    // Runs during class initialization, before any caller can read the field, so code outside this
    // class never sees it unset. The value keeps ascending order after ic_mtrl_chip_close_circle
    // at 2131230924.
    ic_pull_down = 2131230925;
    // Must stay one assignment, made inside this static block. Any other assignment to a final
    // static field fails to compile.
    ic_pull_up = 2131230926;
  }
}
