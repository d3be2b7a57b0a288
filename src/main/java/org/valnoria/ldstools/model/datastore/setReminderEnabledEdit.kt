/*
 * Saves the reminder choice and, in the same edit, marks the user as aware of the reminder.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setReminderEnabledEdit(enabled: Boolean) {
    this[TempleRecommendDataSource.Key.USER_AWARE_OF_REMINDER] = true
    this[TempleRecommendDataSource.Key.REMINDER_ENABLED] = enabled
}
