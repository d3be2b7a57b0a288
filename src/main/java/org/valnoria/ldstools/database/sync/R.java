package org.valnoria.ldstools.database.sync;

public final class R {
  private R() {
  }

  public static final class anim {
    private anim() {
    }

    public static int fragment_fast_out_extra_slow_in = 2130771997;
  }

  public static final class animator {
    private animator() {
    }

    public static int fragment_close_enter = 2130837507;

    public static int fragment_close_exit = 2130837508;

    public static int fragment_fade_enter = 2130837509;

    public static int fragment_fade_exit = 2130837510;

    public static int fragment_open_enter = 2130837511;

    public static int fragment_open_exit = 2130837512;
  }

  public static final class attr {
    private attr() {
    }

    public static int alpha = 2130968627;

    public static int buttonSize = 2130968741;

    public static int circleCrop = 2130968852;

    public static int colorScheme = 2130968941;

    public static int font = 2130969240;

    public static int fontProviderAuthority = 2130969242;

    public static int fontProviderCerts = 2130969243;

    public static int fontProviderFetchStrategy = 2130969244;

    public static int fontProviderFetchTimeout = 2130969245;

    public static int fontProviderPackage = 2130969246;

    public static int fontProviderQuery = 2130969247;

    public static int fontProviderSystemFontFamily = 2130969248;

    public static int fontStyle = 2130969249;

    public static int fontVariationSettings = 2130969250;

    public static int fontWeight = 2130969251;

    public static int imageAspectRatio = 2130969299;

    public static int imageAspectRatioAdjust = 2130969300;

    public static int lStar = 2130969365;

    public static int nestedScrollViewStyle = 2130969656;

    public static int queryPatterns = 2130969750;

    public static int scopeUris = 2130969779;

    public static int shortcutMatchRequired = 2130969811;

    public static int ttcIndex = 2130970100;
  }

  public static final class color {
    private color() {
    }

    public static int androidx_core_ripple_material_light = 2131099675;

    public static int androidx_core_secondary_text_default_material_light = 2131099676;

    public static int call_notification_answer_color = 2131099701;

    public static int call_notification_decline_color = 2131099702;

    public static int common_google_signin_btn_text_dark = 2131099709;

    public static int common_google_signin_btn_text_dark_default = 2131099710;

    public static int common_google_signin_btn_text_dark_disabled = 2131099711;

    public static int common_google_signin_btn_text_dark_focused = 2131099712;

    public static int common_google_signin_btn_text_dark_pressed = 2131099713;

    public static int common_google_signin_btn_text_light = 2131099714;

    public static int common_google_signin_btn_text_light_default = 2131099715;

    public static int common_google_signin_btn_text_light_disabled = 2131099716;

    public static int common_google_signin_btn_text_light_focused = 2131099717;

    public static int common_google_signin_btn_text_light_pressed = 2131099718;

    public static int common_google_signin_btn_tint = 2131099719;

    public static int notification_action_color_filter = 2131100559;

    public static int notification_icon_bg_color = 2131100560;

    public static int ripple_material_light = 2131100576;

    public static int secondary_text_default_material_light = 2131100579;

    public static int vector_tint_color = 2131100809;

    public static int vector_tint_theme_color = 2131100810;
  }

  public static final class dimen {
    private dimen() {
    }

    public static int compat_button_inset_horizontal_material = 2131165287;

    public static int compat_button_inset_vertical_material = 2131165288;

    public static int compat_button_padding_horizontal_material = 2131165289;

    public static int compat_button_padding_vertical_material = 2131165290;

    public static int compat_control_corner_material = 2131165291;

    public static int compat_notification_large_icon_max_height = 2131165292;

    public static int compat_notification_large_icon_max_width = 2131165293;

    public static int notification_action_icon_size = 2131166006;

    public static int notification_action_text_size = 2131166007;

    public static int notification_big_circle_margin = 2131166008;

    public static int notification_content_margin_start = 2131166009;

    public static int notification_large_icon_height = 2131166010;

    public static int notification_large_icon_width = 2131166011;

    public static int notification_main_column_padding_top = 2131166012;

