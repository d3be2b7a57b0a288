package org.valnoria.ldstools.database.member.entities;

public final class R {

    private R() {
    }

    public static final class anim {
        public static int fragment_fast_out_extra_slow_in = 2130771997;

        private anim() {
        }
    }

    public static final class animator {
        public static int fragment_close_enter = 2130837507;

        public static int fragment_close_exit = 2130837508;

        public static int fragment_fade_enter = 2130837509;

        public static int fragment_fade_exit = 2130837510;

        public static int fragment_open_enter = 2130837511;

        public static int fragment_open_exit = 2130837512;

        private animator() {
        }
    }

    public static final class attr {
        public static int alpha = 2130968627;

        public static int ambientEnabled = 2130968631;

        public static int backgroundColor = 2130968657;

        public static int buttonSize = 2130968741;

        public static int cameraBearing = 2130968783;

        public static int cameraMaxZoomPreference = 2130968784;

        public static int cameraMinZoomPreference = 2130968785;

        public static int cameraTargetLat = 2130968786;

        public static int cameraTargetLng = 2130968787;

        public static int cameraTilt = 2130968788;

        public static int cameraZoom = 2130968789;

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

        public static int latLngBoundsNorthEastLatitude = 2130969372;

        public static int latLngBoundsNorthEastLongitude = 2130969373;

        public static int latLngBoundsSouthWestLatitude = 2130969374;

        public static int latLngBoundsSouthWestLongitude = 2130969375;

        public static int liteMode = 2130969496;

        public static int mapId = 2130969508;

        public static int mapType = 2130969509;

        public static int nestedScrollViewStyle = 2130969656;

        public static int queryPatterns = 2130969750;

        public static int scopeUris = 2130969779;

        public static int shortcutMatchRequired = 2130969811;

        public static int ttcIndex = 2130970100;

        public static int uiCompass = 2130970101;

        public static int uiMapToolbar = 2130970102;

        public static int uiRotateGestures = 2130970103;

        public static int uiScrollGestures = 2130970104;

        public static int uiScrollGesturesDuringRotateOrZoom = 2130970105;

        public static int uiTiltGestures = 2130970106;

        public static int uiZoomControls = 2130970107;

        public static int uiZoomGestures = 2130970108;

        public static int useViewLifecycle = 2130970115;

        public static int zOrderOnTop = 2130970153;

        private attr() {
        }
    }

    public static final class color {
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

        private color() {
        }
    }

    public static final class dimen {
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

        private dimen() {
        }
    }

    public static final class drawable {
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

        private drawable() {
        }
    }

    public static final class id {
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

        public static int hybrid = 2131296556;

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

        public static int satellite = 2131296802;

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

        public static int terrain = 2131296896;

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

        private id() {
        }
    }

    public static final class integer {
        public static int google_play_services_version = 2131361803;

        public static int status_bar_notification_info_maxnum = 2131361864;

        private integer() {
        }
    }

    public static final class layout {
        public static int custom_dialog = 2131492903;

        public static int ime_base_split_test_activity = 2131492925;

        public static int ime_secondary_split_test_activity = 2131492926;

        public static int notification_action = 2131492994;

        public static int notification_action_tombstone = 2131492995;

        public static int notification_template_custom_big = 2131493002;

        public static int notification_template_icon_group = 2131493003;

        public static int notification_template_part_chronometer = 2131493007;

        public static int notification_template_part_time = 2131493008;

        private layout() {
        }
    }

    public static final class plurals {
        public static int chip_value_plus_count = 2131755008;

        public static int friends_identified = 2131755009;

        public static int heads_of_household = 2131755010;

        public static int household_adult_count = 2131755011;

        public static int household_child_count = 2131755012;

        public static int household_head_count = 2131755013;

        public static int household_youth_count = 2131755014;

        public static int kilometers = 2131755015;

        public static int km = 2131755016;

        public static int member_for_months = 2131755017;

        public static int member_for_year_months = 2131755018;

        public static int member_for_years = 2131755019;

        public static int mi = 2131755020;

        public static int miles = 2131755021;

        public static int missed_sacraments = 2131755022;

        public static int plus_others = 2131755024;

        private plurals() {
        }
    }

    public static final class raw {
        public static int android_config_non_prod = 2131820544;

        public static int android_config_prod = 2131820545;

        public static int android_config_test = 2131820546;

        public static int android_settings_non_prod = 2131820547;

        public static int android_settings_prod = 2131820548;

        public static int android_settings_test = 2131820549;

        private raw() {
        }
    }

    public static final class string {
        public static int EFT = 2131886080;

        public static int NSLocationWhenInUseUsageDescription = 2131886081;

        public static int aaronic_priesthood_ordinations = 2131886082;

        public static int accepted_date = 2131886119;

        public static int accessibility_add_list = 2131886120;

        public static int account = 2131886121;

        public static int account_authenticating = 2131886122;

        public static int acknowledge = 2131886125;

        public static int acknowledge_date = 2131886126;

        public static int action_interview_group_overdue = 2131886127;

        public static int action_interview_group_youth = 2131886128;

        public static int action_interview_list = 2131886129;

        public static int actions_and_notifications = 2131886130;

        public static int actual = 2131886131;

        public static int actual_potential = 2131886132;

        public static int add_a_contact_method = 2131886133;

        public static int add_ach_on_lcrf = 2131886134;

        public static int add_additional_unit_or_support_user = 2131886135;

        public static int add_address_or_country = 2131886136;

        public static int add_address_or_country_subtitle = 2131886137;

        public static int add_budget_category = 2131886138;

        public static int add_category_and_amount = 2131886139;

        public static int add_contact_information = 2131886140;

        public static int add_contact_information_subtitle = 2131886141;

        public static int add_email = 2131886142;

        public static int add_expense = 2131886143;

        public static int add_friend = 2131886144;

        public static int add_friends_additional_info = 2131886145;

        public static int add_friends_additional_info_subtitle = 2131886146;

        public static int add_friends_address_or_country = 2131886147;

        public static int add_friends_contact_information = 2131886148;

        public static int add_friends_email = 2131886149;

        public static int add_friends_name = 2131886150;

        public static int add_friends_phone = 2131886151;

        public static int add_friends_preferred_language = 2131886152;

        public static int add_friends_social_media_profile = 2131886153;

        public static int add_message_for_the_missionaries = 2131886154;

        public static int add_myself = 2131886155;

        public static int add_new_payee = 2131886156;

        public static int add_new_subcategory = 2131886157;

        public static int add_other_payee = 2131886158;

        public static int add_outside_stake = 2131886159;

        public static int add_payee = 2131886160;

        public static int add_payment_information = 2131886161;

        public static int add_phone = 2131886162;

        public static int add_photo = 2131886163;

        public static int add_purpose = 2131886164;

        public static int add_receipt = 2131886165;

        public static int add_receipt_empty_text = 2131886166;

        public static int add_recipient = 2131886167;

        public static int add_social_media_profile = 2131886168;

        public static int add_supporting_documentation = 2131886169;

        public static int add_to_group = 2131886170;

        public static int add_visitors = 2131886171;

        public static int add_visitors_description = 2131886172;

        public static int additional_information = 2131886173;

        public static int additional_unit_or_suppported_user = 2131886174;

        public static int additional_units_and_supported_user_not_auto_updated = 2131886175;

        public static int additional_units_not_auto_updated = 2131886176;

        public static int address = 2131886177;

        public static int address_1 = 2131886178;

        public static int address_2 = 2131886179;

        public static int address_known = 2131886180;

        public static int address_or_country = 2131886181;

        public static int address_street_1 = 2131886182;

        public static int address_street_2 = 2131886183;

        public static int address_unchanging = 2131886184;

        public static int address_unchanging_review = 2131886185;

        public static int adjust_location = 2131886186;

        public static int adult = 2131886188;

        public static int advance_payment = 2131886189;

        public static int advance_payment_description = 2131886190;

        public static int age = 2131886191;

        public static int age_18_30 = 2131886192;

        public static int age_18_older = 2131886193;

        public static int age_31_older = 2131886194;

        public static int age_hidden = 2131886195;

        public static int age_infant = 2131886196;

        public static int age_shown_explanation = 2131886197;

        public static int age_x = 2131886198;

        public static int agreed = 2131886199;

        public static int alder = 2131886200;

        public static int all = 2131886201;

        public static int all_calendars = 2131886202;

        public static int all_classes = 2131886203;

        public static int all_classes_and_quorums = 2131886204;

        public static int all_covenant_path_in_app_notifications = 2131886205;

        public static int all_household_members = 2131886206;

        public static int all_members = 2131886207;

        public static int all_members_unavailable = 2131886208;

        public static int all_my_missions = 2131886209;

        public static int all_quorums = 2131886210;

        public static int all_recommends = 2131886211;

        public static int all_temples = 2131886212;

        public static int all_x_members = 2131886213;

        public static int already_moved = 2131886214;

        public static int already_recorded = 2131886215;

        public static int amethyst = 2131886216;

        public static int amount = 2131886217;

        public static int android_store = 2131886218;

        public static int annual_interview = 2131886220;

        public static int apostle = 2131886221;

        public static int app_expired = 2131886222;

        public static int app_expired_date = 2131886223;

        public static int app_info = 2131886225;

        public static int app_name = 2131886226;

        public static int apply_to_all = 2131886228;

        public static int approaching_missions = 2131886229;

        public static int approaching_missions_desc = 2131886230;

        public static int approve = 2131886231;

        public static int approve_empty_screen = 2131886232;

        public static int approve_expense = 2131886233;

        public static int approved = 2131886234;

        public static int approved_date = 2131886235;

        public static int arctic = 2131886236;

        public static int ascending = 2131886237;

        public static int ask_authenticate_credentials = 2131886238;

        public static int ask_authenticate_touch = 2131886239;

        public static int ask_if_use_security = 2131886240;

        public static int ask_if_use_touch = 2131886241;

        public static int ask_to_use_touch = 2131886242;

        public static int assigned_classes = 2131886243;

        public static int assigned_missionaries = 2131886244;

        public static int assigned_missionaries_title = 2131886245;

        public static int assigned_missionary_photos = 2131886246;

        public static int assignment_unknown = 2131886247;

        public static int assistant_ward_mission_leader = 2131886248;

        public static int at_least_1 = 2131886250;

        public static int at_least_one_fellowshipper = 2131886251;

        public static int attendance_status = 2131886252;

        public static int attendance_trend = 2131886253;

        public static int attended_sacrament = 2131886254;

        public static int attended_sacrament_meeting = 2131886255;

        public static int automatic_update = 2131886256;

        public static int automatic_update_congrats = 2131886257;

        public static int automatic_update_description = 2131886258;

        public static int automatic_update_disabled = 2131886259;

        public static int automatic_update_wifi = 2131886260;

        public static int automatically_wifi_only = 2131886261;

        public static int automatically_wifi_only_explanation = 2131886262;

        public static int available_data = 2131886263;

        public static int average = 2131886264;

        public static int average_x = 2131886265;

        public static int back = 2131886266;

        public static int background_update_disabled = 2131886267;

        public static int baptism = 2131886268;

        public static int baptism_and_appointments = 2131886269;

        public static int baptism_date = 2131886270;

        public static int baptism_goal = 2131886271;

        public static int baptism_information = 2131886272;

        public static int baptism_officiator = 2131886273;

        public static int baptismal_date = 2131886274;

        public static int baptisms = 2131886275;

        public static int baptized = 2131886276;

        public static int baptized_but_not_confirmed = 2131886277;

        public static int baptized_for_ancestor = 2131886278;

        public static int baptized_for_ancestor_header = 2131886279;

        public static int basil = 2131886280;

        public static int beehive_interview = 2131886281;

        public static int begin_review = 2131886282;

        public static int biometrics_disabled = 2131886285;

        public static int birch = 2131886286;

        public static int birth_country = 2131886287;

        public static int birth_date = 2131886288;

        public static int birth_date_and_value = 2131886289;

        public static int birth_day_and_month = 2131886290;

        public static int birth_place = 2131886291;

        public static int birth_year_and_age = 2131886292;

        public static int birthday = 2131886293;

        public static int birthday_and_month = 2131886294;

        public static int birthday_not_avalible = 2131886295;

        public static int bishop = 2131886296;

        public static int bishop_interview = 2131886297;

        public static int bishop_interview_confirmation = 2131886298;

        public static int bishop_interview_confirmation_elder = 2131886299;

        public static int bishop_interview_confirmation_hp = 2131886300;

        public static int bishop_interview_date = 2131886301;

        public static int bishop_interview_label = 2131886302;

        public static int bishopric = 2131886303;

        public static int bishopric_counselor_youth_interview = 2131886304;

        public static int bishopric_counselor_youth_interview_desc = 2131886305;

        public static int bishops_youth_interview = 2131886306;

        public static int bishops_youth_interview_desc = 2131886307;

        public static int blueberry = 2131886308;

        public static int boundaries = 2131886315;

        public static int budget_categories_and_amounts = 2131886316;

        public static int budget_category = 2131886317;

        public static int bug_fixes = 2131886318;

        public static int by_age = 2131886319;

        public static int calendar = 2131886320;

        public static int calendar_all = 2131886321;

        public static int calendar_events = 2131886322;

        public static int calendar_help = 2131886323;

        public static int calendar_information = 2131886324;

        public static int calendar_maintenance_mode = 2131886325;

        public static int calendar_maintenance_mode_summary = 2131886326;

        public static int calendar_subscriptions = 2131886327;

        public static int calendars = 2131886328;

        public static int calendars_to_display = 2131886329;

        public static int call = 2131886330;

        public static int call_notification_answer_action = 2131886331;

        public static int call_notification_answer_video_action = 2131886332;

        public static int call_notification_decline_action = 2131886333;

        public static int call_notification_hang_up_action = 2131886334;

        public static int call_notification_incoming_text = 2131886335;

        public static int call_notification_ongoing_text = 2131886336;

        public static int call_notification_screening_text = 2131886337;

        public static int calling = 2131886338;

        public static int calling_hyphen = 2131886339;

        public static int callings = 2131886340;

