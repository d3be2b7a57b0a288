/*
 * Lists the choices for how many weeks before a temple recommend expires the reminder applies,
 * each with an integer stored in preferences, a week count and a label resource.
 */
package org.valnoria.ldstools.prefs

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

/**
 * The stored integer is separate from the week count, so a stored 3 yields WEEK_6, whose weeks
 * value is 6.
 */
enum class TempleRecommendWeekReminderPref(val prefsValue: Int, val weeks: Long, @StringRes val stringResId: Int) {
    UNKNOWN(0, 0, R.string.unknown),
    WEEK_2(1, 2, R.string.pref_show_temple_recommend_2_weeks_before_expiration),
    WEEK_4(2, 4, R.string.pref_show_temple_recommend_4_weeks_before_expiration),
    WEEK_6(3, 6, R.string.pref_show_temple_recommend_6_weeks_before_expiration),
    WEEK_8(4, 8, R.string.pref_show_temple_recommend_8_weeks_before_expiration);

    companion object {
        @JvmStatic
        fun findByPrefsValue(prefsValue: Int): TempleRecommendWeekReminderPref =
            values().firstOrNull { it.prefsValue == prefsValue } ?: UNKNOWN
    }
}
