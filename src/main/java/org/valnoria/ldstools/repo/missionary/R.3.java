package org.valnoria.ldstools.repo.missionary;

public final class R {
  public static final class string {
    public static int temple_service_clothing_no=0x7f120bae;

    public static int temple_service_clothing_yes=0x7f120baf;

    public static int temple_service_distribution_no=0x7f120bb0;

    public static int temple_service_distribution_yes=0x7f120bb1;

    public static int temple_service_housing_no=0x7f120bb2;

    public static int temple_service_housing_yes=0x7f120bb3;

    public static int temple_service_vending_yes=0x7f120bb4;

    public static int temple_services=0x7f120bb5;

    public static int temple_status_announced=0x7f120bb6;

    public static int temple_status_closed=0x7f120bb7;

    public static int temple_status_opening_soon=0x7f120bb8;

    public static int temple_status_renovations=0x7f120bb9;

    public static int temple_status_under_construction=0x7f120bba;

    public static int temple_upcoming_ordinance_times=0x7f120bbb;

    public static int temple_upcoming_sessions=0x7f120bbc;

    public static int temples_all=0x7f120bbd;

    public static int temples_location_prompt=0x7f120bbe;

    public static int temples_mine=0x7f120bbf;

    public static int temples_nearest=0x7f120bc0;

    public static int temples_schedule_appointments_preferred=0x7f120bc1;

    public static int temples_schedule_appointments_required=0x7f120bc2;

    public static int temples_schedule_available_online=0x7f120bc3;

    public static int temples_schedule_group_church_groups=0x7f120bc4;

    public static int temples_schedule_group_family_priority_time=0x7f120bc5;

    public static int temples_schedule_group_regular=0x7f120bc6;

    public static int temples_schedule_no_appointments_needed=0x7f120bc7;

    public static int temples_view_schedule_online=0x7f120bc8;

    public static int text=0x7f120bca;

    public static int text_messages=0x7f120bcb;

    public static int text_messages_description=0x7f120bcc;

    public static int theme_system_battery_saver=0x7f120bcd;

    public static int theme_system_dark=0x7f120bce;

    public static int theme_system_default=0x7f120bcf;

    public static int theme_system_light=0x7f120bd0;

    public static int theme_system_system_default=0x7f120bd1;

    public static int tile_size=0x7f120bd2;

    public static int tiles=0x7f120bd3;

    public static int time_to_review=0x7f120bd4;

    public static int time_to_review_message=0x7f120bd5;

    public static int tips_version=0x7f120bd6;

    public static int today=0x7f120bd7;

    public static int tomato=0x7f120bd8;

    public static int too_many_units=0x7f120bd9;

    public static int training=0x7f120bdd;

    public static int transition_name_individual_image=0x7f120bde;

    public static int try_again=0x7f120bdf;

    public static int turn_off=0x7f120be0;

    public static int turn_off_notifications=0x7f120be1;

    public static int turn_off_notifications_summary=0x7f120be2;

    public static int turn_off_reminders=0x7f120be3;

    public static int turn_on_notifications=0x7f120be4;

    public static int turn_sync_off=0x7f120be5;

    public static int unable_to_save_resource=0x7f120bfc;

    public static int unable_to_view_receipt=0x7f120bfe;

    public static int unassigned=0x7f120bff;

    public static int unavailable_data=0x7f120c00;

    public static int unbaptized_members=0x7f120c01;

    public static int unbaptized_members_desc=0x7f120c02;

    public static int undo=0x7f120c03;

    public static int unit_information=0x7f120c04;

    public static int unit_leader=0x7f120c05;

    public static int unit_leader_error=0x7f120c06;

    public static int unit_leader_info=0x7f120c07;

    public static int unit_not_found=0x7f120c08;

    public static int unit_not_listed=0x7f120c09;

    public static int unit_single_adult=0x7f120c0a;

    public static int unit_single_adult_short_description=0x7f120c0b;

    public static int unit_stat_adult_female_recent_converts=0x7f120c0c;

    public static int unit_stat_adult_male_recent_converts=0x7f120c0d;

    public static int unit_stat_adults=0x7f120c0e;

    public static int unit_stat_all_adults=0x7f120c0f;