        public static int callings_and_classes = 2131886341;

        public static int cancel = 2131886342;

        public static int cancel_move_and_edit = 2131886343;

        public static int candy = 2131886344;

        public static int card = 2131886345;

        public static int cash = 2131886347;

        public static int cc_responses = 2131886348;

        public static int cc_responses_description = 2131886349;

        public static int change = 2131886350;

        public static int change_currency = 2131886351;

        public static int change_email = 2131886352;

        public static int change_tile_color = 2131886353;

        public static int changing_currency = 2131886354;

        public static int changing_currency_confirmation = 2131886355;

        public static int character_count_format = 2131886356;

        public static int charcoal = 2131886360;

        public static int check = 2131886361;

        public static int check_attendance = 2131886362;

        public static int checks_to_print = 2131886363;

        public static int child = 2131886364;

        public static int children_approaching_baptism = 2131886365;

        public static int children_approaching_baptism_desc = 2131886366;

        public static int chip_value_plus_count_few = 2131886367;

        public static int chip_value_plus_count_many = 2131886368;

        public static int chip_value_plus_count_one = 2131886369;

        public static int chip_value_plus_count_other = 2131886370;

        public static int chip_value_plus_count_two = 2131886371;

        public static int chip_value_plus_count_zero = 2131886372;

        public static int choose_a_file = 2131886373;

        public static int choose_email_address = 2131886374;

        public static int choose_phone_number = 2131886375;

        public static int chose_group = 2131886376;

        public static int church_symbol_dark_image_asset_id = 2131886377;

        public static int church_symbol_image_asset_id = 2131886378;

        public static int church_wordmark_dark_image_asset_id = 2131886379;

        public static int church_workmark_image_asset_id = 2131886380;

        public static int city = 2131886381;

        public static int class_and_quorum_attendance = 2131886382;

        public static int class_assignments = 2131886383;

        public static int class_attendance = 2131886384;

        public static int class_quorum_attendance_offline = 2131886385;

        public static int classes_and_quorums = 2131886386;

        public static int cleaning_up = 2131886387;

        public static int clear_all_notifications = 2131886388;

        public static int clear_all_notifications_body = 2131886389;

        public static int clear_notifications = 2131886390;

        public static int close_drawer = 2131886392;

        public static int close_edit_mode = 2131886393;

        public static int close_sheet = 2131886394;

        public static int cobalt = 2131886395;

        public static int cocoa = 2131886396;

        public static int color = 2131886397;

        public static int colors = 2131886398;

        public static int come_follow_me = 2131886400;

        public static int comfortable = 2131886401;

        public static int commitments_required_for_baptism = 2131886402;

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

        public static int compact = 2131886421;

        public static int companion = 2131886422;

        public static int confirm_location = 2131886424;

        public static int confirm_remove_friend = 2131886425;

        public static int confirmation = 2131886426;

        public static int confirmation_date = 2131886427;

        public static int confirmation_information = 2131886428;

        public static int confirmed = 2131886429;

        public static int contact = 2131886430;

        public static int contact_clerk_address_change = 2131886431;

        public static int contact_clerk_preferred_name_change = 2131886432;

        public static int contact_clerk_to_add_preferred_name = 2131886433;

        public static int contact_info_missing = 2131886434;

        public static int contact_information = 2131886435;

        public static int contact_leader = 2131886436;

        public static int contact_local_leader = 2131886437;

        public static int contact_prior_leader = 2131886438;

        public static int contact_ward_clerk_for_help = 2131886439;

        public static int coordinates_east = 2131886440;

        public static int coordinates_north = 2131886441;

        public static int coordinates_south = 2131886442;

        public static int coordinates_west = 2131886443;

        public static int copied = 2131886444;

        public static int copied_to_clipboard = 2131886445;

        public static int copy = 2131886446;

        public static int coral = 2131886447;

        public static int could_not_copy = 2131886448;

        public static int could_not_load_dedicatory_prayer = 2131886449;

        public static int could_not_verify_password = 2131886450;

        public static int count = 2131886451;

        public static int counter = 2131886452;

        public static int countries = 2131886453;

        public static int country = 2131886454;

        public static int country_currency = 2131886455;

        public static int county_or_district = 2131886456;

        public static int covenant_path_data_connection_required = 2131886457;

        public static int covenant_path_investigators = 2131886458;

        public static int covenant_path_members = 2131886459;

        public static int covenant_path_progress = 2131886460;

        public static int cq_filter_hint = 2131886461;

        public static int create = 2131886462;

        public static int create_resource = 2131886463;

        public static int current_address = 2131886464;

        public static int current_office = 2131886465;

        public static int current_unit = 2131886466;

        public static int custom_color = 2131886467;

        public static int custom_home_screen_colors = 2131886468;

        public static int custom_list_error_name_req = 2131886469;

        public static int custom_list_name = 2131886471;

        public static int custom_list_saved = 2131886472;

        public static int custom_list_type_name = 2131886473;

        public static int data_not_ready = 2131886474;

        public static int data_not_ready_body = 2131886475;

        public static int data_settings = 2131886476;

        public static int data_settings_description = 2131886477;

        public static int date = 2131886478;

        public static int date_not_set = 2131886479;

        public static int date_submitted = 2131886480;

        public static int deacon = 2131886481;

        public static int deacon_ordination = 2131886482;

        public static int decide_visability_desciption = 2131886483;

        public static int decrease_count = 2131886484;

        public static int decrease_date = 2131886485;

        public static int dedicatory_prayer = 2131886486;

        public static int default_error_message = 2131886487;

        public static int default_popup_window_title = 2131886489;

        public static int default_to_google = 2131886490;

        public static int degrees_symbol = 2131886492;

        public static int delete = 2131886493;

        public static int delete_email = 2131886494;

        public static int delete_email_desctiption = 2131886495;

        public static int delete_expense = 2131886496;

        public static int delete_expense_description = 2131886497;

        public static int delete_phone = 2131886498;

        public static int delete_phone_description = 2131886499;

        public static int delete_photo = 2131886500;

        public static int delete_photo_desctiption = 2131886501;

        public static int delete_preferred_name = 2131886502;

        public static int delete_preferred_name_description = 2131886503;

        public static int descending = 2131886504;

        public static int description = 2131886505;

        public static int destination = 2131886507;

        public static int details = 2131886508;

        public static int dev_reset_recommend_expiration_notification = 2131886509;

        public static int dev_settings = 2131886510;

        public static int dev_temple_recommend_expiration = 2131886511;

        public static int dev_temple_recommend_expiration_explanation = 2131886512;

        public static int dev_temple_recommend_signed = 2131886513;

        public static int dev_temple_recommend_status = 2131886514;

        public static int dev_temple_recommend_type = 2131886515;

        public static int device_locked = 2131886516;

        public static int device_security_required = 2131886517;

        public static int different_purpose = 2131886518;

        public static int digital_recommend_barcode = 2131886529;

        public static int digital_recommend_inactve = 2131886530;

        public static int digital_recommend_user_info = 2131886531;

        public static int directory_filter_tip_message = 2131886533;

        public static int directory_filter_tip_title = 2131886534;

        public static int directory_resource_id = 2131886535;

        public static int disable_security = 2131886536;

        public static int disable_touch_id = 2131886537;

        public static int disabled_play_services = 2131886538;

        public static int discard = 2131886539;

        public static int discard_all_changes = 2131886540;

        public static int discard_changes = 2131886541;

        public static int discard_changes_subtitle = 2131886542;

        public static int discard_email = 2131886543;

        public static int discard_email_message = 2131886544;

        public static int discard_move = 2131886545;

        public static int discard_move_info = 2131886546;

        public static int discard_or_keep_editing = 2131886547;

        public static int dismiss = 2131886548;

        public static int dismiss_digital_recommend = 2131886549;

        public static int display = 2131886550;

        public static int display_options = 2131886551;

        public static int do_not_show_again = 2131886552;

        public static int done = 2131886553;

        public static int dont_show_this_again = 2131886554;

        public static int download_directory_photos = 2131886555;

        public static int download_directory_photos_summary = 2131886556;

        public static int download_individual_and_household_photos = 2131886557;

        public static int download_other_photos = 2131886558;

        public static int download_other_photos_summary = 2131886559;

        public static int download_photos = 2131886560;

        public static int download_photos_warning = 2131886561;

        public static int download_receipt = 2131886562;

        public static int download_temple_photos = 2131886563;

        public static int download_temple_photos_description = 2131886564;

        public static int download_temple_photos_title = 2131886565;

        public static int downloading = 2131886566;

        public static int drafts = 2131886567;

        public static int dropdown_menu = 2131886568;

        public static int ecclesiastical_empty_info = 2131886569;

        public static int edit = 2131886570;

        public static int edit_address = 2131886571;

        public static int edit_address_description = 2131886572;

        public static int edit_data_settings = 2131886573;

        public static int edit_expense = 2131886574;

        public static int edit_information = 2131886575;

        public static int edit_lists = 2131886576;

        public static int edit_member_visibility_description = 2131886577;

        public static int edit_member_visibility_title = 2131886578;

        public static int edit_phone = 2131886579;

        public static int edit_reason_request = 2131886580;

        public static int edit_resource = 2131886581;

        public static int edit_visibility = 2131886582;

        public static int elder = 2131886583;

        public static int elders_preferred = 2131886584;

        public static int elders_quorum_president_counselors_and_secretary = 2131886585;

        public static int electronic_funds_transfer = 2131886586;

        public static int eligile_aaronic = 2131886587;

        public static int eligile_melchizedek = 2131886588;

        public static int email = 2131886589;

        public static int email_address = 2131886590;

        public static int email_former_missionaries = 2131886591;

        public static int email_missionaries = 2131886592;

        public static int email_not_configured = 2131886593;

        public static int email_not_verified = 2131886594;

        public static int email_sent = 2131886595;

        public static int email_undo_failed = 2131886596;

        public static int email_verified = 2131886597;

        public static int emotional_resilience = 2131886598;

        public static int empty_string = 2131886599;

        public static int enable_in_settings = 2131886600;

        public static int enable_mission_leaders_access_description = 2131886601;

        public static int enable_security = 2131886602;

        public static int enable_touch_id = 2131886603;

        public static int endowment_eligible = 2131886604;

        public static int endowment_eligible_date = 2131886605;

        public static int enter_four_digit_code = 2131886606;

        public static int enter_new_expense = 2131886607;

        public static int error = 2131886608;

        public static int error_blacklisted_user = 2131886610;

        public static int error_calendar_service_unavailable = 2131886611;

        public static int error_credentials_invalid_notify_text = 2131886612;

        public static int error_credentials_invalid_notify_title = 2131886613;

        public static int error_download_failed = 2131886614;

        public static int error_expired = 2131886615;

        public static int error_free_space_message = 2131886616;

        public static int error_free_space_title = 2131886617;

        public static int error_incorrect_username_password = 2131886619;

        public static int error_invalid_email_address = 2131886620;

        public static int error_invalid_phone_number = 2131886621;

        public static int error_maintenance = 2131886622;

        public static int error_maps_maintenance = 2131886623;

        public static int error_no_connection = 2131886624;

        public static int error_no_connection_simple = 2131886625;

        public static int error_phone_number_invalid = 2131886626;

        public static int error_refresh_failed = 2131886627;

        public static int error_save_failed = 2131886628;

        public static int error_service_unavailable = 2131886629;

        public static int eucalyptus = 2131886630;

        public static int event_all_day = 2131886631;

        public static int event_menu_add_event_to_calendar = 2131886632;

        public static int event_menu_add_to_calendar = 2131886633;

        public static int event_repeats = 2131886634;

        public static int event_view_title = 2131886635;

        public static int existing_participants = 2131886636;

        public static int existing_payees = 2131886637;

        public static int expences_receipts = 2131886638;

        public static int expense_deleted = 2131886639;

        public static int expense_distribution = 2131886640;

        public static int expense_maintenance_mode = 2131886641;

        public static int expense_maintenance_mode_summary = 2131886642;

        public static int expense_rejected_success = 2131886643;

        public static int expense_saved_as_draft = 2131886644;

        public static int expense_submitted = 2131886645;

        public static int expense_success = 2131886646;

        public static int expense_tax_exceeds_percent = 2131886647;

        public static int expenses = 2131886648;

        public static int expenses_to_approve = 2131886649;

        public static int expenses_to_review = 2131886650;

        public static int expenses_use_filter = 2131886651;

        public static int experiences_prior_to_baptism = 2131886652;

        public static int expiration_reminder = 2131886653;

        public static int expiration_reminder_off = 2131886654;

        public static int expiration_reminder_on = 2131886655;

        public static int expiration_reminders = 2131886656;

        public static int ext_intent_address = 2131886658;

        public static int ext_intent_address_prefix = 2131886659;

        public static int ext_intent_email_prefix = 2131886660;

        public static int ext_intent_nav_address = 2131886661;

        public static int ext_intent_navigate_whatsapp = 2131886662;

        public static int ext_intent_not_supported = 2131886663;

        public static int ext_intent_phone_prefix = 2131886664;

        public static int ext_intent_send_text = 2131886665;

        public static int ext_intent_take_photo = 2131886666;

        public static int fab_plus_empty_text_view = 2131886667;

        public static int facebook = 2131886672;

        public static int facebook_messenger = 2131886673;

        public static int failed = 2131886674;

        public static int failed_to_render_pdf = 2131886675;

        public static int failed_to_update = 2131886676;

        public static int failed_to_update_profile = 2131886677;

        public static int family = 2131886678;

        public static int family_names_given_names = 2131886679;

        public static int family_ordinance_cards = 2131886680;

        public static int father = 2131886681;

        public static int feedback = 2131886683;

        public static int feedback_category_bug = 2131886685;

        public static int feedback_category_compliment = 2131886686;

        public static int feedback_category_feature_request = 2131886687;

        public static int feedback_category_how_do_i = 2131886688;

        public static int feedback_category_other = 2131886689;

        public static int feedback_category_sign_in_and_update_issue = 2131886691;

        public static int female = 2131886704;

        public static int female_abbv = 2131886705;

