/*
 * Records when the class and quorum attendance offline message was last shown, as a converted
 * string.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import java.time.OffsetDateTime
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.CLASS_QUORUM_ATTENDANCE_LAST_OFFLINE_MESSAGE_SHOWN
import org.valnoria.ldstools.database.core.converter.DateTimeConverters

internal fun MutablePreferences.setClassQuorumAttendanceLastOfflineMessageShown(time: OffsetDateTime) {
    // If the converter returns null, nothing is written and any earlier timestamp stays.
    DateTimeConverters.fromOffsetDateTimeToString(time)?.let { this[CLASS_QUORUM_ATTENDANCE_LAST_OFFLINE_MESSAGE_SHOWN] = it }
}