    public static int notification_media_narrow_margin = 2131166013;

    public static int notification_right_icon_size = 2131166014;

    public static int notification_right_side_padding_top = 2131166015;

    public static int notification_small_icon_background_padding = 2131166016;

    public static int notification_small_icon_size_as_large = 2131166017;

    public static int notification_subtext_size = 2131166018;

    public static int notification_top_pad = 2131166019;

    public static int notification_top_pad_large_text = 2131166020;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int church_symbol = 2131230864;

    public static int church_symbol_dark = 2131230865;

    public static int church_wordmark = 2131230866;

    public static int church_wordmark_dark = 2131230867;

    public static int common_full_open_on_phone = 2131230870;

    public static int common_google_signin_btn_icon_dark = 2131230871;

    public static int common_google_signin_btn_icon_dark_focused = 2131230872;

    public static int common_google_signin_btn_icon_dark_normal = 2131230873;

    public static int common_google_signin_btn_icon_dark_normal_background = 2131230874;

    public static int common_google_signin_btn_icon_disabled = 2131230875;

    public static int common_google_signin_btn_icon_light = 2131230876;

    public static int common_google_signin_btn_icon_light_focused = 2131230877;

    public static int common_google_signin_btn_icon_light_normal = 2131230878;

    public static int common_google_signin_btn_icon_light_normal_background = 2131230879;

    public static int common_google_signin_btn_text_dark = 2131230880;

    public static int common_google_signin_btn_text_dark_focused = 2131230881;

    public static int common_google_signin_btn_text_dark_normal = 2131230882;

    public static int common_google_signin_btn_text_dark_normal_background = 2131230883;

    public static int common_google_signin_btn_text_disabled = 2131230884;

    public static int common_google_signin_btn_text_light = 2131230885;

    public static int common_google_signin_btn_text_light_focused = 2131230886;

    public static int common_google_signin_btn_text_light_normal = 2131230887;

    public static int common_google_signin_btn_text_light_normal_background = 2131230888;

    public static int googleg_disabled_color_18 = 2131230899;

    public static int googleg_standard_color_18 = 2131230900;

    public static int ic_call_answer = 2131230913;

    public static int ic_call_answer_low = 2131230914;

    public static int ic_call_answer_video = 2131230915;

    public static int ic_call_answer_video_low = 2131230916;

    public static int ic_call_decline = 2131230917;

    public static int ic_call_decline_low = 2131230918;

    public static int notification_action_background = 2131231039;

    public static int notification_bg = 2131231041;

    public static int notification_bg_low = 2131231042;

    public static int notification_bg_low_normal = 2131231043;

    public static int notification_bg_low_pressed = 2131231044;

    public static int notification_bg_normal = 2131231045;

    public static int notification_bg_normal_pressed = 2131231046;

    public static int notification_icon_background = 2131231047;

    public static int notification_oversize_large_icon_bg = 2131231048;

    public static int notification_template_icon_bg = 2131231049;

    public static int notification_template_icon_low_bg = 2131231050;

    public static int notification_tile_bg = 2131231051;

    public static int notify_panel_notification_icon_bg = 2131231052;
  }

  public static final class id {
    private id() {
    }

    public static int accessibility_action_clickable_span = 2131296273;

    public static int accessibility_custom_action_0 = 2131296274;

    public static int accessibility_custom_action_1 = 2131296275;

    public static int accessibility_custom_action_10 = 2131296276;

    public static int accessibility_custom_action_11 = 2131296277;

    public static int accessibility_custom_action_12 = 2131296278;

    public static int accessibility_custom_action_13 = 2131296279;

    public static int accessibility_custom_action_14 = 2131296280;

    public static int accessibility_custom_action_15 = 2131296281;

    public static int accessibility_custom_action_16 = 2131296282;

    public static int accessibility_custom_action_17 = 2131296283;

    public static int accessibility_custom_action_18 = 2131296284;

    public static int accessibility_custom_action_19 = 2131296285;

    public static int accessibility_custom_action_2 = 2131296286;

    public static int accessibility_custom_action_20 = 2131296287;