        public static int files_maintenance_mode = 2131886707;

        public static int files_maintenance_mode_summary = 2131886708;

        public static int filter = 2131886709;

        public static int filter_assigned = 2131886710;

        public static int filter_attended_sacrament = 2131886711;

        public static int filter_investigators_with_baptism_date = 2131886712;

        public static int filter_members_being_taught = 2131886713;

        public static int filter_new_investigators = 2131886714;

        public static int filter_ordinations = 2131886715;

        public static int filter_payees = 2131886716;

        public static int filter_potential_investigators = 2131886717;

        public static int filter_received_a_visit = 2131886718;

        public static int filter_recent_converts = 2131886719;

        public static int finance = 2131886720;

        public static int finance_accounts = 2131886721;

        public static int finance_category_separator = 2131886722;

        public static int finance_invalid_amount = 2131886723;

        public static int finance_invalid_payee = 2131886724;

        public static int finance_maintenance_message = 2131886725;

        public static int finance_maintenance_mode = 2131886726;

        public static int finance_maintenance_mode_summary = 2131886727;

        public static int finance_max_receipt_size_exceeded = 2131886728;

        public static int finance_max_receipts_exceeded = 2131886729;

        public static int finance_participants = 2131886730;

        public static int finance_retries_exceeded = 2131886731;

        public static int finance_total = 2131886732;

        public static int find_temple_by_name = 2131886733;

        public static int find_unit_hint = 2131886734;

        public static int fingerprint_not_available = 2131886742;

        public static int fingerprint_required = 2131886746;

        public static int fire = 2131886747;

        public static int first_taught = 2131886749;

        public static int flamingo = 2131886750;

        public static int four_digit_code = 2131886751;

        public static int fraction = 2131886752;

        public static int friends = 2131886753;

        public static int friends_address = 2131886754;

        public static int friends_address_or_country = 2131886755;

        public static int friends_contact_information = 2131886756;

        public static int friends_email = 2131886757;

        public static int friends_identified_few = 2131886758;

        public static int friends_identified_many = 2131886759;

        public static int friends_identified_one = 2131886760;

        public static int friends_identified_other = 2131886761;

        public static int friends_identified_two = 2131886762;

        public static int friends_identified_zero = 2131886763;

        public static int friends_in_the_church = 2131886764;

        public static int friends_in_the_church_udpated = 2131886765;

        public static int friends_information = 2131886766;

        public static int friends_name = 2131886767;

        public static int friends_phone = 2131886768;

        public static int friends_preferred_language = 2131886769;

        public static int friends_social_media_profile = 2131886770;

        public static int from_time_to_time = 2131886771;

        public static int fuchsia = 2131886772;

        public static int full_name = 2131886773;

        public static int gender = 2131886775;

        public static int general_handbook_22_0 = 2131886776;

        public static int general_handbook_22_2 = 2131886777;

        public static int go_to_my_location = 2131886781;

        public static int google_hangouts = 2131886785;

        public static int google_maps = 2131886786;

        public static int gospel_living = 2131886788;

        public static int got_it = 2131886789;

        public static int grape = 2131886790;

        public static int graphite = 2131886791;

        public static int group_attendance = 2131886792;

        public static int hand_written_receipt = 2131886793;

        public static int handbook_and_callings = 2131886794;

        public static int has_eft_account = 2131886795;

        public static int head_of_household = 2131886796;

        public static int heads_of_household = 2131886797;

        public static int heads_of_household_only = 2131886798;

        public static int help_needed = 2131886799;

        public static int hex_example = 2131886800;

        public static int hide_past_months = 2131886802;

        public static int home = 2131886803;

        public static int home_nav = 2131886804;

        public static int home_phone = 2131886805;

        public static int home_screen = 2131886806;

        public static int household = 2131886807;

        public static int household_adjust_location = 2131886808;

        public static int household_adult_count_few = 2131886809;

        public static int household_adult_count_many = 2131886810;

        public static int household_adult_count_one = 2131886811;

        public static int household_adult_count_other = 2131886812;

        public static int household_adult_count_two = 2131886813;

        public static int household_adult_count_zero = 2131886814;

        public static int household_child_count_few = 2131886815;

        public static int household_child_count_many = 2131886816;

        public static int household_child_count_one = 2131886817;

        public static int household_child_count_other = 2131886818;

        public static int household_child_count_two = 2131886819;

        public static int household_child_count_zero = 2131886820;

        public static int household_head_count_few = 2131886821;

        public static int household_head_count_many = 2131886822;

        public static int household_head_count_one = 2131886823;

        public static int household_head_count_other = 2131886824;

        public static int household_head_count_two = 2131886825;

        public static int household_head_count_zero = 2131886826;

        public static int household_lat_lng_saved = 2131886827;

        public static int household_lat_lng_saved_offline = 2131886828;

        public static int household_location = 2131886829;

        public static int household_location_missing = 2131886830;

        public static int household_members = 2131886831;

        public static int household_members_format = 2131886832;

        public static int household_photo = 2131886833;

        public static int household_photos = 2131886834;

        public static int household_precise_location_rationale = 2131886835;

        public static int household_to_be_joined = 2131886836;

        public static int household_youth_count_few = 2131886837;

        public static int household_youth_count_many = 2131886838;

        public static int household_youth_count_one = 2131886839;

        public static int household_youth_count_other = 2131886840;

        public static int household_youth_count_two = 2131886841;

        public static int household_youth_count_zero = 2131886842;

        public static int hp = 2131886843;

        public static int ht_assigned = 2131886844;

        public static int ht_assignment = 2131886845;

        public static int ht_households = 2131886846;

        public static int ht_teachers = 2131886847;

        public static int ht_unassigned = 2131886848;

        public static int htvt_companionship = 2131886849;

        public static int htvt_companionships = 2131886850;

        public static int htvt_header = 2131886851;

        public static int htvt_household_filters = 2131886852;

        public static int htvt_household_filters_applied = 2131886853;

        public static int htvt_remove = 2131886854;

        public static int hydrangea = 2131886855;

        public static int image = 2131886857;

        public static int in_behalf_of = 2131886858;

        public static int in_progress = 2131886859;

        public static int in_title = 2131886860;

        public static int include_mailing_address = 2131886861;

        public static int include_out_of_unit = 2131886862;

        public static int included = 2131886863;

        public static int incoming_call_notification = 2131886864;

        public static int incorrect_amount = 2131886865;

        public static int incorrect_category = 2131886866;

        public static int incorrect_payment_type = 2131886867;

        public static int increase_date = 2131886868;

        public static int ind_add_contact = 2131886869;

        public static int ind_callings = 2131886870;

        public static int ind_contact_info = 2131886871;

        public static int ind_edit_home_email = 2131886872;

        public static int ind_edit_home_phone = 2131886873;

        public static int ind_household_members = 2131886874;

        public static int ind_membership_info = 2131886875;

        public static int ind_menu_add_to_contacts = 2131886876;

        public static int ind_show_membership_information = 2131886877;

        public static int ind_youth_info = 2131886878;

        public static int indeterminate = 2131886879;

        public static int individual = 2131886880;

        public static int individual_photo = 2131886881;

        public static int individual_type_child = 2131886882;

        public static int individual_type_head = 2131886883;

        public static int individuals = 2131886884;

        public static int ineligible_for_ordinance = 2131886885;

        public static int info_unavailable = 2131886886;

        public static int information = 2131886887;

        public static int information_visibility = 2131886888;

        public static int inside_the_stake = 2131886889;

        public static int instagram = 2131886890;

        public static int interview_date = 2131886891;

        public static int interviewed_date = 2131886892;

        public static int interviews_this_month = 2131886893;

        public static int invalid_email = 2131886894;

        public static int invalid_move_in_country = 2131886895;

        public static int invalid_mrn = 2131886896;

        public static int invalid_ordinance = 2131886897;

        public static int invalid_payment_method = 2131886898;

        public static int invalid_phone = 2131886899;

        public static int invalid_priesthood_office = 2131886900;

        public static int invalid_purpose = 2131886901;

        public static int invalid_receipt_file_type = 2131886902;

        public static int invalid_referral_country = 2131886903;

        public static int invalid_unit = 2131886904;

        public static int invalid_ward_or_branch = 2131886905;

        public static int invitation_not_yet_extended = 2131886906;

        public static int invited = 2131886907;

        public static int iron = 2131886908;

        public static int join_to_existing_household = 2131886910;

        public static int joining_a_household = 2131886911;

        public static int joining_household = 2131886912;

        public static int jump_to_date = 2131886913;

        public static int just_now = 2131886914;

        public static int just_serve = 2131886915;

        public static int kakao_talk = 2131886916;

        public static int kilometers_few = 2131886917;

        public static int kilometers_many = 2131886918;

        public static int kilometers_one = 2131886919;

        public static int kilometers_other = 2131886920;

        public static int kilometers_two = 2131886921;

        public static int kilometers_zero = 2131886922;

        public static int km_few = 2131886923;

        public static int km_many = 2131886924;

        public static int km_one = 2131886925;

        public static int km_other = 2131886926;

        public static int km_two = 2131886927;

        public static int km_zero = 2131886928;

        public static int label_missionary = 2131886929;

        public static int label_mrn = 2131886930;

        public static int language = 2131886931;

        public static int last_10_visits = 2131887722;

        public static int last_submitted = 2131887723;

        public static int last_successful_update = 2131887724;

        public static int last_sunday = 2131887725;

        public static int last_update = 2131887726;

        public static int last_week = 2131887727;

        public static int last_x_weeks = 2131887728;

        public static int lat_lng = 2131887729;

        public static int lat_long = 2131887730;

        public static int later = 2131887731;

        public static int laurel_interview = 2131887732;

        public static int lavender = 2131887733;

        public static int leadership = 2131887734;

        public static int leap_year = 2131887735;

        public static int learn_more = 2131887736;

        public static int learn_more_in_gospel_library = 2131887737;

        public static int leather = 2131887738;

        public static int less_than_one_month = 2131887739;

        public static int lesson_commandments = 2131887740;

        public static int lesson_gospel_jesus_christ = 2131887741;

        public static int lesson_laws_ordinances = 2131887742;

        public static int lesson_message_restoration = 2131887743;

        public static int lesson_plan_salvation = 2131887744;

        public static int lesson_progression = 2131887745;

        public static int lesson_review_baptism_quest = 2131887746;

        public static int lesson_taught_count = 2131887747;

        public static int limit_visibility_explanation = 2131887748;

        public static int limit_visibility_title = 2131887749;

        public static int line = 2131887750;

        public static int link = 2131887751;

        public static int link_or_create_payee = 2131887752;

        public static int link_payee = 2131887753;

        public static int link_to_existing_payee = 2131887754;

        public static int list_added = 2131887755;

        public static int list_is_empty = 2131887756;

        public static int list_item_no_member_data = 2131887757;

        public static int list_send_email = 2131887758;

        public static int list_send_sms = 2131887759;

        public static int list_separator = 2131887760;

        public static int list_show_map = 2131887761;

        public static int lists = 2131887762;

        public static int living_ordinances = 2131887763;

        public static int locate_on_map = 2131887764;

        public static int location_services_disabled = 2131887765;

        public static int lookup_member = 2131887767;

        public static int maiden_name = 2131887840;

        public static int mailing_address = 2131887841;

        public static int maintenance_mode = 2131887842;

        public static int maintenance_mode_summary = 2131887843;

        public static int male = 2131887844;

        public static int male_abbv = 2131887845;

        public static int manage_calendars = 2131887846;

        public static int manage_records = 2131887847;

        public static int mango = 2131887848;

        public static int manually_upate = 2131887849;

        public static int manually_update_to_add_unit = 2131887850;

        public static int manually_update_to_add_unit_or_user = 2131887851;

        public static int map = 2131887852;

        public static int maps_error_no_location = 2131887853;

        public static int maps_first_meeting = 2131887854;

        public static int maps_first_meeting_dow = 2131887855;

        public static int maps_get_directions = 2131887856;

        public static int maps_no_assigned_ward = 2131887857;

        public static int maps_permission_request_rationale = 2131887858;

        public static int maps_popup_find_assigned_ward = 2131887859;

        public static int maps_popup_find_nearest_meetinghouse = 2131887860;

        public static int maps_popup_find_nearest_temple = 2131887861;

        public static int maps_results_for = 2131887862;

        public static int maps_results_list = 2131887863;

        public static int maps_sacrament_meeting = 2131887864;

        public static int maps_sacrament_meeting_dow = 2131887865;

        public static int maps_view_all_wards_for_this_location = 2131887866;

        public static int maps_view_all_wards_that_meet_here = 2131887867;

        public static int maps_worship_service = 2131887868;

        public static int marriage_date = 2131887869;

        public static int marriage_place = 2131887870;

        public static int marriage_seal_date = 2131887871;

        public static int marriage_spouse_birth = 2131887872;

        public static int marriage_spouse_name = 2131887873;

        public static int marriage_temple = 2131887874;

        public static int marriage_title = 2131887875;

        public static int married_name = 2131887876;

        public static int max_unit_subscriptions = 2131887899;

        public static int may_not_have_access = 2131887900;

        public static int meetinghouse_phone = 2131887901;

        public static int meetinghouses = 2131887902;

        public static int melchizedek_priesthood_ordinations = 2131887903;

        public static int member_for_months_few = 2131887904;

        public static int member_for_months_many = 2131887905;

        public static int member_for_months_one = 2131887906;

        public static int member_for_months_other = 2131887907;

        public static int member_for_months_two = 2131887908;

        public static int member_for_months_zero = 2131887909;

        public static int member_for_year_months_few = 2131887910;

        public static int member_for_year_months_many = 2131887911;

        public static int member_for_year_months_one = 2131887912;

        public static int member_for_year_months_other = 2131887913;

        public static int member_for_year_months_two = 2131887914;

        public static int member_for_year_months_zero = 2131887915;

        public static int member_for_years_few = 2131887916;

        public static int member_for_years_many = 2131887917;

        public static int member_for_years_one = 2131887918;

        public static int member_for_years_other = 2131887919;

        public static int member_for_years_two = 2131887920;

