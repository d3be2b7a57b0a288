package org.valnoria.ldstools.repo.missionary;

public final class R {
  public static final class string {
    public static int quarterly_report_time_to_review=0x7f120999;

    public static int quarterly_report_was_due=0x7f12099a;

    public static int quote=0x7f1209a0;

    public static int radicchio=0x7f1209a1;

    public static int random_color=0x7f1209a2;

    public static int range_end=0x7f1209a3;

    public static int range_start=0x7f1209a4;

    public static int ready_to_be_scanned=0x7f1209a5;

    public static int reason=0x7f1209a6;

    public static int receipt=0x7f1209a7;

    public static int receipt_error=0x7f1209a8;

    public static int receipt_must_be_attached=0x7f1209a9;

    public static int receipts=0x7f1209aa;

    public static int recent_data_failed=0x7f1209ab;

    public static int recipient=0x7f1209ac;

    public static int recommend_expired=0x7f1209ad;

    public static int recommend_expired_title=0x7f1209ae;

    public static int recommend_is_not_active=0x7f1209af;

    public static int record=0x7f1209b0;

    public static int record_aaronic_priesthood_ordination=0x7f1209b1;

    public static int record_baptism_confirmation=0x7f1209b2;

    public static int record_melchizedek_priesthood_ordination=0x7f1209b3;

    public static int record_no_data_connection=0x7f1209b4;

    public static int record_ordinance=0x7f1209b5;

    public static int record_ordinances=0x7f1209b6;

    public static int record_ordinances_no_data_connection=0x7f1209b7;

    public static int record_ordination=0x7f1209b8;

    public static int records_moving_in=0x7f1209b9;

    public static int records_moving_out=0x7f1209ba;

    public static int records_received_format=0x7f1209bb;

    public static int reduce_data_usage=0x7f1209bc;

    public static int reference_number=0x7f1209bd;

    public static int reference_number_assigned_when_printed=0x7f1209be;

    public static int reference_number_assigned_when_submitted=0x7f1209bf;

    public static int referral_add_failed=0x7f1209c0;

    public static int referral_add_language=0x7f1209c1;

    public static int referral_add_message=0x7f1209c2;

    public static int referral_add_preferences=0x7f1209c3;

    public static int referral_assigned_to_mission=0x7f1209c4;

    public static int referral_attempted_contact_on_date=0x7f1209c5;

    public static int referral_awaiting_assignment=0x7f1209c6;

    public static int referral_character_count=0x7f1209c7;

    public static int referral_coaching=0x7f1209c8;

    public static int referral_coaching_title=0x7f1209c9;

    public static int referral_consent=0x7f1209ca;

    public static int referral_contact_info_explanation=0x7f1209cb;

    public static int referral_contact_missionaries=0x7f1209cc;

    public static int referral_contact_required=0x7f1209cd;

    public static int referral_contacted_on_date=0x7f1209ce;

    public static int referral_data_connection_required=0x7f1209cf;

    public static int referral_data_connection_snackbar=0x7f1209d0;

    public static int referral_discard_body=0x7f1209d1;

    public static int referral_discard_header=0x7f1209d2;

    public static int referral_discard_success=0x7f1209d3;

    public static int referral_encouragement_body=0x7f1209d4;

    public static int referral_encouragement_header=0x7f1209d5;

    public static int referral_encouragement_no_assignment_body=0x7f1209d6;

    public static int referral_encouragement_no_assignment_header=0x7f1209d7;

    public static int referral_exceeded_character_limit=0x7f1209d8;

    public static int referral_instruction_android=0x7f1209d9;

    public static int referral_instruction_ios=0x7f1209da;

    public static int referral_invalid_email=0x7f1209db;

    public static int referral_language_description=0x7f1209dc;

    public static int referral_locate_search_hint=0x7f1209dd;

    public static int referral_location=0x7f1209de;

    public static int referral_location_removed=0x7f1209df;

    public static int referral_location_required=0x7f1209e0;

    public static int referral_maps_permission_request_rationale=0x7f1209e1;

    public static int referral_message=0x7f1209e2;

    public static int referral_message_description=0x7f1209e3;

    public static int referral_message_include_contact_name=0x7f1209e4;

    public static int referral_missing_referral_information=0x7f1209e5;

    public static int referral_mission_office=0x7f1209e6;

    public static int referral_name_required=0x7f1209e7;

    public static int referral_new_referral=0x7f1209e8;

