/*
 * Holds the names of the events reported from settings actions, each a public compile-time string
 * with no attributes or logic.
 */
package org.valnoria.ldstools.analytics

object SettingsAnalytics {
    /**
     * Toggle events are plain names; the new on or off state is not carried in these constants.
     */
    object Settings {
        const val EVENT_ABOUT = "About"
        const val EVENT_CONTACT_US = "Contact Us"
        const val EVENT_OTHER_APPS = "Other Apps"
        const val EVENT_UPDATE_PASSCODE = "Update Passcode"
        const val EVENT_DISABLE_TOUCH_ID = "Disable Touch ID"
        const val EVENT_SET_CALENDAR_MONTHS = "Set Calendar Months"
        const val EVENT_EXPLORE_CALLER_ID = "Explore Caller ID"
        const val EVENT_RELOAD_CALLER_ID = "Reload Caller ID"
        const val EVENT_RESET_CALLER_ID = "Reset Caller ID"
        const val EVENT_TOGGLE_GOOGLE_MAP_DEFAULT = "Toggle Google Map Default"
        const val EVENT_TOGGLE_PHOTO_DOWNLOADS = "Toggle Photo Downloads"
        const val EVENT_SIGN_OUT = "Sign Out"
    }
}