        public static int member_for_years_zero = 2131887921;

        public static int member_has_email = 2131887922;

        public static int member_has_phone_number = 2131887923;

        public static int member_less_than_a_month = 2131887924;

        public static int member_new_unit_format = 2131887925;

        public static int member_no_longer_in_unit = 2131887926;

        public static int member_of_household = 2131887927;

        public static int member_of_stake = 2131887928;

        public static int member_of_ward = 2131887929;

        public static int member_outside_of_stake = 2131887930;

        public static int member_outside_of_ward = 2131887931;

        public static int member_photos = 2131887932;

        public static int member_photos_description = 2131887933;

        public static int member_present_key = 2131887934;

        public static int member_record_number_format = 2131887935;

        public static int members_moved_in_unknown_prior_unit = 2131887936;

        public static int members_with_callings_duration = 2131887937;

        public static int members_with_callings_name = 2131887938;

        public static int members_with_callings_organization = 2131887939;

        public static int members_with_not_set_apart = 2131887940;

        public static int members_without_callings_adult = 2131887941;

        public static int members_without_callings_youth = 2131887942;

        public static int men_not_served_mission = 2131887943;

        public static int men_not_served_mission_desc = 2131887944;

        public static int menu_about = 2131887945;

        public static int menu_cant_find_something = 2131887946;

        public static int menu_change_visibility = 2131887947;

        public static int menu_contact_us = 2131887948;

        public static int menu_custom_list_create = 2131887949;

        public static int menu_custom_list_delete_prompt = 2131887950;

        public static int menu_custom_list_update = 2131887951;

        public static int menu_custom_list_update_failed = 2131887952;

        public static int menu_custom_list_update_success = 2131887953;

        public static int menu_edit_email = 2131887954;

        public static int menu_faq = 2131887955;

        public static int menu_help = 2131887956;

        public static int menu_item_name_update = 2131887957;

        public static int menu_map_layers_temples = 2131887958;

        public static int menu_map_meetinghouse = 2131887959;

        public static int menu_map_search = 2131887960;

        public static int menu_map_types = 2131887961;

        public static int menu_map_types_hybrid = 2131887962;

        public static int menu_map_types_hybrid_flyover = 2131887963;

        public static int menu_map_types_muted_standard = 2131887964;

        public static int menu_map_types_road = 2131887965;

        public static int menu_map_types_satellite = 2131887966;

        public static int menu_map_types_satellite_flyover = 2131887967;

        public static int menu_photo_delete = 2131887968;

        public static int menu_photo_delete_prompt = 2131887969;

        public static int menu_photo_refresh = 2131887970;

        public static int menu_photo_select = 2131887971;

        public static int menu_photo_take = 2131887972;

        public static int menu_release_notes = 2131887973;

        public static int menu_search_directory = 2131887974;

        public static int menu_select_all = 2131887975;

        public static int menu_select_none = 2131887976;

        public static int menu_settings = 2131887977;

        public static int menu_whats_new = 2131887978;

        public static int message = 2131887979;

        public static int mi_few = 2131887980;

        public static int mi_many = 2131887981;

        public static int mi_one = 2131887982;

        public static int mi_other = 2131887983;

        public static int mi_two = 2131887984;

        public static int mi_zero = 2131887985;

        public static int mia_maid_interview = 2131887986;

        public static int miles_few = 2131887987;

        public static int miles_many = 2131887988;

        public static int miles_one = 2131887989;

        public static int miles_other = 2131887990;

        public static int miles_two = 2131887991;

        public static int miles_zero = 2131887992;

        public static int ministering_assignment = 2131887993;

        public static int ministering_assignment_with_name = 2131887994;

        public static int ministering_brothers_interviews = 2131887995;

        public static int ministering_companion = 2131887996;

        public static int ministering_companionships_all_count = 2131887997;

        public static int ministering_companionships_interviewed = 2131887998;

        public static int ministering_companionships_interviewed_count = 2131887999;

        public static int ministering_companionships_not_interviewed_count = 2131888000;

        public static int ministering_interview_instructions = 2131888001;

        public static int ministering_interviewed = 2131888002;

        public static int ministering_interviews = 2131888003;

        public static int ministering_last_updated = 2131888004;

        public static int ministering_offline_message = 2131888005;

        public static int ministering_sisters_interviews = 2131888006;

        public static int missed_sacraments_few = 2131888007;

        public static int missed_sacraments_many = 2131888008;

        public static int missed_sacraments_one = 2131888009;

        public static int missed_sacraments_other = 2131888010;

        public static int missed_sacraments_two = 2131888011;

        public static int missed_sacraments_zero = 2131888012;

        public static int missing_incorrect_receipt = 2131888013;

        public static int missing_ministering_companion = 2131888014;

        public static int missing_ministering_household = 2131888015;

        public static int missing_ministering_member = 2131888016;

        public static int missing_play_services = 2131888017;

        public static int missing_purpose = 2131888018;

        public static int missing_purpose_subtitle = 2131888019;

        public static int missing_receipt = 2131888020;

        public static int missing_unit_statistics = 2131888021;

        public static int mission = 2131888022;

        public static int mission_and_language = 2131888023;

        public static int mission_and_relief_society = 2131888024;

        public static int mission_boundary = 2131888025;

        public static int mission_boundary_error = 2131888026;

        public static int mission_directory_empty_info = 2131888027;

        public static int mission_eras = 2131888028;

        public static int mission_info_and_year = 2131888029;

        public static int mission_info_and_years = 2131888030;

        public static int mission_leader_access = 2131888031;

        public static int mission_leader_limited_visibility = 2131888032;

        public static int mission_leader_missions_notification_body = 2131888033;

        public static int mission_leader_missions_notification_title = 2131888034;

        public static int mission_leader_new_returned_missionaries_notification_title = 2131888035;

        public static int mission_leader_opt_in_notification_body = 2131888036;

        public static int mission_leader_opt_in_notification_title = 2131888037;

        public static int mission_leaders = 2131888038;

        public static int missionaries = 2131888039;

        public static int missionaries_serving = 2131888040;

        public static int missionary_information = 2131888041;

        public static int missionary_progress_record = 2131888042;

        public static int missionary_referral_photos = 2131888043;

        public static int missionary_referrals = 2131888044;

        public static int missions_just_connected = 2131888045;

        public static int mobile = 2131888046;

        public static int mobile_phone = 2131888047;

        public static int month = 2131888050;

        public static int months = 2131888051;

        public static int more_options = 2131888052;

        public static int more_search_options = 2131888053;

        public static int mother = 2131888054;

        public static int move_bad_actor_signed_out = 2131888055;

        public static int move_bad_actor_warning = 2131888056;

        public static int move_date = 2131888057;

        public static int move_in = 2131888058;

        public static int move_in_and_out_report = 2131888059;

        public static int move_in_multiple_households = 2131888060;

        public static int move_in_successful = 2131888061;

        public static int move_offline_message = 2131888062;

        public static int move_out = 2131888063;

        public static int move_out_successful = 2131888064;

        public static int move_out_unit_description = 2131888065;

        public static int move_record_in = 2131888066;

        public static int move_record_out = 2131888067;

        public static int move_records = 2131888068;

        public static int move_records_and_report = 2131888069;

        public static int move_records_in = 2131888070;

        public static int move_records_in_and_out = 2131888071;

        public static int move_records_out = 2131888072;

        public static int move_requested = 2131888073;

        public static int move_requested_details = 2131888074;

        public static int move_restriction_active = 2131888075;

        public static int move_restriction_active_change_in_lcr = 2131888076;

        public static int move_restriction_contact_unit = 2131888077;

        public static int move_restriction_no_unit = 2131888078;

        public static int move_tiles = 2131888079;

        public static int moved_in_info = 2131888080;

        public static int moved_out_info = 2131888081;

        public static int mp_active_filters = 2131888082;

        public static int mp_filters = 2131888083;

        public static int mp_no_fellowshippers = 2131888084;

        public static int mp_no_individuals = 2131888085;

        public static int mp_no_sacrament_attendance_description = 2131888086;

        public static int mp_no_sacrament_attendance_label = 2131888087;

        public static int mp_remove_filters = 2131888088;

        public static int mrn = 2131888089;

        public static int mrn_helper = 2131888090;

        public static int multiple_matches_found = 2131888153;

        public static int multiple_values = 2131888154;

        public static int my_covenant_path = 2131888155;

        public static int my_covenant_path_call_out = 2131888156;

        public static int my_temple = 2131888157;

        public static int name = 2131888158;

        public static int name_and_birthdate = 2131888159;

        public static int name_birthday_and_age = 2131888160;

        public static int name_is_required = 2131888161;

        public static int names_submitted = 2131888162;

        public static int nav_app_bar_close_description = 2131888163;

        public static int nav_app_bar_navigate_up_description = 2131888164;

        public static int nav_app_bar_open_drawer_description = 2131888165;

        public static int nav_directory = 2131888166;

        public static int nav_lists = 2131888167;

        public static int nav_maps = 2131888168;

        public static int nav_missionary = 2131888169;

        public static int nav_organizations = 2131888170;

        public static int nav_reports = 2131888171;

        public static int nav_temples = 2131888172;

        public static int nav_update_my_info = 2131888173;

        public static int nav_update_my_info_alert = 2131888174;

        public static int nav_update_my_info_later = 2131888175;

        public static int navigation_menu = 2131888176;

        public static int nearest_temples = 2131888177;

        public static int new_group_name = 2131888178;

        public static int new_list = 2131888179;

        public static int new_notifications_waiting = 2131888180;

        public static int new_payee = 2131888181;

        public static int new_payment_request = 2131888182;

        public static int new_recipient = 2131888183;

        public static int new_subcategory = 2131888184;

        public static int new_subcategory_name = 2131888185;

        public static int new_subcategory_name_ios = 2131888186;

        public static int new_unit = 2131888187;

        public static int new_units_name_or_number = 2131888188;

        public static int next = 2131888189;

        public static int next_appointment = 2131888190;

        public static int next_available_sessions = 2131888191;

        public static int next_day = 2131888192;

        public static int next_scheduled_event = 2131888193;

        public static int next_section = 2131888194;

        public static int no = 2131888195;

        public static int no_action_interview_needed = 2131888196;

        public static int no_address_available = 2131888197;

        public static int no_calling_date = 2131888199;

        public static int no_calling_yet = 2131888200;

        public static int no_commitments_yet = 2131888201;

        public static int no_contact_information = 2131888202;

        public static int no_data = 2131888203;

        public static int no_data_connect_detected = 2131888204;

        public static int no_date = 2131888205;

        public static int no_eft_method = 2131888206;

        public static int no_email_available = 2131888207;

        public static int no_events = 2131888208;

        public static int no_help_needed_description = 2131888209;

        public static int no_household_found = 2131888210;

        public static int no_matches = 2131888212;

        public static int no_ministering_assignment_yet = 2131888213;

        public static int no_ministers_assigned = 2131888214;

        public static int no_network_saved_work = 2131888215;

        public static int no_notifications = 2131888216;

        public static int no_phone_available = 2131888217;

        public static int no_preference = 2131888218;

        public static int no_records_found = 2131888219;

        public static int no_records_moved_in_recently = 2131888220;

        public static int no_records_moved_out_recently = 2131888221;

        public static int no_social_media_available = 2131888222;

        public static int no_tax_allowed_for_category = 2131888223;

        public static int no_valid_form_of_contact = 2131888224;

        public static int no_visits_description = 2131888225;

        public static int no_visits_label = 2131888226;

        public static int none = 2131888227;

        public static int none_available = 2131888228;

        public static int not_all_members_available = 2131888229;

        public static int not_found = 2131888231;

        public static int not_now = 2131888232;

        public static int not_selected = 2131888233;

        public static int not_set_apart = 2131888234;

        public static int not_signed = 2131888235;

        public static int not_starred = 2131888236;

        public static int not_yet_sealed_to_parents = 2131888237;

        public static int not_yet_sealed_to_spouse = 2131888238;

        public static int notes = 2131888239;

        public static int notes_example = 2131888240;

        public static int notification_center = 2131888241;

        public static int notification_channel_general = 2131888242;

        public static int notifications = 2131888243;

        public static int notifications_for_individual = 2131888244;

        public static int notifications_four_sacrament_meetings_missed = 2131888245;

        public static int notifications_help_needed = 2131888246;

        public static int notifications_limited_recommend_not_issued = 2131888247;

        public static int notifications_member_removed_themself = 2131888248;

        public static int notifications_no_friendships_identified = 2131888249;

        public static int notifications_off = 2131888250;

        public static int notifications_on = 2131888251;

        public static int notifications_ordination_not_performed = 2131888252;

        public static int notifications_show_when = 2131888253;

        public static int notifications_turned_off = 2131888254;

        public static int notifications_turned_off_for = 2131888255;

        public static int notifications_turned_on = 2131888256;

        public static int notifications_turned_on_for = 2131888257;

        public static int number_of_fellowshippers = 2131888258;

        public static int off = 2131888259;

        public static int office = 2131888260;

        public static int officiator = 2131888261;

        public static int officiator_warning = 2131888262;

        public static int officiators_mrn = 2131888263;

        public static int officiators_priesthood_office = 2131888264;

        public static int officiators_priesthood_office_help = 2131888265;

        public static int ok = 2131888266;

        public static int on = 2131888267;

        public static int one_fellowshipper = 2131888268;

        public static int one_month = 2131888269;

        public static int opacity = 2131888270;

        public static int open_imessage = 2131888271;

        public static int open_settings = 2131888272;

        public static int opt_out = 2131888273;

        public static int opted_out = 2131888274;

        public static int option_2_notice = 2131888275;

        public static int option_2_request = 2131888276;

        public static int optional = 2131888277;

        public static int optional_search_options = 2131888278;

        public static int ordinance_baptism = 2131888279;

        public static int ordinance_born_in_covenant = 2131888280;

        public static int ordinance_confirmation = 2131888281;

        public static int ordinance_endowment = 2131888282;

        public static int ordinance_ord_apostle = 2131888283;

        public static int ordinance_ord_bishop = 2131888284;