    public static int unit_stat_all_endowed_adults=0x7f120c10;

    public static int unit_stat_all_households=0x7f120c11;

    public static int unit_stat_all_individuals_not_included=0x7f120c12;

    public static int unit_stat_all_men=0x7f120c13;

    public static int unit_stat_all_recent_converts=0x7f120c14;

    public static int unit_stat_all_women=0x7f120c15;

    public static int unit_stat_all_young_men=0x7f120c16;

    public static int unit_stat_all_young_women=0x7f120c17;

    public static int unit_stat_baptized_not_confirmed=0x7f120c18;

    public static int unit_stat_beehive=0x7f120c19;

    public static int unit_stat_children=0x7f120c1a;

    public static int unit_stat_children_age_8to11_recent_converts=0x7f120c1b;

    public static int unit_stat_children_age_8to11_recent_converts_detail=0x7f120c1c;

    public static int unit_stat_children_detail=0x7f120c1d;

    public static int unit_stat_deacons=0x7f120c1e;

    public static int unit_stat_elders=0x7f120c1f;

    public static int unit_stat_endowed_adults=0x7f120c20;

    public static int unit_stat_endowed_with_recommend=0x7f120c21;

    public static int unit_stat_endowed_without_recommend=0x7f120c22;

    public static int unit_stat_high_priests=0x7f120c23;

    public static int unit_stat_households=0x7f120c24;

    public static int unit_stat_households_with_children=0x7f120c25;

    public static int unit_stat_households_with_single_parent_and_youth_or_children=0x7f120c26;

    public static int unit_stat_households_with_youth=0x7f120c27;

    public static int unit_stat_households_without_melchizedek_priesthood_holder=0x7f120c28;

    public static int unit_stat_individuals_not_included=0x7f120c29;

    public static int unit_stat_infants=0x7f120c2a;

    public static int unit_stat_infants_detail=0x7f120c2b;

    public static int unit_stat_invalid_birthdate=0x7f120c2c;

    public static int unit_stat_laurels=0x7f120c2d;

    public static int unit_stat_married_adults=0x7f120c2e;

    public static int unit_stat_members_of_record_age_9_or_older=0x7f120c2f;

    public static int unit_stat_men=0x7f120c30;

    public static int unit_stat_mia_maids=0x7f120c31;

    public static int unit_stat_ordained_recent_converts=0x7f120c32;

    public static int unit_stat_priests=0x7f120c33;

    public static int unit_stat_prospective_elders=0x7f120c34;

    public static int unit_stat_recent_converts=0x7f120c35;

    public static int unit_stat_recent_converts_detail=0x7f120c36;

    public static int unit_stat_recent_converts_eligible_for_ordination=0x7f120c37;

    public static int unit_stat_single_adults=0x7f120c38;

    public static int unit_stat_single_adults_detail=0x7f120c39;

    public static int unit_stat_teachers=0x7f120c3a;

    public static int unit_stat_total_members=0x7f120c3b;

    public static int unit_stat_unordained_recent_converts=0x7f120c3c;

    public static int unit_stat_women=0x7f120c3d;

    public static int unit_stat_young_men=0x7f120c3e;

    public static int unit_stat_young_men_recent_converts=0x7f120c3f;

    public static int unit_stat_young_men_recent_converts_detail=0x7f120c40;

    public static int unit_stat_young_single_adults=0x7f120c41;

    public static int unit_stat_young_single_adults_detail=0x7f120c42;

    public static int unit_stat_young_women=0x7f120c43;

    public static int unit_stat_young_women_recent_converts=0x7f120c44;

    public static int unit_stat_young_women_recent_converts_detail=0x7f120c45;

    public static int unit_student_married=0x7f120c46;

    public static int unit_student_single=0x7f120c47;

    public static int unit_submission_status=0x7f120c48;

    public static int unit_young_single_adult=0x7f120c49;

    public static int unit_young_single_adult_short_description=0x7f120c4a;

    public static int unknown=0x7f120c4b;

    public static int unknown_report=0x7f120c4c;

    public static int unscheduled_only=0x7f120c4d;

    public static int unsubmitted=0x7f120c4e;

    public static int upcoming_aaronic_priesthood_ordinations=0x7f120c4f;