    public static int referral_no_match_choose_location_on_map=0x7f1209e9;

    public static int referral_not_contacted=0x7f1209ea;

    public static int referral_please_accept_terms=0x7f1209eb;

    public static int referral_please_include_address=0x7f1209ec;

    public static int referral_please_include_minimal_with_pin=0x7f1209ed;

    public static int referral_preferences=0x7f1209ee;

    public static int referral_preferences_description=0x7f1209ef;

    public static int referral_processing=0x7f1209f0;

    public static int referral_removal_failure=0x7f1209f1;

    public static int referral_removal_success=0x7f1209f2;

    public static int referral_remove=0x7f1209f3;

    public static int referral_remove_body=0x7f1209f4;

    public static int referral_remove_menu=0x7f1209f5;

    public static int referral_remove_title=0x7f1209f6;

    public static int referral_search_no_match=0x7f1209f7;

    public static int referral_sending=0x7f1209f8;

    public static int referral_sent=0x7f1209f9;

    public static int referral_sent_on_date=0x7f1209fa;

    public static int referral_some_data_not_available=0x7f1209fb;

    public static int referral_update_individual_information=0x7f1209fc;

    public static int referral_update_notice=0x7f1209fd;

    public static int referral_use_pin_location=0x7f1209fe;

    public static int referral_use_this_location=0x7f1209ff;

    public static int referral_your_contact_information=0x7f120a00;

    public static int referral_your_message=0x7f120a01;

    public static int referrals=0x7f120a02;

    public static int refresh=0x7f120a03;

    public static int refresh_data=0x7f120a04;

    public static int refresh_data_description=0x7f120a05;

    public static int refresh_data_warning=0x7f120a06;

    public static int reject=0x7f120a07;

    public static int reject_expense=0x7f120a08;

    public static int reject_reason_request=0x7f120a09;

    public static int rejected=0x7f120a0a;

    public static int rejected_date=0x7f120a0b;

    public static int rejected_empty_screen=0x7f120a0c;

    public static int rejected_expenses=0x7f120a0d;

    public static int rejection_reason=0x7f120a0e;

    public static int relief_society=0x7f120a0f;

    public static int relief_society_president_counselors_and_secretary=0x7f120a10;

    public static int remaining=0x7f120a11;

    public static int reminder_sent=0x7f120a12;

    public static int reminder_set_for_weeks=0x7f120a13;

    public static int remove=0x7f120a14;

    public static int remove_additional_unit_or_user=0x7f120a15;

    public static int remove_additional_unit_or_user_description=0x7f120a16;

    public static int remove_category=0x7f120a17;

    public static int remove_friend=0x7f120a18;

    public static int remove_location=0x7f120a19;

    public static int remove_officiator=0x7f120a1a;

    public static int remove_ordination_request=0x7f120a1b;

    public static int remove_payment_info_message=0x7f120a1c;

    public static int remove_payment_info_title=0x7f120a1d;

    public static int remove_receipt=0x7f120a1e;

    public static int removing_proxy_data=0x7f120a1f;

    public static int rename_group=0x7f120a20;

    public static int reply_email_label=0x7f120a21;

    public static int report=0x7f120a22;

    public static int report_action_interview_list=0x7f120a23;

    public static int report_birthday_list=0x7f120a24;

    public static int report_has_been_saved=0x7f120a25;

    public static int report_has_been_saved_description=0x7f120a26;

    public static int report_home_teaching=0x7f120a27;

    public static int report_members_moved_in=0x7f120a28;

    public static int report_members_moved_out=0x7f120a29;

    public static int report_members_with_callings=0x7f120a2a;

    public static int report_members_without_callings=0x7f120a2b;

    public static int report_new_member=0x7f120a2c;

    public static int report_no_reports=0x7f120a2d;

    public static int report_quarter_name=0x7f120a2e;

    public static int report_quarterly_report=0x7f120a2f;

    public static int report_temple_recommend_status=0x7f120a30;

    public static int report_unit_statistics=0x7f120a31;

    public static int report_visiting_teaching=0x7f120a32;

    public static int report_youth_recommend_status=0x7f120a33;

    public static int requested_date=0x7f120a34;

    public static int required=0x7f120a35;

    public static int reset_reminders=0x7f120a36;

    public static int reset_temple_dev_prefs=0x7f120a37;

    public static int reset_user_guides=0x7f120a38;

    public static int reset_visibility_onboarding=0x7f120a39;