        public static int ordinance_ord_deacon = 2131888285;

        public static int ordinance_ord_elder = 2131888286;

        public static int ordinance_ord_hp = 2131888287;

        public static int ordinance_ord_patriarch = 2131888288;

        public static int ordinance_ord_priest = 2131888289;

        public static int ordinance_ord_seventy = 2131888290;

        public static int ordinance_ord_teacher = 2131888291;

        public static int ordinance_recommends = 2131888292;

        public static int ordinance_schedule = 2131888293;

        public static int ordinance_schedule_subtitle = 2131888294;

        public static int ordinance_seal_parents = 2131888295;

        public static int ordinance_seal_spouse = 2131888296;

        public static int ordinance_title = 2131888297;

        public static int ordinances_ready = 2131888298;

        public static int ordinances_ready_subtitle = 2131888299;

        public static int ordination = 2131888300;

        public static int ordination_date = 2131888301;

        public static int ordination_information = 2131888302;

        public static int organization = 2131888303;

        public static int organization_address = 2131888304;

        public static int organization_email = 2131888305;

        public static int organization_name = 2131888306;

        public static int organization_phone = 2131888307;

        public static int organization_url = 2131888308;

        public static int original_address = 2131888309;

        public static int other = 2131888310;

        public static int other_commitments = 2131888311;

        public static int other_fellowshippers = 2131888312;

        public static int other_household_members = 2131888313;

        public static int other_info_title = 2131888314;

        public static int other_photos = 2131888315;

        public static int other_photos_description = 2131888316;

        public static int other_reason = 2131888317;

        public static int other_wards_meeting_here = 2131888318;

        public static int out_of_date_data = 2131888319;

        public static int out_of_unit = 2131888320;

        public static int out_of_unit_record = 2131888321;

        public static int out_title = 2131888322;

        public static int outside_the_stake = 2131888323;

        public static int overdue_aaronic_priesthood = 2131888324;

        public static int overdue_aaronic_priesthood_desc = 2131888325;

        public static int override_network_theme = 2131888326;

        public static int page_title = 2131888327;

        public static int palette = 2131888328;

        public static int parent_guardian_e_signature = 2131888329;

        public static int parentheses = 2131888330;

        public static int participants = 2131888331;

        public static int passcode_member_description = 2131888332;

        public static int password = 2131888333;

        public static int patriarch = 2131888339;

        public static int payee = 2131888340;

        public static int payees = 2131888341;

        public static int payees_address = 2131888342;

        public static int payees_email = 2131888343;

        public static int payees_name = 2131888344;

        public static int payment_info_discard_changes_message = 2131888345;

        public static int payment_information = 2131888346;

        public static int payment_request = 2131888347;

        public static int payment_request_confirm_remove = 2131888348;

        public static int payment_request_max_receipt_size = 2131888349;

        public static int payment_request_max_receipts = 2131888350;

        public static int payment_request_missing_all = 2131888351;

        public static int payment_request_missing_amount = 2131888352;

        public static int payment_request_missing_purpose = 2131888353;

        public static int payment_request_no_network = 2131888354;

        public static int payment_request_no_network_service = 2131888355;

        public static int payment_request_pdf = 2131888356;

        public static int payment_request_pending_no_edit = 2131888357;

        public static int payment_request_receipts = 2131888358;

        public static int payment_request_remove = 2131888359;

        public static int payment_requests = 2131888360;

        public static int payment_requests_empty_state = 2131888361;

        public static int payment_type = 2131888362;

        public static int pdf_document = 2131888363;

        public static int peacock = 2131888364;

        public static int pending = 2131888365;

        public static int pending_data_connection = 2131888366;

        public static int people = 2131888367;

        public static int people_being_taught = 2131888368;

        public static int percent = 2131888369;

        public static int percentage = 2131888370;

        public static int permissions = 2131888371;

        public static int person = 2131888372;

        public static int person_baptised = 2131888373;

        public static int person_ordained = 2131888374;

        public static int person_to_submit = 2131888375;

        public static int personal = 2131888376;

        public static int phone = 2131888377;

        public static int phone_and_email = 2131888378;

        public static int photo = 2131888379;

        public static int photo_crop_adjust = 2131888380;

        public static int photo_deleting = 2131888381;

        public static int photo_gallery = 2131888382;

        public static int photo_maintenance_mode = 2131888383;

        public static int photo_maintenance_mode_summary = 2131888384;

        public static int photo_no_image = 2131888385;

        public static int photo_rotate_left = 2131888386;

        public static int photo_rotate_right = 2131888387;

        public static int photo_terms = 2131888388;

        public static int photo_upload_failed = 2131888389;

        public static int photo_uploaded = 2131888390;

        public static int photo_uploading = 2131888391;

        public static int photos = 2131888392;

        public static int pin_or_touch_member_description = 2131888399;

        public static int pin_preference_description_change = 2131888400;

        public static int pistachio = 2131888403;

        public static int placeholder_email_address = 2131888404;

        public static int placeholder_facebook_url = 2131888405;

        public static int placeholder_instagram = 2131888406;

        public static int placeholder_phone_number = 2131888407;

        public static int please_add_a_receipt = 2131888408;

        public static int please_link = 2131888409;

        public static int please_review_receipts = 2131888410;

        public static int please_select_address = 2131888411;

        public static int please_wait = 2131888412;

        public static int plum = 2131888413;

        public static int plus = 2131888414;

        public static int plus_others_few = 2131888415;

        public static int plus_others_many = 2131888416;

        public static int plus_others_one = 2131888417;

        public static int plus_others_other = 2131888418;

        public static int plus_others_two = 2131888419;

        public static int plus_others_zero = 2131888420;

        public static int postal_code = 2131888421;

        public static int potential = 2131888422;

        public static int potential_missionary_couples = 2131888423;

        public static int potential_missionary_couples_desc = 2131888424;

        public static int pr_status_address_unknown = 2131888425;

        public static int pr_status_ended = 2131888426;

        public static int pr_status_mbr_unit_unknown = 2131888427;

        public static int pr_status_member = 2131888428;

        public static int pr_status_new_investigator = 2131888429;

        public static int pr_status_potential_investigator = 2131888430;

        public static int pr_status_recent_convert = 2131888431;

        public static int pr_status_referral = 2131888432;

        public static int prayer_roll = 2131888433;

        public static int prayer_roll_header = 2131888434;

        public static int prayer_roll_names_submitted = 2131888435;

        public static int prayer_roll_subtitle = 2131888436;

        public static int prayer_roll_temple_alert = 2131888437;

        public static int precise_location_needed = 2131888438;

        public static int pref_calendar_12_month = 2131888439;

        public static int pref_calendar_1_month = 2131888440;

        public static int pref_calendar_3_month = 2131888441;

        public static int pref_calendar_6_month = 2131888442;

        public static int pref_calendar_months_summary = 2131888443;

        public static int pref_calendar_months_title = 2131888444;

        public static int pref_category_lds_account = 2131888445;

        public static int pref_default_directory_list_item_households = 2131888446;

        public static int pref_default_directory_list_item_individuals = 2131888447;

        public static int pref_default_directory_list_summary = 2131888448;

        public static int pref_download_thumbnails = 2131888449;

        public static int pref_enable_caller_id_setting = 2131888450;

        public static int pref_enable_caller_id_setting_description = 2131888451;

        public static int pref_password_summary = 2131888452;

        public static int pref_requires_sync = 2131888453;

        public static int pref_reset_data = 2131888454;

        public static int pref_reset_data_explanation = 2131888455;

        public static int pref_reset_data_summary = 2131888456;

        public static int pref_show_temple_recommend_2_weeks_before_expiration = 2131888457;

        public static int pref_show_temple_recommend_4_weeks_before_expiration = 2131888458;

        public static int pref_show_temple_recommend_6_weeks_before_expiration = 2131888459;

        public static int pref_show_temple_recommend_8_weeks_before_expiration = 2131888460;

        public static int pref_show_temple_recommend_expiration_reminder = 2131888461;

        public static int pref_show_temple_recommend_remind_me = 2131888462;

        public static int pref_temple_recommend_expiration_reminder_settings = 2131888463;

        public static int pref_theme = 2131888464;

        public static int pref_title = 2131888465;

        public static int pref_username_summary = 2131888466;

        public static int preferences = 2131888467;

        public static int preferred_missionaries = 2131888468;

        public static int preferred_name = 2131888469;

        public static int preferred_unit_type = 2131888470;

        public static int presidency_member = 2131888471;

        public static int previous_day = 2131888472;

        public static int priest = 2131888473;

        public static int priest_ordination = 2131888474;

        public static int priesthood_office = 2131888475;

        public static int primary = 2131888476;

        public static int primary_president_counselors_and_secretary = 2131888477;

        public static int principles_taught = 2131888478;

        public static int print_check_on_web = 2131888479;

        public static int print_check_reference = 2131888480;

        public static int prior_unit = 2131888481;

        public static int prior_ward_or_branch = 2131888482;

        public static int privacy = 2131888483;

        public static int privacy_description = 2131888484;

        public static int privacy_nevermind = 2131888485;

        public static int privacy_set_limit = 2131888487;

        public static int privacy_warning = 2131888488;

        public static int proceed = 2131888489;

        public static int profile = 2131888490;

        public static int profile_ministering_interview = 2131888491;

        public static int progress_record = 2131888492;

        public static int progress_record_confirm_opt_in_message_leader_alert = 2131888493;

        public static int progress_record_confirm_opt_in_message_leader_obtained = 2131888494;

        public static int progress_record_confirm_opt_in_message_leader_spoken = 2131888495;

        public static int progress_record_confirm_opt_in_message_member = 2131888496;

        public static int progress_record_confirm_opt_in_title = 2131888497;

        public static int progress_record_confirm_opt_out_message = 2131888498;

        public static int progress_record_confirm_opt_out_title = 2131888499;

        public static int progress_record_opt_in = 2131888500;

        public static int progress_record_opt_in_message = 2131888501;

        public static int progress_record_opt_out = 2131888502;

        public static int progress_record_opt_out_message = 2131888503;

        public static int progress_record_opt_out_summary_member = 2131888504;

        public static int progress_record_ordained = 2131888505;

        public static int progress_record_ordained_date = 2131888506;

        public static int progress_record_priesthood_ordinations = 2131888507;

        public static int progress_record_to_covenant_path = 2131888508;

        public static int progress_record_tracking_resumed = 2131888509;

        public static int prompt_to_save_lat_lng_offline = 2131888511;

        public static int proposed_office = 2131888512;

        public static int proposed_priesthood_office = 2131888513;

        public static int proxy_baptisms_and_confirmations_only = 2131888514;

        public static int proxy_username = 2131888515;

        public static int pumpkin = 2131888516;

        public static int purpose = 2131888517;

        public static int qr_4_digit = 2131888518;

        public static int qr_attended_sacrament_meeting = 2131888519;

        public static int qr_has_calling = 2131888520;

        public static int quarter = 2131888521;

        public static int quarter_x = 2131888522;

        public static int quarterly_report_due_by = 2131888523;

        public static int quarterly_report_due_message = 2131888524;

        public static int quarterly_report_info = 2131888525;

        public static int quarterly_report_not_submitted = 2131888526;

        public static int quarterly_report_overdue_message = 2131888527;

        public static int quarterly_report_past_due_message = 2131888528;

        public static int quarterly_report_ratio_explanation = 2131888529;

        public static int quarterly_report_saved_message = 2131888530;

        public static int quarterly_report_submission_explanation = 2131888531;

        public static int quarterly_report_submission_overdue = 2131888532;

        public static int quarterly_report_submission_super_overdue = 2131888533;

        public static int quarterly_report_submitted = 2131888534;

        public static int quarterly_report_successfully_submitted = 2131888535;

        public static int quarterly_report_tab = 2131888536;

        public static int quarterly_report_time_to_review = 2131888537;

        public static int quarterly_report_was_due = 2131888538;

        public static int quote = 2131888544;

        public static int radicchio = 2131888545;

        public static int random_color = 2131888546;

        public static int range_end = 2131888547;

        public static int range_start = 2131888548;

        public static int ready_to_be_scanned = 2131888549;

        public static int reason = 2131888550;

        public static int receipt = 2131888551;

        public static int receipt_error = 2131888552;

        public static int receipt_must_be_attached = 2131888553;

        public static int receipts = 2131888554;

        public static int recent_data_failed = 2131888555;

        public static int recipient = 2131888556;

        public static int recommend_expired = 2131888557;

        public static int recommend_expired_title = 2131888558;

        public static int recommend_is_not_active = 2131888559;

        public static int record = 2131888560;

        public static int record_aaronic_priesthood_ordination = 2131888561;

        public static int record_baptism_confirmation = 2131888562;

        public static int record_melchizedek_priesthood_ordination = 2131888563;

        public static int record_no_data_connection = 2131888564;

        public static int record_ordinance = 2131888565;

        public static int record_ordinances = 2131888566;

        public static int record_ordinances_no_data_connection = 2131888567;

        public static int record_ordination = 2131888568;

        public static int records_moving_in = 2131888569;

        public static int records_moving_out = 2131888570;

        public static int records_received_format = 2131888571;

        public static int reduce_data_usage = 2131888572;

        public static int reference_number = 2131888573;

        public static int reference_number_assigned_when_printed = 2131888574;

        public static int reference_number_assigned_when_submitted = 2131888575;

        public static int referral_add_failed = 2131888576;

        public static int referral_add_language = 2131888577;

        public static int referral_add_message = 2131888578;

        public static int referral_add_preferences = 2131888579;

        public static int referral_assigned_to_mission = 2131888580;

        public static int referral_attempted_contact_on_date = 2131888581;

        public static int referral_awaiting_assignment = 2131888582;

        public static int referral_character_count = 2131888583;

        public static int referral_coaching = 2131888584;

        public static int referral_coaching_title = 2131888585;

        public static int referral_consent = 2131888586;

        public static int referral_contact_info_explanation = 2131888587;

        public static int referral_contact_missionaries = 2131888588;

        public static int referral_contact_required = 2131888589;

        public static int referral_contacted_on_date = 2131888590;