    public static int upcoming_aaronic_priesthood_ordinations_description=0x7f120c50;

    public static int upcoming_events=0x7f120c51;

    public static int update=0x7f120c52;

    public static int update_all_tile_colors_warning=0x7f120c53;

    public static int update_available_message=0x7f120c54;

    public static int update_available_title=0x7f120c55;

    public static int update_by_date=0x7f120c56;

    public static int update_coordinates=0x7f120c57;

    public static int update_failed=0x7f120c58;

    public static int update_now=0x7f120c59;

    public static int update_permission=0x7f120c5a;

    public static int update_play_services=0x7f120c5b;

    public static int update_principles_taught=0x7f120c5c;

    public static int update_required=0x7f120c5d;

    public static int update_required_contact_info=0x7f120c5f;

    public static int update_required_for_profile_changes=0x7f120c61;

    public static int update_scheduled_soon=0x7f120c64;

    public static int updating=0x7f120c65;

    public static int upload_photo=0x7f120c66;

    public static int url=0x7f120c67;

    public static int url_example=0x7f120c68;

    public static int use_device_location_offline=0x7f120c6b;

    public static int use_my_location=0x7f120c70;

    public static int use_plus_button=0x7f120c72;

    public static int user_verified_section=0x7f120c74;

    public static int valid_through=0x7f120c75;

    public static int valid_through_ios=0x7f120c76;

    public static int vendela=0x7f120c77;

    public static int verified_the_section=0x7f120c78;

    public static int view_all=0x7f120c79;

    public static int view_callings=0x7f120c7a;

    public static int view_details=0x7f120c7b;

    public static int view_household=0x7f120c7c;

    public static int view_less=0x7f120c7d;

    public static int view_more=0x7f120c7e;

    public static int view_other_household_privacy_description=0x7f120c7f;

    public static int view_sync_results=0x7f120c80;

    public static int visibility_descriptions=0x7f120c81;

    public static int visibility_explanation=0x7f120c82;

    public static int visibility_household_limit=0x7f120c83;

    public static int visibility_leader=0x7f120c84;

    public static int visibility_leader_explanation=0x7f120c85;

    public static int visibility_private_edit_alert=0x7f120c86;

    public static int visibility_settings=0x7f120c87;

    public static int visibility_settings_explanation=0x7f120c88;

    public static int visibility_stake=0x7f120c89;

    public static int visibility_stake_explanation=0x7f120c8a;

    public static int visibility_ward=0x7f120c8b;

    public static int visibility_ward_explanation=0x7f120c8c;

    public static int visible_in_app=0x7f120c8d;

    public static int visible_to=0x7f120c8e;

    public static int visible_to_leaders_title=0x7f120c8f;

    public static int visible_to_stake_members=0x7f120c90;

    public static int visible_to_stake_members_title=0x7f120c91;

    public static int visible_to_stake_ward_presidencies=0x7f120c92;

    public static int visible_to_ward_members=0x7f120c93;

    public static int visible_to_ward_members_title=0x7f120c94;

    public static int visited=0x7f120c95;

    public static int visitors=0x7f120c96;

    public static int visitors_updated=0x7f120c97;

    public static int voice_calls=0x7f120c98;

    public static int voice_calls_description=0x7f120c99;

    public static int vt_assigned=0x7f120c9a;

    public static int vt_assignment=0x7f120c9b;

    public static int vt_households=0x7f120c9c;

    public static int vt_teachers=0x7f120c9d;

    public static int vt_unassigned=0x7f120c9e;

    public static int ward_and_branch=0x7f120c9f;

    public static int ward_and_stake_presidencies=0x7f120ca0;

    public static int ward_assistant_executive_secretary=0x7f120ca1;

    public static int ward_assistent_clerk=0x7f120ca2;

    public static int ward_assistent_clerk_membership=0x7f120ca3;

    public static int ward_clerk=0x7f120ca4;

    public static int ward_executive_secretary=0x7f120ca5;

    public static int ward_members=0x7f120ca6;

    public static int ward_members_description=0x7f120ca7;

    public static int ward_mission_leader=0x7f120ca8;

    public static int ward_missionaries=0x7f120ca9;

    public static int ward_office=0x7f120caa;

    public static int ward_or_branch=0x7f120cab;

