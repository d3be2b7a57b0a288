/*
 * Saves a TempleRecommendWeekReminderPref as its constant name and parses it back with valueOf.
 */
package org.valnoria.ldstools.model.prefs

import org.valnoria.ldstools.prefs.TempleRecommendWeekReminderPref
import org.valnoria.mobile.prefs.PreferenceTransformer

internal object TempleRecommendWeekReminderPrefTransformer : PreferenceTransformer<TempleRecommendWeekReminderPref>() {

    override fun encode(value: TempleRecommendWeekReminderPref?) = value?.name
    override fun decode(value: String?) =
        try {
            value?.let { TempleRecommendWeekReminderPref.valueOf(it) }
        } catch (e: Exception) {
            null
        }
}
