/*
 * Stores the reminder processing date as an ISO-8601 yyyy-MM-dd string, the same format as the
 * last reminder date.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal fun MutablePreferences.setReminderProcessDateEdit(date: LocalDate) {
    this[TempleRecommendDataSource.Key.RECOMMEND_REMINDER_PROCESS_DATE] = date.format(DateTimeFormatter.ISO_LOCAL_DATE)
}