    public static int ward_or_branch_clerk=0x7f120cac;

    public static int ward_or_branch_type=0x7f120cad;

    public static int ward_temple_and_family_history_leader=0x7f120cae;

    public static int wards=0x7f120caf;

    public static int we_chat=0x7f120cb0;

    public static int welcome_to_member_tools=0x7f120cb1;

    public static int whats_app=0x7f120cb2;

    public static int whats_app_description=0x7f120cb3;

    public static int whats_coming=0x7f120cb4;

    public static int whats_new=0x7f120cb5;

    public static int whats_new_automatic_update_body=0x7f120cb6;

    public static int whats_new_body_ministering_assignments=0x7f120cb7;

    public static int whats_new_body_quarterly_report=0x7f120cb8;

    public static int whats_new_body_record_interviews=0x7f120cb9;

    public static int whats_new_class_lists=0x7f120cba;

    public static int whats_new_class_lists_body=0x7f120cbb;

    public static int whats_new_class_quorum_attendance=0x7f120cbc;

    public static int whats_new_class_quorum_attendance_body=0x7f120cbd;

    public static int whats_new_expenses_description=0x7f120cbe;

    public static int whats_new_expenses_title=0x7f120cbf;

    public static int whats_new_for_all_members=0x7f120cc0;

    public static int whats_new_for_former_mission_leaders=0x7f120cc1;

    public static int whats_new_for_leaders=0x7f120cc2;

    public static int whats_new_for_returned_missionaries=0x7f120cc3;

    public static int whats_new_home_screen_description=0x7f120cc4;

    public static int whats_new_home_screen_title=0x7f120cc5;

    public static int whats_new_household_locations=0x7f120cc6;

    public static int whats_new_household_locations_body=0x7f120cc7;

    public static int whats_new_improved_performance_description=0x7f120cc8;

    public static int whats_new_improved_performance_title=0x7f120cc9;

    public static int whats_new_languages_description=0x7f120cca;

    public static int whats_new_languages_title=0x7f120ccb;

    public static int whats_new_look_and_feel_body=0x7f120ccc;

    public static int whats_new_look_and_feel_title=0x7f120ccd;

    public static int whats_new_manage_records=0x7f120cce;

    public static int whats_new_ministering_update=0x7f120ccf;

    public static int whats_new_mission_leader_directory=0x7f120cd0;

    public static int whats_new_mission_leader_directory_body=0x7f120cd1;

    public static int whats_new_mission_leader_directory_opt_in=0x7f120cd2;

    public static int whats_new_mission_leader_directory_opt_in_body=0x7f120cd3;

    public static int whats_new_move_records_body=0x7f120cd4;

    public static int whats_new_move_records_title=0x7f120cd5;

    public static int whats_new_okta=0x7f120cd6;

    public static int whats_new_okta_body=0x7f120cd7;

    public static int whats_new_payment_requests_body=0x7f120cd8;

    public static int whats_new_payment_requets=0x7f120cd9;

    public static int whats_new_photo_download=0x7f120cda;

    public static int whats_new_photo_download_body=0x7f120cdb;

    public static int whats_new_prayer_roll_description=0x7f120cdc;

    public static int whats_new_quarterly_report_description=0x7f120cdd;

    public static int whats_new_quarterly_report_title=0x7f120cde;

    public static int whats_new_record_interviews=0x7f120cdf;

    public static int whats_new_record_ordinances=0x7f120ce0;

    public static int whats_new_record_ordinances_phase_1_body=0x7f120ce1;

    public static int whats_new_referral_experience_body=0x7f120ce2;

    public static int whats_new_referral_experience_title=0x7f120ce3;

    public static int whats_new_referral_phase_1=0x7f120ce4;

    public static int whats_new_referral_phase_1_body=0x7f120ce5;

    public static int whats_new_removed_household_phone_and_email_body=0x7f120ce6;

    public static int whats_new_removed_household_phone_and_email_title=0x7f120ce7;

    public static int whats_new_sacrament_attendance=0x7f120ce8;

    public static int whats_new_sacrament_attendance_body=0x7f120ce9;

    public static int whats_new_schedule_temple_appointment=0x7f120cea;

    public static int whats_new_schedule_temple_appointment_body=0x7f120ceb;