    public static int accessibility_custom_action_21 = 2131296288;

    public static int accessibility_custom_action_22 = 2131296289;

    public static int accessibility_custom_action_23 = 2131296290;

    public static int accessibility_custom_action_24 = 2131296291;

    public static int accessibility_custom_action_25 = 2131296292;

    public static int accessibility_custom_action_26 = 2131296293;

    public static int accessibility_custom_action_27 = 2131296294;

    public static int accessibility_custom_action_28 = 2131296295;

    public static int accessibility_custom_action_29 = 2131296296;

    public static int accessibility_custom_action_3 = 2131296297;

    public static int accessibility_custom_action_30 = 2131296298;

    public static int accessibility_custom_action_31 = 2131296299;

    public static int accessibility_custom_action_4 = 2131296300;

    public static int accessibility_custom_action_5 = 2131296301;

    public static int accessibility_custom_action_6 = 2131296302;

    public static int accessibility_custom_action_7 = 2131296303;

    public static int accessibility_custom_action_8 = 2131296304;

    public static int accessibility_custom_action_9 = 2131296305;

    public static int action_container = 2131296317;

    public static int action_divider = 2131296319;

    public static int action_image = 2131296320;

    public static int action_text = 2131296326;

    public static int actions = 2131296327;

    public static int adjust_height = 2131296331;

    public static int adjust_width = 2131296332;

    public static int androidx_compose_ui_view_composition_context = 2131296342;

    public static int async = 2131296357;

    public static int auto = 2131296358;

    public static int blocking = 2131296373;

    public static int chronometer = 2131296409;

    public static int compose_view_saveable_id_tag = 2131296422;

    public static int consume_window_insets_tag = 2131296428;

    public static int dark = 2131296446;

    public static int dialog_button = 2131296460;

    public static int edit_text_id = 2131296487;

    public static int forever = 2131296528;

    public static int fragment_container_view_tag = 2131296529;

    public static int hide_ime_id = 2131296544;

    public static int hide_in_inspector_tag = 2131296545;

    public static int icon = 2131296558;

    public static int icon_group = 2131296559;

    public static int icon_only = 2131296560;

    public static int info = 2131296571;

    public static int inspection_slot_table_set = 2131296572;

    public static int italic = 2131296578;

    public static int light = 2131296589;

    public static int line1 = 2131296591;

    public static int line3 = 2131296592;

    public static int none = 2131296722;

    public static int normal = 2131296723;

    public static int notification_background = 2131296730;

    public static int notification_main_column = 2131296732;

    public static int notification_main_column_container = 2131296733;

    public static int report_drawn = 2131296791;

    public static int right_icon = 2131296795;

    public static int right_side = 2131296796;

    public static int special_effects_controller_view_tag = 2131296854;

    public static int standard = 2131296865;

    public static int tag_accessibility_actions = 2131296883;

    public static int tag_accessibility_clickable_spans = 2131296884;

    public static int tag_accessibility_heading = 2131296885;

    public static int tag_accessibility_pane_title = 2131296886;

    public static int tag_on_apply_window_listener = 2131296887;

    public static int tag_on_receive_content_listener = 2131296888;

    public static int tag_on_receive_content_mime_types = 2131296889;

    public static int tag_screen_reader_focusable = 2131296890;

    public static int tag_state_description = 2131296891;

    public static int tag_transition_group = 2131296892;

    public static int tag_unhandled_key_event_manager = 2131296893;

    public static int tag_unhandled_key_listeners = 2131296894;

    public static int tag_window_insets_animation_callback = 2131296895;

    public static int text = 2131296897;

    public static int text2 = 2131296899;

    public static int time = 2131296917;

    public static int title = 2131296918;

    public static int view_tree_lifecycle_owner = 2131296956;

    public static int view_tree_on_back_pressed_dispatcher_owner = 2131296957;

    public static int view_tree_saved_state_registry_owner = 2131296958;

    public static int view_tree_view_model_store_owner = 2131296959;

    public static int visible_removing_fragment_view_tag = 2131296961;

    public static int wide = 2131296965;

    public static int wrapped_composition_tag = 2131296974;
  }