    public static int reset_whats_new=0x7f120a3a;

    public static int residential_address=0x7f120a3b;

    public static int resource=0x7f120a3c;

    public static int resource_removed=0x7f120a3d;

    public static int resource_saved=0x7f120a3e;

    public static int resources=0x7f120a3f;

    public static int responsibility=0x7f120a40;

    public static int resubmit=0x7f120a41;

    public static int resume=0x7f120a42;

    public static int retry=0x7f120a43;

    public static int returned_missionaries=0x7f120a44;

    public static int returned_missionary_photos=0x7f120a45;

    public static int review=0x7f120a46;

    public static int review_and_submit=0x7f120a47;

    public static int review_and_submit_unit=0x7f120a48;

    public static int review_attendance=0x7f120a49;

    public static int review_attendance_for_accuracy=0x7f120a4a;

    public static int review_each_section=0x7f120a4b;

    public static int review_expense=0x7f120a4c;

    public static int review_image=0x7f120a4d;

    public static int review_quarterly_attendance_message=0x7f120a4e;

    public static int review_quarterly_report=0x7f120a4f;

    public static int ruby=0x7f120a50;

    public static int sacrament_attendance=0x7f120a51;

    public static int sacrament_attendance_counter_instructions=0x7f120a52;

    public static int sacrament_attendance_for_last_6_weeks=0x7f120a53;

    public static int sage=0x7f120a54;

    public static int sapphire=0x7f120a55;

    public static int save=0x7f120a56;

    public static int save_count=0x7f120a57;

    public static int saved=0x7f120a58;

    public static int saving=0x7f120a59;

    public static int schedule=0x7f120a5a;

    public static int schedule_appointment=0x7f120a5b;

    public static int schedule_appointment_subtitle=0x7f120a5c;

    public static int scheduled_and_unscheduled=0x7f120a5d;

    public static int scheduled_only=0x7f120a5e;

    public static int search=0x7f120a60;

    public static int search_all_tools=0x7f120a61;

    public static int search_by_name=0x7f120a62;

    public static int search_by_name_or_mrn=0x7f120a63;

    public static int search_categories=0x7f120a64;

    public static int search_for_a_payee=0x7f120a65;

    public static int search_for_results=0x7f120a66;

    public static int search_members_callings_tiles=0x7f120a67;

    public static int search_stake=0x7f120a69;

    public static int search_tip_message=0x7f120a6a;

    public static int search_to_add_people=0x7f120a6b;

    public static int search_units_and_users=0x7f120a6c;

    public static int section_fellowshippers=0x7f120a70;

    public static int section_individual_status=0x7f120a71;

    public static int section_sacrament_meeting_attendance=0x7f120a72;

    public static int section_unverified=0x7f120a73;

    public static int section_verified=0x7f120a74;

    public static int section_visits=0x7f120a75;

    public static int security=0x7f120a76;

    public static int see_moroni_6=0x7f120a77;

    public static int select_address=0x7f120a78;

    public static int select_budget_category=0x7f120a79;

    public static int select_categories=0x7f120a7a;

    public static int select_category=0x7f120a7b;

    public static int select_category_for_new_subcategory=0x7f120a7c;

    public static int select_household=0x7f120a7d;

    public static int select_household_member=0x7f120a7e;

    public static int select_household_members=0x7f120a7f;

    public static int select_individuals_no_email_address=0x7f120a80;

    public static int select_individuals_no_lat_lng=0x7f120a81;

    public static int select_individuals_no_phone_number=0x7f120a82;

    public static int select_individuals_title=0x7f120a83;

    public static int select_language=0x7f120a84;

    public static int select_mailing_address=0x7f120a85;

    public static int select_officiator=0x7f120a86;

    public static int select_payee=0x7f120a87;

    public static int select_people_to_remind=0x7f120a88;

    public static int select_recipient=0x7f120a89;

    public static int select_report_instructions=0x7f120a8a;

    public static int select_section=0x7f120a8b;

    public static int select_this_payee=0x7f120a8c;

    public static int select_unit=0x7f120a8d;

    public static int selected=0x7f120a8e;

    public static int selected_count=0x7f120a8f;

    public static int self_reliance_class=0x7f120a90;

    public static int self_reliance_class_if_available_and_needed=0x7f120a91;

    public static int semiannual_interview=0x7f120a92;

    public static int send=0x7f120a93;

    public static int send_an_email=0x7f120a94;

    public static int send_assignment=0x7f120a95;

