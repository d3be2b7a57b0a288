/*
 * Names the screen chosen as the app's starting root; each constant is stored as a string
 * identical to its own name.
 */
package org.valnoria.ldstools.prefs

enum class StartRootActivityType(val prefsValue: String) {
    UNKNOWN("UNKNOWN"),
    SIGN_IN("SIGN_IN"),
    DIRECTORY("DIRECTORY"),
    ORGANIZATION_LIST("ORGANIZATION_LIST"),
    MISSIONARY("MISSIONARY"),
    CUSTOM_LISTS("CUSTOM_LISTS"),
    CALENDAR("CALENDAR"),
    REPORTS("REPORTS"),
    MAPS("MAPS"),
    TEMPLES("TEMPLES"),
    NOTIFICATION_CENTER("NOTIFICATION_CENTER");

    companion object {
        /**
         * Takes a nullable string; null, or any unmatched value such as the lowercase "maps",
         * resolves to UNKNOWN.
         */
        fun findByPrefsValue(prefsValue: String?): StartRootActivityType =
            values().firstOrNull { it.prefsValue == prefsValue } ?: UNKNOWN
    }
}