  public static final class integer {
    private integer() {
    }

    public static int google_play_services_version = 2131361803;

    public static int status_bar_notification_info_maxnum = 2131361864;
  }

  public static final class layout {
    private layout() {
    }

    public static int custom_dialog = 2131492903;

    public static int ime_base_split_test_activity = 2131492925;

    public static int ime_secondary_split_test_activity = 2131492926;

    public static int notification_action = 2131492994;

    public static int notification_action_tombstone = 2131492995;

    public static int notification_template_custom_big = 2131493002;

    public static int notification_template_icon_group = 2131493003;

    public static int notification_template_part_chronometer = 2131493007;

    public static int notification_template_part_time = 2131493008;
  }

  public static final class raw {
    private raw() {
    }

    public static int android_config_non_prod = 2131820544;

    public static int android_config_prod = 2131820545;

    public static int android_config_test = 2131820546;

    public static int android_settings_non_prod = 2131820547;

    public static int android_settings_prod = 2131820548;

    public static int android_settings_test = 2131820549;
  }

  public static final class string {
    private string() {
    }

    public static int app_name = 2131886226;

    public static int call_notification_answer_action = 2131886331;

    public static int call_notification_answer_video_action = 2131886332;

    public static int call_notification_decline_action = 2131886333;

    public static int call_notification_hang_up_action = 2131886334;

    public static int call_notification_incoming_text = 2131886335;

    public static int call_notification_ongoing_text = 2131886336;

    public static int call_notification_screening_text = 2131886337;

    public static int church_symbol_dark_image_asset_id = 2131886377;

    public static int church_symbol_image_asset_id = 2131886378;

    public static int church_wordmark_dark_image_asset_id = 2131886379;

    public static int church_workmark_image_asset_id = 2131886380;

    public static int close_drawer = 2131886392;

    public static int close_sheet = 2131886394;

    public static int common_google_play_services_enable_button = 2131886403;

    public static int common_google_play_services_enable_text = 2131886404;

    public static int common_google_play_services_enable_title = 2131886405;

    public static int common_google_play_services_install_button = 2131886406;

    public static int common_google_play_services_install_text = 2131886407;

    public static int common_google_play_services_install_title = 2131886408;

    public static int common_google_play_services_notification_channel_name = 2131886409;

    public static int common_google_play_services_notification_ticker = 2131886410;

    public static int common_google_play_services_unknown_issue = 2131886411;

    public static int common_google_play_services_unsupported_text = 2131886412;

    public static int common_google_play_services_update_button = 2131886413;

    public static int common_google_play_services_update_text = 2131886414;

    public static int common_google_play_services_update_title = 2131886415;

    public static int common_google_play_services_updating_text = 2131886416;

    public static int common_google_play_services_wear_update_text = 2131886417;

    public static int common_open_on_phone = 2131886418;

    public static int common_signin_button_text = 2131886419;

    public static int common_signin_button_text_long = 2131886420;

    public static int default_error_message = 2131886487;

    public static int default_popup_window_title = 2131886489;

    public static int dropdown_menu = 2131886568;

    public static int in_progress = 2131886859;

    public static int indeterminate = 2131886879;

    public static int navigation_menu = 2131888176;

    public static int not_selected = 2131888233;

    public static int off = 2131888259;

    public static int on = 2131888267;

    public static int range_end = 2131888547;

    public static int range_start = 2131888548;

    public static int selected = 2131888782;

    public static int status_bar_notification_info_overflow = 2131888911;

    public static int switch_role = 2131888935;

    public static int tab = 2131888986;

    public static int template_percent = 2131888994;
  }

  public static final class style {
    private style() {
    }

    public static int DialogWindowTheme = 2131951928;

    public static int FloatingDialogTheme = 2131951944;

    public static int FloatingDialogWindowTheme = 2131951945;

    public static int TextAppearance_Compat_Notification = 2131952110;

    public static int TextAppearance_Compat_Notification_Info = 2131952111;

    public static int TextAppearance_Compat_Notification_Line2 = 2131952113;

    public static int TextAppearance_Compat_Notification_Time = 2131952116;

