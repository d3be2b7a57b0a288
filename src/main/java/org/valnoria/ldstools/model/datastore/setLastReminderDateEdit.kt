/*
 * Stores the last reminder date as an ISO-8601 yyyy-MM-dd string that LocalDate.parse can read
 * back.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal fun MutablePreferences.setLastReminderDateEdit(date: LocalDate) {
    this[TempleRecommendDataSource.Key.LAST_REMINDER_DATE] = date.format(DateTimeFormatter.ISO_LOCAL_DATE)
}