        public static int referral_data_connection_required = 2131888591;

        public static int referral_data_connection_snackbar = 2131888592;

        public static int referral_discard_body = 2131888593;

        public static int referral_discard_header = 2131888594;

        public static int referral_discard_success = 2131888595;

        public static int referral_encouragement_body = 2131888596;

        public static int referral_encouragement_header = 2131888597;

        public static int referral_encouragement_no_assignment_body = 2131888598;

        public static int referral_encouragement_no_assignment_header = 2131888599;

        public static int referral_exceeded_character_limit = 2131888600;

        public static int referral_instruction_android = 2131888601;

        public static int referral_instruction_ios = 2131888602;

        public static int referral_invalid_email = 2131888603;

        public static int referral_language_description = 2131888604;

        public static int referral_locate_search_hint = 2131888605;

        public static int referral_location = 2131888606;

        public static int referral_location_removed = 2131888607;

        public static int referral_location_required = 2131888608;

        public static int referral_maps_permission_request_rationale = 2131888609;

        public static int referral_message = 2131888610;

        public static int referral_message_description = 2131888611;

        public static int referral_message_include_contact_name = 2131888612;

        public static int referral_missing_referral_information = 2131888613;

        public static int referral_mission_office = 2131888614;

        public static int referral_name_required = 2131888615;

        public static int referral_new_referral = 2131888616;

        public static int referral_no_match_choose_location_on_map = 2131888617;

        public static int referral_not_contacted = 2131888618;

        public static int referral_please_accept_terms = 2131888619;

        public static int referral_please_include_address = 2131888620;

        public static int referral_please_include_minimal_with_pin = 2131888621;

        public static int referral_preferences = 2131888622;

        public static int referral_preferences_description = 2131888623;

        public static int referral_processing = 2131888624;

        public static int referral_removal_failure = 2131888625;

        public static int referral_removal_success = 2131888626;

        public static int referral_remove = 2131888627;

        public static int referral_remove_body = 2131888628;

        public static int referral_remove_menu = 2131888629;

        public static int referral_remove_title = 2131888630;

        public static int referral_search_no_match = 2131888631;

        public static int referral_sending = 2131888632;

        public static int referral_sent = 2131888633;

        public static int referral_sent_on_date = 2131888634;

        public static int referral_some_data_not_available = 2131888635;

        public static int referral_update_individual_information = 2131888636;

        public static int referral_update_notice = 2131888637;

        public static int referral_use_pin_location = 2131888638;

        public static int referral_use_this_location = 2131888639;

        public static int referral_your_contact_information = 2131888640;

        public static int referral_your_message = 2131888641;

        public static int referrals = 2131888642;

        public static int refresh = 2131888643;

        public static int refresh_data = 2131888644;

        public static int refresh_data_description = 2131888645;

        public static int refresh_data_warning = 2131888646;

        public static int reject = 2131888647;

        public static int reject_expense = 2131888648;

        public static int reject_reason_request = 2131888649;

        public static int rejected = 2131888650;

        public static int rejected_date = 2131888651;

        public static int rejected_empty_screen = 2131888652;

        public static int rejected_expenses = 2131888653;

        public static int rejection_reason = 2131888654;

        public static int relief_society = 2131888655;

        public static int relief_society_president_counselors_and_secretary = 2131888656;

        public static int remaining = 2131888657;

        public static int reminder_sent = 2131888658;

        public static int reminder_set_for_weeks = 2131888659;

        public static int remove = 2131888660;

        public static int remove_additional_unit_or_user = 2131888661;

        public static int remove_additional_unit_or_user_description = 2131888662;

        public static int remove_category = 2131888663;

        public static int remove_friend = 2131888664;

        public static int remove_location = 2131888665;

        public static int remove_officiator = 2131888666;

        public static int remove_ordination_request = 2131888667;

        public static int remove_payment_info_message = 2131888668;

        public static int remove_payment_info_title = 2131888669;

        public static int remove_receipt = 2131888670;

        public static int removing_proxy_data = 2131888671;

        public static int rename_group = 2131888672;

        public static int reply_email_label = 2131888673;

        public static int report = 2131888674;

        public static int report_action_interview_list = 2131888675;

        public static int report_birthday_list = 2131888676;

        public static int report_has_been_saved = 2131888677;

        public static int report_has_been_saved_description = 2131888678;

        public static int report_home_teaching = 2131888679;

        public static int report_members_moved_in = 2131888680;

        public static int report_members_moved_out = 2131888681;

        public static int report_members_with_callings = 2131888682;

        public static int report_members_without_callings = 2131888683;

        public static int report_new_member = 2131888684;

        public static int report_no_reports = 2131888685;

        public static int report_quarter_name = 2131888686;

        public static int report_quarterly_report = 2131888687;

        public static int report_temple_recommend_status = 2131888688;

        public static int report_unit_statistics = 2131888689;

        public static int report_visiting_teaching = 2131888690;

        public static int report_youth_recommend_status = 2131888691;

        public static int requested_date = 2131888692;

        public static int required = 2131888693;

        public static int reset_reminders = 2131888694;

        public static int reset_temple_dev_prefs = 2131888695;

        public static int reset_user_guides = 2131888696;

        public static int reset_visibility_onboarding = 2131888697;

        public static int reset_whats_new = 2131888698;

        public static int residential_address = 2131888699;

        public static int resource = 2131888700;

        public static int resource_removed = 2131888701;

        public static int resource_saved = 2131888702;

        public static int resources = 2131888703;

        public static int responsibility = 2131888704;

        public static int resubmit = 2131888705;

        public static int resume = 2131888706;

        public static int retry = 2131888707;

        public static int returned_missionaries = 2131888708;

        public static int returned_missionary_photos = 2131888709;

        public static int review = 2131888710;

        public static int review_and_submit = 2131888711;

        public static int review_and_submit_unit = 2131888712;

        public static int review_attendance = 2131888713;

        public static int review_attendance_for_accuracy = 2131888714;

        public static int review_each_section = 2131888715;

        public static int review_expense = 2131888716;

        public static int review_image = 2131888717;

        public static int review_quarterly_attendance_message = 2131888718;

        public static int review_quarterly_report = 2131888719;

        public static int ruby = 2131888720;

        public static int sacrament_attendance = 2131888721;

        public static int sacrament_attendance_counter_instructions = 2131888722;

        public static int sacrament_attendance_for_last_6_weeks = 2131888723;

        public static int sage = 2131888724;

        public static int sapphire = 2131888725;

        public static int save = 2131888726;

        public static int save_count = 2131888727;

        public static int saved = 2131888728;

        public static int saving = 2131888729;

        public static int schedule = 2131888730;

        public static int schedule_appointment = 2131888731;

        public static int schedule_appointment_subtitle = 2131888732;

        public static int scheduled_and_unscheduled = 2131888733;

        public static int scheduled_only = 2131888734;

        public static int search = 2131888736;

        public static int search_all_tools = 2131888737;

        public static int search_by_name = 2131888738;

        public static int search_by_name_or_mrn = 2131888739;

        public static int search_categories = 2131888740;

        public static int search_for_a_payee = 2131888741;

        public static int search_for_results = 2131888742;

        public static int search_members_callings_tiles = 2131888743;

        public static int search_stake = 2131888745;

        public static int search_tip_message = 2131888746;

        public static int search_to_add_people = 2131888747;

        public static int search_units_and_users = 2131888748;

        public static int section_fellowshippers = 2131888752;

        public static int section_individual_status = 2131888753;

        public static int section_sacrament_meeting_attendance = 2131888754;

        public static int section_unverified = 2131888755;

        public static int section_verified = 2131888756;

        public static int section_visits = 2131888757;

        public static int security = 2131888758;

        public static int see_moroni_6 = 2131888759;

        public static int select_address = 2131888760;

        public static int select_budget_category = 2131888761;

        public static int select_categories = 2131888762;

        public static int select_category = 2131888763;

        public static int select_category_for_new_subcategory = 2131888764;

        public static int select_household = 2131888765;

        public static int select_household_member = 2131888766;

        public static int select_household_members = 2131888767;

        public static int select_individuals_no_email_address = 2131888768;

        public static int select_individuals_no_lat_lng = 2131888769;

        public static int select_individuals_no_phone_number = 2131888770;

        public static int select_individuals_title = 2131888771;

        public static int select_language = 2131888772;

        public static int select_mailing_address = 2131888773;

        public static int select_officiator = 2131888774;

        public static int select_payee = 2131888775;

        public static int select_people_to_remind = 2131888776;

        public static int select_recipient = 2131888777;

        public static int select_report_instructions = 2131888778;

        public static int select_section = 2131888779;

        public static int select_this_payee = 2131888780;

        public static int select_unit = 2131888781;

        public static int selected = 2131888782;

        public static int selected_count = 2131888783;

        public static int self_reliance_class = 2131888784;

        public static int self_reliance_class_if_available_and_needed = 2131888785;

        public static int semiannual_interview = 2131888786;

        public static int send = 2131888787;

        public static int send_an_email = 2131888788;

        public static int send_assignment = 2131888789;

        public static int send_assignment_email = 2131888790;

        public static int send_assignment_sms = 2131888791;

        public static int send_message = 2131888792;

        public static int send_referral = 2131888793;

        public static int send_reminder = 2131888794;

        public static int send_sms = 2131888795;

        public static int send_via_email = 2131888796;

        public static int send_via_sms = 2131888797;

        public static int sent_when_connected = 2131888798;

        public static int service_missionary = 2131888799;

        public static int services_down = 2131888800;

        public static int services_down_user_side = 2131888801;

        public static int serving_missionaries = 2131888802;

        public static int serving_missionary_photos = 2131888803;

        public static int set_all_to = 2131888804;

        public static int set_apart = 2131888805;

        public static int settings_moved_tip_message = 2131888806;

        public static int settings_moved_tip_title = 2131888807;

        public static int seventy = 2131888808;

        public static int sex_age_hyphen = 2131888809;

        public static int share = 2131888810;

        public static int short_name = 2131888811;

        public static int show_all = 2131888812;

        public static int show_callings = 2131888813;

        public static int show_digital_recommend = 2131888814;

        public static int show_historical = 2131888815;

        public static int show_on_map = 2131888816;

        public static int show_past_months = 2131888817;

        public static int show_pending_ordinations = 2131888818;

        public static int show_photos = 2131888819;

        public static int show_proposed_ordinations = 2131888820;

        public static int sidebar_tip_message = 2131888823;

        public static int sidebar_tip_title = 2131888824;

        public static int sign_digital_recommend = 2131888825;

        public static int sign_digital_recommend_statement = 2131888826;

        public static int sign_in_to_imessage = 2131888827;

        public static int sign_out_automatic = 2131888828;

        public static int sign_temple_recommend = 2131888829;

        public static int sister = 2131888876;

        public static int sisters_preferred = 2131888877;

        public static int sky = 2131888878;

        public static int skype = 2131888879;

        public static int skype_name_or_profile_link = 2131888880;

        public static int sms = 2131888881;

        public static int social_media = 2131888882;

        public static int social_media_profiles = 2131888883;

        public static int sort = 2131888884;

        public static int sort_alphabetically = 2131888885;

        public static int sort_by_date = 2131888886;

        public static int stake_and_district = 2131888887;

        public static int stake_and_ward_presidencies = 2131888888;

        public static int stake_and_ward_presidencies_description = 2131888889;

        public static int stake_assistant_clerk = 2131888890;

        public static int stake_assistant_clerk_membership = 2131888891;

        public static int stake_assistant_executive_secretary = 2131888892;

        public static int stake_clerk = 2131888893;

        public static int stake_executive_secretary = 2131888894;

        public static int stake_fellowshippers = 2131888895;

        public static int stake_high_councilor = 2131888896;

        public static int stake_members = 2131888897;

        public static int stake_members_description = 2131888898;

        public static int stake_presidency = 2131888899;

        public static int stake_primary_president_counselors_and_secretary = 2131888900;

        public static int stake_relief_society_president_counselors_and_secretary = 2131888901;

        public static int stake_summary = 2131888902;

        public static int stake_sunday_school_president_counselors_and_secretary = 2131888903;

        public static int stake_young_men_president_counselors_and_secretary = 2131888904;

        public static int stake_young_women_president_counselors_and_secretary = 2131888905;

        public static int starred = 2131888906;

        public static int startup_database_link_failure = 2131888907;

        public static int startup_unsupported_sdcard = 2131888908;

        public static int state_or_province = 2131888909;

        public static int status = 2131888910;

        public static int status_bar_notification_info_overflow = 2131888911;

        public static int student = 2131888912;

        public static int subcategory = 2131888913;

        public static int subcategory_permission_desc = 2131888914;

        public static int subject = 2131888915;

        public static int submission_is_due_by = 2131888916;

        public static int submissions_explanation = 2131888917;

        public static int submit = 2131888918;

        public static int submit_melchizedek_priesthood_ordination = 2131888919;

        public static int submit_names = 2131888920;

        public static int submit_to_stake = 2131888921;

        public static int submitted = 2131888922;

        public static int submitted_by_me = 2131888923;

        public static int submitted_date = 2131888924;

        public static int subscribe_to_calendar = 2131888925;

        public static int subscribe_to_calendar_description = 2131888926;

        public static int subscriptions = 2131888927;

        public static int successfully_submitted = 2131888928;

        public static int suggested_action = 2131888929;

        public static int suggested_addresses = 2131888930;

        public static int summary = 2131888931;

        public static int summary_empty_screen = 2131888932;

        public static int sunday_school_president_counselors_and_secretary = 2131888933;

        public static int sustained_date = 2131888934;

        public static int switch_role = 2131888935;

        public static int sync = 2131888936;

        public static int sync_additional_unit = 2131888937;

        public static int sync_clear_button = 2131888938;

        public static int sync_clear_recent_units = 2131888939;

        public static int sync_clear_recents_message = 2131888940;

        public static int sync_clear_recents_title = 2131888941;

        public static int sync_council_member = 2131888942;

        public static int sync_currently_synced = 2131888943;

        public static int sync_downloading = 2131888944;

