package org.valnoria.ldstools.database.missionary;

public final class R {

    public static final class string {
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
        // Capability
        public static int[] Capability = {
            2130969750, 2130969811
        };
        public static int Capability_queryPatterns = 0;
        public static int Capability_shortcutMatchRequired = 1;

        // ColorStateListItem
        public static int[] ColorStateListItem = {
            16843173, 16843551, 16844359, 2130968627, 2130969365
        };
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_lStar = 4;

        // FontFamily
        public static int[] FontFamily = {
            2130969242, 2130969243, 2130969244, 2130969245,
            2130969246, 2130969247, 2130969248
        };
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int FontFamily_fontProviderSystemFontFamily = 6;

        // FontFamilyFont
        public static int[] FontFamilyFont = {
            16844082, 16844083, 16844095, 16844143,
            16844144, 2130969240, 2130969249, 2130969250,
            2130969251, 2130970100
        };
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

        // Fragment
        public static int[] Fragment = {
            16842755, 16842960, 16842961
        };
        public static int Fragment_android_id = 1;
        public static int Fragment_android_name = 0;
        public static int Fragment_android_tag = 2;

        // FragmentContainerView
        public static int[] FragmentContainerView = {
            16842755, 16842961
        };
        public static int FragmentContainerView_android_name = 0;
        public static int FragmentContainerView_android_tag = 1;

        // GradientColor
        public static int[] GradientColor = {
            16843165, 16843166, 16843169, 16843170,
            16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
        };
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

        // GradientColorItem
        public static int[] GradientColorItem = {
            16843173, 16844052
        };
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;

        // LoadingImageView
        public static int[] LoadingImageView = {
            2130968852, 2130969299, 2130969300
        };
        public static int LoadingImageView_circleCrop = 0;
        public static int LoadingImageView_imageAspectRatio = 1;
        public static int LoadingImageView_imageAspectRatioAdjust = 2;

        // MapAttrs
        public static int[] MapAttrs = {
            2130968631, 2130968657, 2130968783, 2130968784,
            2130968785, 2130968786, 2130968787, 2130968788,
            2130968789, 2130969372, 2130969373, 2130969374,
            2130969375, 2130969496, 2130969508, 2130969509,
            2130970101, 2130970102, 2130970103, 2130970104,
            2130970105, 2130970106, 2130970107, 2130970108,
            2130970115, 2130970153
        };
        public static int MapAttrs_ambientEnabled = 0;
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

        // SignInButton
        public static int[] SignInButton = {
            2130968741, 2130968941, 2130969779
        };
        public static int SignInButton_buttonSize = 0;
        public static int SignInButton_colorScheme = 1;
        public static int SignInButton_scopeUris = 2;

        private styleable() {
        }
    }
}