    public static int whats_new_service_missionaries=0x7f120cec;

    public static int whats_new_service_missionaries_body=0x7f120ced;

    public static int whats_new_temple_recommend_information=0x7f120cee;

    public static int whats_new_temple_recommend_information_body=0x7f120cef;

    public static int whats_new_unit_statistics_and_quarterly_report=0x7f120cf0;

    public static int whats_new_unit_statistics_and_quarterly_report_body=0x7f120cf1;

    public static int whats_new_visibility_settings_body=0x7f120cf2;

    public static int whats_new_visibility_settings_title=0x7f120cf3;

    public static int whats_new_visitor_attendance=0x7f120cf4;

    public static int whats_new_visitor_attendance_title=0x7f120cf5;

    public static int whats_new_youth_recommend_status_report=0x7f120cf6;

    public static int whats_new_youth_recommend_status_report_body=0x7f120cf7;

    public static int wisteria=0x7f120cf8;

    public static int work=0x7f120cf9;

    public static int x_miles_y_kilometers=0x7f120cfa;

    public static int x_months=0x7f120cfb;

    public static int x_nearest_temples=0x7f120cfc;

    public static int year=0x7f120cfd;

    public static int year_quarter_abbreviated_format=0x7f120cfe;

    public static int year_quarter_format=0x7f120cff;

    public static int years=0x7f120d00;

    public static int yes=0x7f120d01;

    public static int young_single_adult_interview=0x7f120d02;

    public static int young_single_adult_interview_desc=0x7f120d03;

    public static int young_women_age_12_and_13=0x7f120d04;

    public static int young_women_age_14_and_15=0x7f120d05;

    public static int young_women_age_16_and_17=0x7f120d06;

    public static int young_women_approaching_relief_society=0x7f120d07;

    public static int young_women_approaching_relief_society_description=0x7f120d08;

    public static int young_women_president_counselors_and_secretary=0x7f120d09;

    public static int your_information_visibility_desctiption=0x7f120d0a;

    public static int your_information_visibility_title=0x7f120d0b;

    public static int your_profile=0x7f120d0c;

    public static int youth=0x7f120d0d;

    private string() {}
  }

  public static final class style {
    public static int DialogWindowTheme=0x7f130138;

    public static int FloatingDialogTheme=0x7f130148;

    public static int FloatingDialogWindowTheme=0x7f130149;

    public static int TextAppearance_Compat_Notification=0x7f1301ee;

    public static int TextAppearance_Compat_Notification_Info=0x7f1301ef;

    public static int TextAppearance_Compat_Notification_Line2=0x7f1301f1;

    public static int TextAppearance_Compat_Notification_Time=0x7f1301f4;

    public static int TextAppearance_Compat_Notification_Title=0x7f1301f6;

    public static int Widget_Compat_NotificationActionContainer=0x7f130367;

    public static int Widget_Compat_NotificationActionText=0x7f130368;

    private style() {}
  }

  public static final class styleable {
    public static int[] Capability={2130969750, 2130969811};

    public static int Capability_queryPatterns=0;

    public static int Capability_shortcutMatchRequired=1;

    public static int[] ColorStateListItem={16843173, 16843551, 16844359, 2130968627, 2130969365};

    public static int ColorStateListItem_android_alpha=1;

    public static int ColorStateListItem_android_color=0;

    public static int ColorStateListItem_android_lStar=2;

    public static int ColorStateListItem_alpha=3;

    public static int ColorStateListItem_lStar=4;

    public static int[] FontFamily={2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247,
        2130969248};

    public static int[] FontFamilyFont={16844082, 16844083, 16844095, 16844143, 16844144, 2130969240, 2130969249,
        2130969250, 2130969251, 2130970100};

    public static int FontFamilyFont_android_font=0;

    public static int FontFamilyFont_android_fontStyle=2;

    public static int FontFamilyFont_android_fontVariationSettings=4;

    public static int FontFamilyFont_android_fontWeight=1;

    public static int FontFamilyFont_android_ttcIndex=3;

    public static int FontFamilyFont_font=5;

    public static int FontFamilyFont_fontStyle=6;

    public static int FontFamilyFont_fontVariationSettings=7;