        public static int sync_empty_recent_units = 2131888945;

        public static int sync_empty_starred_units = 2131888946;

        public static int sync_finalizing = 2131888947;

        public static int sync_general_authority = 2131888948;

        public static int sync_general_member = 2131888949;

        public static int sync_grace_last_time = 2131888950;

        public static int sync_grace_time = 2131888951;

        public static int sync_include_additional_unit = 2131888952;

        public static int sync_later = 2131888953;

        public static int sync_leader = 2131888954;

        public static int sync_no_results_found = 2131888955;

        public static int sync_no_role = 2131888956;

        public static int sync_not_yet_selected = 2131888957;

        public static int sync_now = 2131888958;

        public static int sync_old_data_warning_title = 2131888959;

        public static int sync_options_description = 2131888960;

        public static int sync_qr = 2131888961;

        public static int sync_recently_added_units = 2131888962;

        public static int sync_recommend_qr_code = 2131888963;

        public static int sync_remove_additional_unit = 2131888964;

        public static int sync_remove_additional_unit_message = 2131888965;

        public static int sync_results = 2131888966;

        public static int sync_role = 2131888967;

        public static int sync_search_results = 2131888968;

        public static int sync_select_additional_unit = 2131888969;

        public static int sync_sort = 2131888970;

        public static int sync_sort_alphabetical = 2131888971;

        public static int sync_sort_newest_first = 2131888972;

        public static int sync_sort_oldest_first = 2131888973;

        public static int sync_stakes_for_location = 2131888974;

        public static int sync_stakes_location_prompt = 2131888975;

        public static int sync_starred_units = 2131888976;

        public static int sync_starting = 2131888977;

        public static int sync_syncing = 2131888978;

        public static int sync_text = 2131888979;

        public static int sync_title = 2131888980;

        public static int sync_unable_to_show_stakes_nearby = 2131888981;

        public static int sync_working = 2131888982;

        public static int synchronize_with_temple = 2131888983;

        public static int synchronize_with_temple_reason = 2131888984;

        public static int syrup = 2131888985;

        public static int tab = 2131888986;

        public static int take_a_picture = 2131888987;

        public static int take_photo = 2131888988;

        public static int tangerine = 2131888989;

        public static int tap_to_change_color = 2131888990;

        public static int teacher = 2131888991;

        public static int teacher_ordination = 2131888992;

        public static int teachers = 2131888993;

        public static int template_percent = 2131888994;

        public static int temple_agreement = 2131888995;

        public static int temple_agreement_unformatted = 2131888996;

        public static int temple_all_ordinances = 2131888997;

        public static int temple_announced = 2131888998;

        public static int temple_baptism = 2131888999;

        public static int temple_closed = 2131889000;

        public static int temple_closed_today = 2131889001;

        public static int temple_closures = 2131889002;

        public static int temple_dedication = 2131889003;

        public static int temple_dev_settings = 2131889004;

        public static int temple_endowment = 2131889005;

        public static int temple_endowment_all_languages = 2131889006;

        public static int temple_endowment_with_type = 2131889007;

        public static int temple_experiences = 2131889008;

        public static int temple_family_ordinance_cards = 2131889009;

        public static int temple_groundbreaking = 2131889010;

        public static int temple_group_attendance = 2131889011;

        public static int temple_initiatory = 2131889012;

        public static int temple_initiatory_info_message = 2131889013;

        public static int temple_limited_hours = 2131889014;

        public static int temple_limited_hours_today = 2131889015;

        public static int temple_living_ordinances = 2131889016;

        public static int temple_milestones = 2131889017;

        public static int temple_names = 2131889018;

        public static int temple_no_sessions_available = 2131889019;

        public static int temple_no_sessions_available_with_type = 2131889020;

        public static int temple_no_sessions_this_day = 2131889021;

        public static int temple_no_times_available = 2131889022;

        public static int temple_no_times_this_day = 2131889023;

        public static int temple_ordinance_schedule = 2131889024;

        public static int temple_ordinances = 2131889025;

        public static int temple_phone = 2131889026;

        public static int temple_photos = 2131889027;

        public static int temple_recommend = 2131889028;

        public static int temple_recommend_activations = 2131889029;

        public static int temple_recommend_contact_bishopric = 2131889030;

        public static int temple_recommend_expiration_warning_message = 2131889031;

        public static int temple_recommend_expired = 2131889032;

        public static int temple_recommend_expiring_next_month = 2131889033;

        public static int temple_recommend_expiring_soon = 2131889034;

        public static int temple_recommend_expiring_this_month = 2131889035;

        public static int temple_recommend_got_it_thanks = 2131889036;

        public static int temple_recommend_limited_use = 2131889037;

        public static int temple_recommend_no_reminder = 2131889038;

        public static int temple_recommend_not_active = 2131889039;

        public static int temple_recommend_remind_me_later = 2131889040;

        public static int temple_recommend_reminder = 2131889041;

        public static int temple_recommend_reminder_set = 2131889042;

        public static int temple_recommend_reminders_turned_off = 2131889043;

        public static int temple_recommend_reminding_again_later = 2131889044;

        public static int temple_recommend_set_a_reminder_text = 2131889045;

        public static int temple_recommend_set_a_reminder_title = 2131889046;

        public static int temple_recommend_status_active = 2131889047;

        public static int temple_recommend_status_cancelled = 2131889048;

        public static int temple_recommend_status_expired = 2131889049;

        public static int temple_recommend_status_expired_1_month = 2131889050;

        public static int temple_recommend_status_expired_3_months = 2131889051;

        public static int temple_recommend_status_expiring = 2131889052;

        public static int temple_recommend_status_expiring_next_month = 2131889053;

        public static int temple_recommend_status_expiring_this_month = 2131889054;

        public static int temple_recommend_status_lost_stolen = 2131889055;

        public static int temple_recommend_status_never_issued = 2131889056;

        public static int temple_recommend_status_not_baptized = 2131889057;

        public static int temple_recommend_status_other = 2131889058;

        public static int temple_recommend_status_unordained = 2131889059;

        public static int temple_recommend_sync_explanation = 2131889060;

        public static int temple_recommend_type_all = 2131889061;

        public static int temple_recommend_type_limited_use = 2131889062;

        public static int temple_recommend_type_regular = 2131889063;

        public static int temple_recommend_yes_reminder = 2131889064;

        public static int temple_schedules = 2131889065;

        public static int temple_sealing = 2131889066;

        public static int temple_sealing_info_message = 2131889067;

        public static int temple_service_cafeteria_no = 2131889068;

        public static int temple_service_cafeteria_yes = 2131889069;

        public static int temple_service_clothing_no = 2131889070;

        public static int temple_service_clothing_yes = 2131889071;

        public static int temple_service_distribution_no = 2131889072;

        public static int temple_service_distribution_yes = 2131889073;

        public static int temple_service_housing_no = 2131889074;

        public static int temple_service_housing_yes = 2131889075;

        public static int temple_service_vending_yes = 2131889076;

        public static int temple_services = 2131889077;

        public static int temple_status_announced = 2131889078;

        public static int temple_status_closed = 2131889079;

        public static int temple_status_opening_soon = 2131889080;

        public static int temple_status_renovations = 2131889081;

        public static int temple_status_under_construction = 2131889082;

        public static int temple_upcoming_ordinance_times = 2131889083;

        public static int temple_upcoming_sessions = 2131889084;

        public static int temples_all = 2131889085;

        public static int temples_location_prompt = 2131889086;

        public static int temples_mine = 2131889087;

        public static int temples_nearest = 2131889088;

        public static int temples_schedule_appointments_preferred = 2131889089;

        public static int temples_schedule_appointments_required = 2131889090;

        public static int temples_schedule_available_online = 2131889091;

        public static int temples_schedule_group_church_groups = 2131889092;

        public static int temples_schedule_group_family_priority_time = 2131889093;

        public static int temples_schedule_group_regular = 2131889094;

        public static int temples_schedule_no_appointments_needed = 2131889095;

        public static int temples_view_schedule_online = 2131889096;

        public static int text = 2131889098;

        public static int text_messages = 2131889099;

        public static int text_messages_description = 2131889100;

        public static int theme_system_battery_saver = 2131889101;

        public static int theme_system_dark = 2131889102;

        public static int theme_system_default = 2131889103;

        public static int theme_system_light = 2131889104;

        public static int theme_system_system_default = 2131889105;

        public static int tile_size = 2131889106;

        public static int tiles = 2131889107;

        public static int time_to_review = 2131889108;

        public static int time_to_review_message = 2131889109;

        public static int tips_version = 2131889110;

        public static int today = 2131889111;

        public static int tomato = 2131889112;

        public static int too_many_units = 2131889113;

        public static int training = 2131889117;

        public static int transition_name_individual_image = 2131889118;

        public static int try_again = 2131889119;

        public static int turn_off = 2131889120;

        public static int turn_off_notifications = 2131889121;

        public static int turn_off_notifications_summary = 2131889122;

        public static int turn_off_reminders = 2131889123;

        public static int turn_on_notifications = 2131889124;

        public static int turn_sync_off = 2131889125;

        public static int unable_to_save_resource = 2131889148;

        public static int unable_to_view_receipt = 2131889150;

        public static int unassigned = 2131889151;

        public static int unavailable_data = 2131889152;

        public static int unbaptized_members = 2131889153;

        public static int unbaptized_members_desc = 2131889154;

        public static int undo = 2131889155;

        public static int unit_information = 2131889156;

        public static int unit_leader = 2131889157;

        public static int unit_leader_error = 2131889158;

        public static int unit_leader_info = 2131889159;

        public static int unit_not_found = 2131889160;

        public static int unit_not_listed = 2131889161;

        public static int unit_single_adult = 2131889162;

        public static int unit_single_adult_short_description = 2131889163;

        public static int unit_stat_adult_female_recent_converts = 2131889164;

        public static int unit_stat_adult_male_recent_converts = 2131889165;

        public static int unit_stat_adults = 2131889166;

        public static int unit_stat_all_adults = 2131889167;

        public static int unit_stat_all_endowed_adults = 2131889168;

        public static int unit_stat_all_households = 2131889169;

        public static int unit_stat_all_individuals_not_included = 2131889170;

        public static int unit_stat_all_men = 2131889171;

        public static int unit_stat_all_recent_converts = 2131889172;

        public static int unit_stat_all_women = 2131889173;

        public static int unit_stat_all_young_men = 2131889174;

        public static int unit_stat_all_young_women = 2131889175;

        public static int unit_stat_baptized_not_confirmed = 2131889176;

        public static int unit_stat_beehive = 2131889177;

        public static int unit_stat_children = 2131889178;

        public static int unit_stat_children_age_8to11_recent_converts = 2131889179;

        public static int unit_stat_children_age_8to11_recent_converts_detail = 2131889180;

        public static int unit_stat_children_detail = 2131889181;

        public static int unit_stat_deacons = 2131889182;

        public static int unit_stat_elders = 2131889183;

        public static int unit_stat_endowed_adults = 2131889184;

        public static int unit_stat_endowed_with_recommend = 2131889185;

        public static int unit_stat_endowed_without_recommend = 2131889186;

        public static int unit_stat_high_priests = 2131889187;

        public static int unit_stat_households = 2131889188;

        public static int unit_stat_households_with_children = 2131889189;

        public static int unit_stat_households_with_single_parent_and_youth_or_children = 2131889190;

        public static int unit_stat_households_with_youth = 2131889191;

        public static int unit_stat_households_without_melchizedek_priesthood_holder = 2131889192;

        public static int unit_stat_individuals_not_included = 2131889193;

        public static int unit_stat_infants = 2131889194;

        public static int unit_stat_infants_detail = 2131889195;

        public static int unit_stat_invalid_birthdate = 2131889196;

        public static int unit_stat_laurels = 2131889197;

        public static int unit_stat_married_adults = 2131889198;

        public static int unit_stat_members_of_record_age_9_or_older = 2131889199;

        public static int unit_stat_men = 2131889200;

        public static int unit_stat_mia_maids = 2131889201;

        public static int unit_stat_ordained_recent_converts = 2131889202;

        public static int unit_stat_priests = 2131889203;

        public static int unit_stat_prospective_elders = 2131889204;

        public static int unit_stat_recent_converts = 2131889205;

        public static int unit_stat_recent_converts_detail = 2131889206;

        public static int unit_stat_recent_converts_eligible_for_ordination = 2131889207;

        public static int unit_stat_single_adults = 2131889208;

        public static int unit_stat_single_adults_detail = 2131889209;

        public static int unit_stat_teachers = 2131889210;

        public static int unit_stat_total_members = 2131889211;

        public static int unit_stat_unordained_recent_converts = 2131889212;

        public static int unit_stat_women = 2131889213;

        public static int unit_stat_young_men = 2131889214;

        public static int unit_stat_young_men_recent_converts = 2131889215;

        public static int unit_stat_young_men_recent_converts_detail = 2131889216;

        public static int unit_stat_young_single_adults = 2131889217;

        public static int unit_stat_young_single_adults_detail = 2131889218;

        public static int unit_stat_young_women = 2131889219;

        public static int unit_stat_young_women_recent_converts = 2131889220;

        public static int unit_stat_young_women_recent_converts_detail = 2131889221;

        public static int unit_student_married = 2131889222;

        public static int unit_student_single = 2131889223;

        public static int unit_submission_status = 2131889224;

        public static int unit_young_single_adult = 2131889225;

        public static int unit_young_single_adult_short_description = 2131889226;

        public static int unknown = 2131889227;

        public static int unknown_report = 2131889228;

        public static int unscheduled_only = 2131889229;

        public static int unsubmitted = 2131889230;

        public static int upcoming_aaronic_priesthood_ordinations = 2131889231;

        public static int upcoming_aaronic_priesthood_ordinations_description = 2131889232;

        public static int upcoming_events = 2131889233;

        public static int update = 2131889234;

        public static int update_all_tile_colors_warning = 2131889235;

        public static int update_available_message = 2131889236;

        public static int update_available_title = 2131889237;

        public static int update_by_date = 2131889238;

        public static int update_coordinates = 2131889239;

