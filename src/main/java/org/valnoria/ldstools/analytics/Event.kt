/*
 * Collects analytics event names and parameter keys as compile-time string constants, grouped by
 * screen or feature. Each value is readable text with spaces and capitals, and no two values in
 * the object are equal. Const values are copied into calling code at compile time, so code built
 * against them must be recompiled after any value changes.
 */
package org.valnoria.ldstools.analytics

/**
 * As an object with const members, each value compiles to a static final String field that Java
 * reads as Event.NAME, with no INSTANCE reference.
 */
object Event {

    // Profile events
    const val VIEW_OWN_PROFILE = "View Own Profile"
    const val HTVT_TEACHER_VIEWED = "HTVT Teacher Viewed"
    /**
     * Unlike its neighbours, this value has a lowercase info, and String equality is
     * case-sensitive, so the text must be reused exactly.
     */
    const val COPY_MEMBER_INFO = "Copy Member info"

    // Member Card events
    const val CUSTOM_LIST_ADDED = "Custom List Added"
    const val CUSTOM_LIST_REMOVED = "Custom List Removed"
    const val SHOW_CALLINGS_AND_CLASSES = "Show Callings and Classes"
    const val SHOW_MISSIONARY_PROGRESS_TAB = "Show Missionary Progress Tab"
    /**
     * This value ends in Selected, unlike its SHOW_ neighbours, so a search for it must use the
     * value rather than the constant's name.
     */
    const val SHOW_MEMBERSHIP_INFORMATION = "Show Membership Information Selected"
    const val SHOW_CONTACT_INFO = "Show Contact Information"
    const val SHOW_HOUSEHOLD_MEMBERS = "Show Household Members"
    const val SHOW_HOME_AND_VISITING_TEACHING = "Show Home and Visiting Teaching"
    const val MISSIONARY_PROGRESS_RECORD_SELECTED = "Missionary Progress Record Selected"

    // Misc events
    const val PIN_ACCEPTED = "PIN Accepted"
    const val FINGERPRINT_ACCEPTED = "Fingerprint Accepted"
    const val PIN_USED_INSTEAD_OF_FINGERPRINT = "PIN Used Instead of Fingerprint"
    const val FINGERPRINT_REQUIRED_NON_FINGERPRINT_DEVICE = "Fingerprint Required on Non-Fingerprint Enabled Device"
    const val SYNC_START = "Sync Started"
    const val SYNC_RESULTS = "Sync Results"
    const val DIRECTORY_SORT_CHANGED = "Directory Sort Changed"
    const val BIRTHDAY_SORT_CHANGED = "Birthday Sort Changed"

    // Directory events
    const val LONG_PRESS_INDIVIDUAL = "Long Press - Individual"
    const val LONG_PRESS_HOUSEHOLD = "Long Press - Household"
    const val SEARCH_DIRECTORY = "Search Directory"

    /**
     * The name says reversed but the value reads Geocode From Address, so a lookup must go by the
     * value.
     */
    const val GEOCODE_REVERSED = "Geocode From Address"

    const val SEARCH_MAPS = "Search Maps"
    const val MAP_EXTERNAL_VIEW = "Map External View"
    const val REFERRAL_CREATED = "Referral Created"
    const val LIST_SHARED = "List Shared"

    const val REFERRAL_FAILED = "Referral Failed"

    const val REFERRAL_PINCODE_DROPPED = "Referral PinCode Dropped"

    const val SHOW_PASSWORD = "Show Password"

    const val HIDE_PASSWORD = "Hide Password"

    // list actions
    const val EVENT_LIST_ACTION = "List Action"

    const val EVENT_SEND_HTVT_ASSIGNMENTS = "Send Home/Visiting Teaching Assignments"
    const val EVENT_SEND_HTVT_DISTRICT = "Send Home/Visiting Teaching District"

    const val EVENT_UPDATE_PROFILE = "Update Profile"
    /**
     * This key differs from EVENT_UPDATE_PROFILE only by the trailing word Clicked, and
     * PARAM_KEY_OPTION_TWO_PROMPT_CLICKED follows the same pattern with EVENT_OPTION_TWO_PROMPT.
     */
    const val PARAM_KEY_UPDATE_PROFILE_CLICKED = "Update Profile Clicked"

    const val EVENT_OPTION_TWO_PROMPT = "Option Two Prompt"
    const val PARAM_KEY_OPTION_TWO_PROMPT_CLICKED = "Option Two Prompt Clicked"

    // List events
    const val SHARED_CONTACT = "Shared Contact"
    const val EMAIL_CREATED = "Email Created"
    const val SMS_CREATED = "SMS Created"
    const val PHONE_CALLED = "Phone Called"
    const val ADDRESS_VIEW = "Address View"
    const val ADDRESS_NAV = "Address Navigate"
    const val MRN_VIEW = "MRN View"
    const val WEB_RELEASE_NOTES = "Web Release Notes"
    const val WEB_FAQS = "Web FAQS"
    const val WEB_FEEDBACK = "Web Feedback"

    // PIN CODE
    const val SHOW_PIN_CLICKED = "Show PIN"

    // Photo
    const val PHOTO_ADDED = "Photo Added"
    const val PHOTO_REMOVED = "Photo Removed"

    // Temple event
    const val TEMPLE_SEARCH = "Temple Search"
    /**
     * Like TEMPLE_SEARCH above, each temple value is its constant name in title case with spaces,
     * such as Temple Schedule Url Clicked, so names and values map one to one.
     */
    const val TEMPLE_NEAREST_CLICKED = "Temple Nearest Clicked"
    const val TEMPLE_ADDRESS_CLICKED = "Temple Address Clicked"
    const val TEMPLE_ADDRESS_LONG_CLICKED = "Temple Address Long Clicked"
    const val TEMPLE_ADDRESS_NAVIGATION_CLICKED = "Temple Address Navigation Clicked"
    const val TEMPLE_SCHEDULE_CLICKED = "Temple Schedule Clicked"
    const val TEMPLE_SCHEDULE_URL_CLICKED = "Temple Schedule Url Clicked"
    const val TEMPLE_LIMITED_HOURS_CLICKED = "Temple Limited Hours Clicked"
    const val TEMPLE_ORDINANCE_LANGUAGE_SELECTED = "Temple Ordinance Language Selected"
    const val TEMPLE_ORDINANCE_SCHEDULE_TYPE_SELECTED = "Temple Ordinance Schedule Type Selected"
    const val TEMPLE_SCHEDULE_CALENDAR_SELECTED = "Temple Schedule Calendar Selected"
    const val TEMPLE_RECOMMEND_REMINDER_OPT_IN = "Temple Recommend Reminder Opt In"
    const val TEMPLE_RECOMMEND_REMINDER_WEEKS_UPDATED = "Temple Recommend Reminder Weeks Updated"
    const val TEMPLE_RECOMMEND_REMINDER_SETTING_UPDATED = "Temple Recommend Reminder Setting Updated"
    const val TEMPLE_SCHEDULE_SWIPED = "Temple Schedule Swiped"
    const val TEMPLE_SCHEDULE_STEPPER_CLICKED = "Temple Schedule Stepper Clicked"
    const val TEMPLE_RECOMMEND_DISMISS_REMINDER_CLICKED = "Temple Recommend Dismiss Reminder Clicked"
    const val TEMPLE_RECOMMEND_DRAWER_REMINDER_CLICKED = "Temple Recommend Drawer Reminder Clicked"

    // Birthday Reminder
    const val BIRTHDAY_ORGANIZATION_SELECTED = "Birthday Organization Selected"

}