    public static int send_assignment_email=0x7f120a96;

    public static int send_assignment_sms=0x7f120a97;

    public static int send_message=0x7f120a98;

    public static int send_referral=0x7f120a99;

    public static int send_reminder=0x7f120a9a;

    public static int send_sms=0x7f120a9b;

    public static int send_via_email=0x7f120a9c;

    public static int send_via_sms=0x7f120a9d;

    public static int sent_when_connected=0x7f120a9e;

    public static int service_missionary=0x7f120a9f;

    public static int services_down=0x7f120aa0;

    public static int services_down_user_side=0x7f120aa1;

    public static int serving_missionaries=0x7f120aa2;

    public static int serving_missionary_photos=0x7f120aa3;

    public static int set_all_to=0x7f120aa4;

    public static int set_apart=0x7f120aa5;

    public static int settings_moved_tip_message=0x7f120aa6;

    public static int settings_moved_tip_title=0x7f120aa7;

    public static int seventy=0x7f120aa8;

    public static int sex_age_hyphen=0x7f120aa9;

    public static int share=0x7f120aaa;

    public static int short_name=0x7f120aab;

    public static int show_all=0x7f120aac;

    public static int show_callings=0x7f120aad;

    public static int show_digital_recommend=0x7f120aae;

    public static int show_historical=0x7f120aaf;

    public static int show_on_map=0x7f120ab0;

    public static int show_past_months=0x7f120ab1;

    public static int show_pending_ordinations=0x7f120ab2;

    public static int show_photos=0x7f120ab3;

    public static int show_proposed_ordinations=0x7f120ab4;

    public static int sidebar_tip_message=0x7f120ab7;

    public static int sidebar_tip_title=0x7f120ab8;

    public static int sign_digital_recommend=0x7f120ab9;

    public static int sign_digital_recommend_statement=0x7f120aba;

    public static int sign_in_to_imessage=0x7f120abb;

    public static int sign_out_automatic=0x7f120abc;

    public static int sign_temple_recommend=0x7f120abd;

    public static int sister=0x7f120aec;

    public static int sisters_preferred=0x7f120aed;

    public static int sky=0x7f120aee;

    public static int skype=0x7f120aef;

    public static int skype_name_or_profile_link=0x7f120af0;

    public static int sms=0x7f120af1;

    public static int social_media=0x7f120af2;

    public static int social_media_profiles=0x7f120af3;

    public static int sort=0x7f120af4;

    public static int sort_alphabetically=0x7f120af5;

    public static int sort_by_date=0x7f120af6;

    public static int stake_and_district=0x7f120af7;

    public static int stake_and_ward_presidencies=0x7f120af8;

    public static int stake_and_ward_presidencies_description=0x7f120af9;

    public static int stake_assistant_clerk=0x7f120afa;

    public static int stake_assistant_clerk_membership=0x7f120afb;

    public static int stake_assistant_executive_secretary=0x7f120afc;

    public static int stake_clerk=0x7f120afd;

    public static int stake_executive_secretary=0x7f120afe;

    public static int stake_fellowshippers=0x7f120aff;

    public static int stake_high_councilor=0x7f120b00;

    public static int stake_members=0x7f120b01;

    public static int stake_members_description=0x7f120b02;

    public static int stake_presidency=0x7f120b03;

    public static int stake_primary_president_counselors_and_secretary=0x7f120b04;

    public static int stake_relief_society_president_counselors_and_secretary=0x7f120b05;

    public static int stake_summary=0x7f120b06;

    public static int stake_sunday_school_president_counselors_and_secretary=0x7f120b07;

    public static int stake_young_men_president_counselors_and_secretary=0x7f120b08;

    public static int stake_young_women_president_counselors_and_secretary=0x7f120b09;

    public static int starred=0x7f120b0a;

    public static int startup_database_link_failure=0x7f120b0b;

    public static int startup_unsupported_sdcard=0x7f120b0c;

    public static int state_or_province=0x7f120b0d;

    public static int status=0x7f120b0e;

    public static int status_bar_notification_info_overflow=0x7f120b0f;

    public static int student=0x7f120b10;

    public static int subcategory=0x7f120b11;

    public static int subcategory_permission_desc=0x7f120b12;

    public static int subject=0x7f120b13;

    public static int submission_is_due_by=0x7f120b14;

    public static int submissions_explanation=0x7f120b15;

    public static int submit=0x7f120b16;