    public static int TextAppearance_Compat_Notification_Title = 2131952118;

    public static int Widget_Compat_NotificationActionContainer = 2131952487;

    public static int Widget_Compat_NotificationActionText = 2131952488;
  }

  public static final class styleable {
    private styleable() {
    }

    public static int[] Capability;

    public static int Capability_queryPatterns = 0;

    public static int Capability_shortcutMatchRequired = 1;

    public static int[] ColorStateListItem;

    public static int ColorStateListItem_alpha = 3;

    public static int ColorStateListItem_android_alpha = 1;

    public static int ColorStateListItem_android_color = 0;

    public static int ColorStateListItem_android_lStar = 2;

    public static int ColorStateListItem_lStar = 4;

    public static int[] FontFamily;

    public static int[] FontFamilyFont;

    public static int FontFamilyFont_android_font = 0;

    public static int FontFamilyFont_android_fontStyle = 2;

    public static int FontFamilyFont_android_fontVariationSettings = 4;

    public static int FontFamilyFont_android_fontWeight = 1;

    public static int FontFamilyFont_android_ttcIndex = 3;

    public static int FontFamilyFont_font = 5;

    public static int FontFamilyFont_fontStyle = 6;

    public static int FontFamilyFont_fontVariationSettings = 7;

    public static int FontFamilyFont_fontWeight = 8;

    public static int FontFamilyFont_ttcIndex = 9;

    public static int FontFamily_fontProviderAuthority = 0;

    public static int FontFamily_fontProviderCerts = 1;

    public static int FontFamily_fontProviderFetchStrategy = 2;

    public static int FontFamily_fontProviderFetchTimeout = 3;

    public static int FontFamily_fontProviderPackage = 4;

    public static int FontFamily_fontProviderQuery = 5;

    public static int FontFamily_fontProviderSystemFontFamily = 6;

    public static int[] Fragment;

    public static int[] FragmentContainerView;

    public static int FragmentContainerView_android_name = 0;

    public static int FragmentContainerView_android_tag = 1;

    public static int Fragment_android_id = 1;

    public static int Fragment_android_name = 0;

    public static int Fragment_android_tag = 2;

    public static int[] GradientColor;

    public static int[] GradientColorItem;

    public static int GradientColorItem_android_color = 0;

    public static int GradientColorItem_android_offset = 1;

    public static int GradientColor_android_centerColor = 7;

    public static int GradientColor_android_centerX = 3;

    public static int GradientColor_android_centerY = 4;

    public static int GradientColor_android_endColor = 1;

    public static int GradientColor_android_endX = 10;

    public static int GradientColor_android_endY = 11;

    public static int GradientColor_android_gradientRadius = 5;

    public static int GradientColor_android_startColor = 0;

    public static int GradientColor_android_startX = 8;

    public static int GradientColor_android_startY = 9;

    public static int GradientColor_android_tileMode = 6;

    public static int GradientColor_android_type = 2;

    public static int[] LoadingImageView;

    public static int LoadingImageView_circleCrop = 0;

    public static int LoadingImageView_imageAspectRatio = 1;

    public static int LoadingImageView_imageAspectRatioAdjust = 2;

    public static int[] SignInButton;

    public static int SignInButton_buttonSize = 0;

    public static int SignInButton_colorScheme = 1;

    public static int SignInButton_scopeUris = 2;

    static {
      Capability = new int[] { 2130969750, 2130969811 };
      ColorStateListItem = new int[] { 16843173, 16843551, 16844359, 2130968627, 2130969365 };
      FontFamily = new int[] { 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248 };
      FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969240, 2130969249, 2130969250, 2130969251, 2130970100 };
      Fragment = new int[] { 16842755, 16842960, 16842961 };
      FragmentContainerView = new int[] { 16842755, 16842961 };
      GradientColor = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
      GradientColorItem = new int[] { 16843173, 16844052 };
      LoadingImageView = new int[] { 2130968852, 2130969299, 2130969300 };
      SignInButton = new int[] { 2130968741, 2130968941, 2130969779 };
    }
  }
}