    public static int FontFamilyFont_fontWeight=8;

    public static int FontFamilyFont_ttcIndex=9;

    public static int FontFamily_fontProviderAuthority=0;

    public static int FontFamily_fontProviderCerts=1;

    public static int FontFamily_fontProviderFetchStrategy=2;

    public static int FontFamily_fontProviderFetchTimeout=3;

    public static int FontFamily_fontProviderPackage=4;

    public static int FontFamily_fontProviderQuery=5;

    public static int FontFamily_fontProviderSystemFontFamily=6;

    public static int[] Fragment={16842755, 16842960, 16842961};

    public static int[] FragmentContainerView={16842755, 16842961};

    public static int FragmentContainerView_android_name=0;

    public static int FragmentContainerView_android_tag=1;

    public static int Fragment_android_id=1;

    public static int Fragment_android_name=0;

    public static int Fragment_android_tag=2;

    public static int[] GradientColor={16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
        16843275, 16844048, 16844049, 16844050, 16844051};

    public static int[] GradientColorItem={16843173, 16844052};

    public static int GradientColorItem_android_color=0;

    public static int GradientColorItem_android_offset=1;

    public static int GradientColor_android_centerColor=7;

    public static int GradientColor_android_centerX=3;

    public static int GradientColor_android_centerY=4;

    public static int GradientColor_android_endColor=1;

    public static int GradientColor_android_endX=10;

    public static int GradientColor_android_endY=11;

    public static int GradientColor_android_gradientRadius=5;

    public static int GradientColor_android_startColor=0;

    public static int GradientColor_android_startX=8;

    public static int GradientColor_android_startY=9;

    public static int GradientColor_android_tileMode=6;

    public static int GradientColor_android_type=2;

    public static int[] LoadingImageView={2130968852, 2130969299, 2130969300};

    public static int LoadingImageView_circleCrop=0;

    public static int LoadingImageView_imageAspectRatio=1;

    public static int LoadingImageView_imageAspectRatioAdjust=2;

    public static int[] MapAttrs={2130968631, 2130968657, 2130968783, 2130968784, 2130968785, 2130968786,
        2130968787, 2130968788, 2130968789, 2130969372, 2130969373, 2130969374, 2130969375, 2130969496,
        2130969508, 2130969509, 2130970101, 2130970102, 2130970103, 2130970104, 2130970105, 2130970106,
        2130970107, 2130970108, 2130970115, 2130970153};

    public static int MapAttrs_ambientEnabled=0;

    public static int MapAttrs_backgroundColor=1;

    public static int MapAttrs_cameraBearing=2;

    public static int MapAttrs_cameraMaxZoomPreference=3;

    public static int MapAttrs_cameraMinZoomPreference=4;

    public static int MapAttrs_cameraTargetLat=5;

    public static int MapAttrs_cameraTargetLng=6;

    public static int MapAttrs_cameraTilt=7;

    public static int MapAttrs_cameraZoom=8;

    public static int MapAttrs_latLngBoundsNorthEastLatitude=9;

    public static int MapAttrs_latLngBoundsNorthEastLongitude=10;

    public static int MapAttrs_latLngBoundsSouthWestLatitude=11;

    public static int MapAttrs_latLngBoundsSouthWestLongitude=12;

    public static int MapAttrs_liteMode=13;

    public static int MapAttrs_mapId=14;

    public static int MapAttrs_mapType=15;

    public static int MapAttrs_uiCompass=16;

    public static int MapAttrs_uiMapToolbar=17;

    public static int MapAttrs_uiRotateGestures=18;

    public static int MapAttrs_uiScrollGestures=19;

    public static int MapAttrs_uiScrollGesturesDuringRotateOrZoom=20;

    public static int MapAttrs_uiTiltGestures=21;

    public static int MapAttrs_uiZoomControls=22;

    public static int MapAttrs_uiZoomGestures=23;

    public static int MapAttrs_useViewLifecycle=24;

    public static int MapAttrs_zOrderOnTop=25;

    public static int[] SignInButton={2130968741, 2130968941, 2130969779};

    public static int SignInButton_buttonSize=0;

    public static int SignInButton_colorScheme=1;

    public static int SignInButton_scopeUris=2;

    private styleable() {}
  }
}