    public static int submit_melchizedek_priesthood_ordination=0x7f120b17;

    public static int submit_names=0x7f120b18;

    public static int submit_to_stake=0x7f120b19;

    public static int submitted=0x7f120b1a;

    public static int submitted_by_me=0x7f120b1b;

    public static int submitted_date=0x7f120b1c;

    public static int subscribe_to_calendar=0x7f120b1d;

    public static int subscribe_to_calendar_description=0x7f120b1e;

    public static int subscriptions=0x7f120b1f;

    public static int successfully_submitted=0x7f120b20;

    public static int suggested_action=0x7f120b21;

    public static int suggested_addresses=0x7f120b22;

    public static int summary=0x7f120b23;

    public static int summary_empty_screen=0x7f120b24;

    public static int sunday_school_president_counselors_and_secretary=0x7f120b25;

    public static int sustained_date=0x7f120b26;

    public static int switch_role=0x7f120b27;

    public static int sync=0x7f120b28;

    public static int sync_additional_unit=0x7f120b29;

    public static int sync_clear_button=0x7f120b2a;

    public static int sync_clear_recent_units=0x7f120b2b;

    public static int sync_clear_recents_message=0x7f120b2c;

    public static int sync_clear_recents_title=0x7f120b2d;

    public static int sync_council_member=0x7f120b2e;

    public static int sync_currently_synced=0x7f120b2f;

    public static int sync_downloading=0x7f120b30;

    public static int sync_empty_recent_units=0x7f120b31;

    public static int sync_empty_starred_units=0x7f120b32;

    public static int sync_finalizing=0x7f120b33;

    public static int sync_general_authority=0x7f120b34;

    public static int sync_general_member=0x7f120b35;

    public static int sync_grace_last_time=0x7f120b36;

    public static int sync_grace_time=0x7f120b37;

    public static int sync_include_additional_unit=0x7f120b38;

    public static int sync_later=0x7f120b39;

    public static int sync_leader=0x7f120b3a;

    public static int sync_no_results_found=0x7f120b3b;

    public static int sync_no_role=0x7f120b3c;

    public static int sync_not_yet_selected=0x7f120b3d;

    public static int sync_now=0x7f120b3e;

    public static int sync_old_data_warning_title=0x7f120b3f;

    public static int sync_options_description=0x7f120b40;

    public static int sync_qr=0x7f120b41;

    public static int sync_recently_added_units=0x7f120b42;

    public static int sync_recommend_qr_code=0x7f120b43;

    public static int sync_remove_additional_unit=0x7f120b44;

    public static int sync_remove_additional_unit_message=0x7f120b45;

    public static int sync_results=0x7f120b46;

    public static int sync_role=0x7f120b47;

    public static int sync_search_results=0x7f120b48;

    public static int sync_select_additional_unit=0x7f120b49;

    public static int sync_sort=0x7f120b4a;

    public static int sync_sort_alphabetical=0x7f120b4b;

    public static int sync_sort_newest_first=0x7f120b4c;

    public static int sync_sort_oldest_first=0x7f120b4d;

    public static int sync_stakes_for_location=0x7f120b4e;

    public static int sync_stakes_location_prompt=0x7f120b4f;

    public static int sync_starred_units=0x7f120b50;

    public static int sync_starting=0x7f120b51;

    public static int sync_syncing=0x7f120b52;

    public static int sync_text=0x7f120b53;

    public static int sync_title=0x7f120b54;

    public static int sync_unable_to_show_stakes_nearby=0x7f120b55;

    public static int sync_working=0x7f120b56;

    public static int synchronize_with_temple=0x7f120b57;

    public static int synchronize_with_temple_reason=0x7f120b58;

    public static int syrup=0x7f120b59;

    public static int tab=0x7f120b5a;

    public static int take_a_picture=0x7f120b5b;

    public static int take_photo=0x7f120b5c;

    public static int tangerine=0x7f120b5d;

    public static int tap_to_change_color=0x7f120b5e;

    public static int teacher=0x7f120b5f;

    public static int teacher_ordination=0x7f120b60;

    public static int teachers=0x7f120b61;

    public static int template_percent=0x7f120b62;

    public static int temple_agreement=0x7f120b63;

    public static int temple_agreement_unformatted=0x7f120b64;

    public static int temple_all_ordinances=0x7f120b65;

    public static int temple_announced=0x7f120b66;

    public static int temple_baptism=0x7f120b67;