        public static int update_failed = 2131889240;

        public static int update_now = 2131889241;

        public static int update_permission = 2131889242;

        public static int update_play_services = 2131889243;

        public static int update_principles_taught = 2131889244;

        public static int update_required = 2131889245;

        public static int update_required_contact_info = 2131889247;

        public static int update_required_for_profile_changes = 2131889249;

        public static int update_scheduled_soon = 2131889252;

        public static int updating = 2131889253;

        public static int upload_photo = 2131889254;

        public static int url = 2131889255;

        public static int url_example = 2131889256;

        public static int use_device_location_offline = 2131889259;

        public static int use_my_location = 2131889264;

        public static int use_plus_button = 2131889266;

        public static int user_verified_section = 2131889268;

        public static int valid_through = 2131889269;

        public static int valid_through_ios = 2131889270;

        public static int vendela = 2131889271;

        public static int verified_the_section = 2131889272;

        public static int view_all = 2131889273;

        public static int view_callings = 2131889274;

        public static int view_details = 2131889275;

        public static int view_household = 2131889276;

        public static int view_less = 2131889277;

        public static int view_more = 2131889278;

        public static int view_other_household_privacy_description = 2131889279;

        public static int view_sync_results = 2131889280;

        public static int visibility_descriptions = 2131889281;

        public static int visibility_explanation = 2131889282;

        public static int visibility_household_limit = 2131889283;

        public static int visibility_leader = 2131889284;

        public static int visibility_leader_explanation = 2131889285;

        public static int visibility_private_edit_alert = 2131889286;

        public static int visibility_settings = 2131889287;

        public static int visibility_settings_explanation = 2131889288;

        public static int visibility_stake = 2131889289;

        public static int visibility_stake_explanation = 2131889290;

        public static int visibility_ward = 2131889291;

        public static int visibility_ward_explanation = 2131889292;

        public static int visible_in_app = 2131889293;

        public static int visible_to = 2131889294;

        public static int visible_to_leaders_title = 2131889295;

        public static int visible_to_stake_members = 2131889296;

        public static int visible_to_stake_members_title = 2131889297;

        public static int visible_to_stake_ward_presidencies = 2131889298;

        public static int visible_to_ward_members = 2131889299;

        public static int visible_to_ward_members_title = 2131889300;

        public static int visited = 2131889301;

        public static int visitors = 2131889302;

        public static int visitors_updated = 2131889303;

        public static int voice_calls = 2131889304;

        public static int voice_calls_description = 2131889305;

        public static int vt_assigned = 2131889306;

        public static int vt_assignment = 2131889307;

        public static int vt_households = 2131889308;

        public static int vt_teachers = 2131889309;

        public static int vt_unassigned = 2131889310;

        public static int ward_and_branch = 2131889311;

        public static int ward_and_stake_presidencies = 2131889312;

        public static int ward_assistant_executive_secretary = 2131889313;

        public static int ward_assistent_clerk = 2131889314;

        public static int ward_assistent_clerk_membership = 2131889315;

        public static int ward_clerk = 2131889316;

        public static int ward_executive_secretary = 2131889317;

        public static int ward_members = 2131889318;

        public static int ward_members_description = 2131889319;

        public static int ward_mission_leader = 2131889320;

        public static int ward_missionaries = 2131889321;

        public static int ward_office = 2131889322;

        public static int ward_or_branch = 2131889323;

        public static int ward_or_branch_clerk = 2131889324;

        public static int ward_or_branch_type = 2131889325;

        public static int ward_temple_and_family_history_leader = 2131889326;

        public static int wards = 2131889327;

        public static int we_chat = 2131889328;

        public static int welcome_to_member_tools = 2131889329;

        public static int whats_app = 2131889330;

        public static int whats_app_description = 2131889331;

        public static int whats_coming = 2131889332;

        public static int whats_new = 2131889333;

        public static int whats_new_automatic_update_body = 2131889334;

        public static int whats_new_body_ministering_assignments = 2131889335;

        public static int whats_new_body_quarterly_report = 2131889336;

        public static int whats_new_body_record_interviews = 2131889337;

        public static int whats_new_class_lists = 2131889338;

        public static int whats_new_class_lists_body = 2131889339;

        public static int whats_new_class_quorum_attendance = 2131889340;

        public static int whats_new_class_quorum_attendance_body = 2131889341;

        public static int whats_new_expenses_description = 2131889342;

        public static int whats_new_expenses_title = 2131889343;

        public static int whats_new_for_all_members = 2131889344;

        public static int whats_new_for_former_mission_leaders = 2131889345;

        public static int whats_new_for_leaders = 2131889346;

        public static int whats_new_for_returned_missionaries = 2131889347;

        public static int whats_new_home_screen_description = 2131889348;

        public static int whats_new_home_screen_title = 2131889349;

        public static int whats_new_household_locations = 2131889350;

        public static int whats_new_household_locations_body = 2131889351;

        public static int whats_new_improved_performance_description = 2131889352;

        public static int whats_new_improved_performance_title = 2131889353;

        public static int whats_new_languages_description = 2131889354;

        public static int whats_new_languages_title = 2131889355;

        public static int whats_new_look_and_feel_body = 2131889356;

        public static int whats_new_look_and_feel_title = 2131889357;

        public static int whats_new_manage_records = 2131889358;

        public static int whats_new_ministering_update = 2131889359;

        public static int whats_new_mission_leader_directory = 2131889360;

        public static int whats_new_mission_leader_directory_body = 2131889361;

        public static int whats_new_mission_leader_directory_opt_in = 2131889362;

        public static int whats_new_mission_leader_directory_opt_in_body = 2131889363;

        public static int whats_new_move_records_body = 2131889364;

        public static int whats_new_move_records_title = 2131889365;

        public static int whats_new_okta = 2131889366;

        public static int whats_new_okta_body = 2131889367;

        public static int whats_new_payment_requests_body = 2131889368;

        public static int whats_new_payment_requets = 2131889369;

        public static int whats_new_photo_download = 2131889370;

        public static int whats_new_photo_download_body = 2131889371;

        public static int whats_new_prayer_roll_description = 2131889372;

        public static int whats_new_quarterly_report_description = 2131889373;

        public static int whats_new_quarterly_report_title = 2131889374;

        public static int whats_new_record_interviews = 2131889375;

        public static int whats_new_record_ordinances = 2131889376;

        public static int whats_new_record_ordinances_phase_1_body = 2131889377;

        public static int whats_new_referral_experience_body = 2131889378;

        public static int whats_new_referral_experience_title = 2131889379;

        public static int whats_new_referral_phase_1 = 2131889380;

        public static int whats_new_referral_phase_1_body = 2131889381;

        public static int whats_new_removed_household_phone_and_email_body = 2131889382;

        public static int whats_new_removed_household_phone_and_email_title = 2131889383;

        public static int whats_new_sacrament_attendance = 2131889384;

        public static int whats_new_sacrament_attendance_body = 2131889385;

        public static int whats_new_schedule_temple_appointment = 2131889386;

        public static int whats_new_schedule_temple_appointment_body = 2131889387;

        public static int whats_new_service_missionaries = 2131889388;

        public static int whats_new_service_missionaries_body = 2131889389;

        public static int whats_new_temple_recommend_information = 2131889390;

        public static int whats_new_temple_recommend_information_body = 2131889391;

        public static int whats_new_unit_statistics_and_quarterly_report = 2131889392;

        public static int whats_new_unit_statistics_and_quarterly_report_body = 2131889393;

        public static int whats_new_visibility_settings_body = 2131889394;

        public static int whats_new_visibility_settings_title = 2131889395;

        public static int whats_new_visitor_attendance = 2131889396;

        public static int whats_new_visitor_attendance_title = 2131889397;

        public static int whats_new_youth_recommend_status_report = 2131889398;

        public static int whats_new_youth_recommend_status_report_body = 2131889399;

        public static int wisteria = 2131889400;

        public static int work = 2131889401;

        public static int x_miles_y_kilometers = 2131889402;

        public static int x_months = 2131889403;

        public static int x_nearest_temples = 2131889404;

        public static int year = 2131889405;

        public static int year_quarter_abbreviated_format = 2131889406;

        public static int year_quarter_format = 2131889407;

        public static int years = 2131889408;

        public static int yes = 2131889409;

        public static int young_single_adult_interview = 2131889410;

        public static int young_single_adult_interview_desc = 2131889411;

        public static int young_women_age_12_and_13 = 2131889412;

        public static int young_women_age_14_and_15 = 2131889413;

        public static int young_women_age_16_and_17 = 2131889414;

        public static int young_women_approaching_relief_society = 2131889415;

        public static int young_women_approaching_relief_society_description = 2131889416;

        public static int young_women_president_counselors_and_secretary = 2131889417;

        public static int your_information_visibility_desctiption = 2131889418;

        public static int your_information_visibility_title = 2131889419;

        public static int your_profile = 2131889420;

        public static int youth = 2131889421;

        private string() {
        }
    }

    public static final class style {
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

        private style() {
        }
    }

    public static final class styleable {
        public static int Capability_queryPatterns;

        public static int Capability_shortcutMatchRequired = 1;

        public static int ColorStateListItem_alpha = 3;

        public static int ColorStateListItem_android_alpha = 1;

        public static int ColorStateListItem_android_color;

        public static int ColorStateListItem_android_lStar = 2;

        public static int ColorStateListItem_lStar = 4;

        public static int FontFamilyFont_android_font;

        public static int FontFamilyFont_android_fontStyle = 2;

        public static int FontFamilyFont_android_fontVariationSettings = 4;

        public static int FontFamilyFont_android_fontWeight = 1;

        public static int FontFamilyFont_android_ttcIndex = 3;

        public static int FontFamilyFont_font = 5;

        public static int FontFamilyFont_fontStyle = 6;

        public static int FontFamilyFont_fontVariationSettings = 7;

        public static int FontFamilyFont_fontWeight = 8;

        public static int FontFamilyFont_ttcIndex = 9;

        public static int FontFamily_fontProviderAuthority;

        public static int FontFamily_fontProviderCerts = 1;

        public static int FontFamily_fontProviderFetchStrategy = 2;

        public static int FontFamily_fontProviderFetchTimeout = 3;

        public static int FontFamily_fontProviderPackage = 4;

        public static int FontFamily_fontProviderQuery = 5;

        public static int FontFamily_fontProviderSystemFontFamily = 6;

        public static int FragmentContainerView_android_name;

        public static int FragmentContainerView_android_tag = 1;

        public static int Fragment_android_id = 1;

        public static int Fragment_android_name;

        public static int Fragment_android_tag = 2;

        public static int GradientColorItem_android_color;

        public static int GradientColorItem_android_offset = 1;

        public static int GradientColor_android_centerColor = 7;

        public static int GradientColor_android_centerX = 3;

        public static int GradientColor_android_centerY = 4;

        public static int GradientColor_android_endColor = 1;

        public static int GradientColor_android_endX = 10;

        public static int GradientColor_android_endY = 11;

        public static int GradientColor_android_gradientRadius = 5;

        public static int GradientColor_android_startColor;

        public static int GradientColor_android_startX = 8;

        public static int GradientColor_android_startY = 9;

        public static int GradientColor_android_tileMode = 6;

        public static int GradientColor_android_type = 2;

        public static int LoadingImageView_circleCrop;

        public static int LoadingImageView_imageAspectRatio = 1;

        public static int LoadingImageView_imageAspectRatioAdjust = 2;

        public static int MapAttrs_ambientEnabled;

        public static int MapAttrs_backgroundColor = 1;

        public static int MapAttrs_cameraBearing = 2;

        public static int MapAttrs_cameraMaxZoomPreference = 3;

        public static int MapAttrs_cameraMinZoomPreference = 4;

        public static int MapAttrs_cameraTargetLat = 5;

        public static int MapAttrs_cameraTargetLng = 6;

        public static int MapAttrs_cameraTilt = 7;

        public static int MapAttrs_cameraZoom = 8;

        public static int MapAttrs_latLngBoundsNorthEastLatitude = 9;

        public static int MapAttrs_latLngBoundsNorthEastLongitude = 10;

        public static int MapAttrs_latLngBoundsSouthWestLatitude = 11;

        public static int MapAttrs_latLngBoundsSouthWestLongitude = 12;

        public static int MapAttrs_liteMode = 13;

        public static int MapAttrs_mapId = 14;

        public static int MapAttrs_mapType = 15;

        public static int MapAttrs_uiCompass = 16;

        public static int MapAttrs_uiMapToolbar = 17;

        public static int MapAttrs_uiRotateGestures = 18;

        public static int MapAttrs_uiScrollGestures = 19;

        public static int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 20;

        public static int MapAttrs_uiTiltGestures = 21;

        public static int MapAttrs_uiZoomControls = 22;

        public static int MapAttrs_uiZoomGestures = 23;

        public static int MapAttrs_useViewLifecycle = 24;

        public static int MapAttrs_zOrderOnTop = 25;

        public static int SignInButton_buttonSize;

        public static int SignInButton_colorScheme = 1;

        public static int SignInButton_scopeUris = 2;

        public static int[] Capability = new int[]{2130969750, 2130969811};

        public static int[] ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968627, 2130969365};

        public static int[] FontFamily = new int[]{2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248};

        public static int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969240, 2130969249, 2130969250, 2130969251, 2130970100};

        public static int[] Fragment = new int[]{16842755, 16842960, 16842961};

        public static int[] FragmentContainerView = new int[]{16842755, 16842961};

        public static int[] GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        public static int[] GradientColorItem = new int[]{16843173, 16844052};

        public static int[] LoadingImageView = new int[]{2130968852, 2130969299, 2130969300};

        public static int[] MapAttrs = new int[]{2130968631, 2130968657, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130969372, 2130969373, 2130969374, 2130969375, 2130969496, 2130969508, 2130969509, 2130970101, 2130970102, 2130970103, 2130970104, 2130970105, 2130970106, 2130970107, 2130970108, 2130970115, 2130970153};

        public static int[] SignInButton = new int[]{2130968741, 2130968941, 2130969779};

        private styleable() {
        }
    }
}