    public static int temple_closed=0x7f120b68;

    public static int temple_closed_today=0x7f120b69;

    public static int temple_closures=0x7f120b6a;

    public static int temple_dedication=0x7f120b6b;

    public static int temple_dev_settings=0x7f120b6c;

    public static int temple_endowment=0x7f120b6d;

    public static int temple_endowment_all_languages=0x7f120b6e;

    public static int temple_endowment_with_type=0x7f120b6f;

    public static int temple_experiences=0x7f120b70;

    public static int temple_family_ordinance_cards=0x7f120b71;

    public static int temple_groundbreaking=0x7f120b72;

    public static int temple_group_attendance=0x7f120b73;

    public static int temple_initiatory=0x7f120b74;

    public static int temple_initiatory_info_message=0x7f120b75;

    public static int temple_limited_hours=0x7f120b76;

    public static int temple_limited_hours_today=0x7f120b77;

    public static int temple_living_ordinances=0x7f120b78;

    public static int temple_milestones=0x7f120b79;

    public static int temple_names=0x7f120b7a;

    public static int temple_no_sessions_available=0x7f120b7b;

    public static int temple_no_sessions_available_with_type=0x7f120b7c;

    public static int temple_no_sessions_this_day=0x7f120b7d;

    public static int temple_no_times_available=0x7f120b7e;

    public static int temple_no_times_this_day=0x7f120b7f;

    public static int temple_ordinance_schedule=0x7f120b80;

    public static int temple_ordinances=0x7f120b81;

    public static int temple_phone=0x7f120b82;

    public static int temple_photos=0x7f120b83;

    public static int temple_recommend=0x7f120b84;

    public static int temple_recommend_activations=0x7f120b85;

    public static int temple_recommend_contact_bishopric=0x7f120b86;

    public static int temple_recommend_expiration_warning_message=0x7f120b87;

    public static int temple_recommend_expired=0x7f120b88;

    public static int temple_recommend_expiring_next_month=0x7f120b89;

    public static int temple_recommend_expiring_soon=0x7f120b8a;

    public static int temple_recommend_expiring_this_month=0x7f120b8b;

    public static int temple_recommend_got_it_thanks=0x7f120b8c;

    public static int temple_recommend_limited_use=0x7f120b8d;

    public static int temple_recommend_no_reminder=0x7f120b8e;

    public static int temple_recommend_not_active=0x7f120b8f;

    public static int temple_recommend_remind_me_later=0x7f120b90;

    public static int temple_recommend_reminder=0x7f120b91;

    public static int temple_recommend_reminder_set=0x7f120b92;

    public static int temple_recommend_reminders_turned_off=0x7f120b93;

    public static int temple_recommend_reminding_again_later=0x7f120b94;

    public static int temple_recommend_set_a_reminder_text=0x7f120b95;

    public static int temple_recommend_set_a_reminder_title=0x7f120b96;

    public static int temple_recommend_status_active=0x7f120b97;

    public static int temple_recommend_status_cancelled=0x7f120b98;

    public static int temple_recommend_status_expired=0x7f120b99;

    public static int temple_recommend_status_expired_1_month=0x7f120b9a;

    public static int temple_recommend_status_expired_3_months=0x7f120b9b;

    public static int temple_recommend_status_expiring=0x7f120b9c;

    public static int temple_recommend_status_expiring_next_month=0x7f120b9d;

    public static int temple_recommend_status_expiring_this_month=0x7f120b9e;

    public static int temple_recommend_status_lost_stolen=0x7f120b9f;

    public static int temple_recommend_status_never_issued=0x7f120ba0;

    public static int temple_recommend_status_not_baptized=0x7f120ba1;

    public static int temple_recommend_status_other=0x7f120ba2;

    public static int temple_recommend_status_unordained=0x7f120ba3;

    public static int temple_recommend_sync_explanation=0x7f120ba4;

    public static int temple_recommend_type_all=0x7f120ba5;

    public static int temple_recommend_type_limited_use=0x7f120ba6;

    public static int temple_recommend_type_regular=0x7f120ba7;

    public static int temple_recommend_yes_reminder=0x7f120ba8;

    public static int temple_schedules=0x7f120ba9;

    public static int temple_sealing=0x7f120baa;

    public static int temple_sealing_info_message=0x7f120bab;

    public static int temple_service_cafeteria_no=0x7f120bac;

    public static int temple_service_cafeteria_yes=0x7f120bad;

  }
}
