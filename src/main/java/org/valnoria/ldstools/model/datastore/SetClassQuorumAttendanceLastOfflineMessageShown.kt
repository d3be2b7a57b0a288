/*
 * Records when the class and quorum attendance offline message was last shown, saved as the string
 * DateTimeConverters produces.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

import java.time.OffsetDateTime

import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key

internal suspend fun MutablePreferences.setClassQuorumAttendanceLastOfflineMessageShown(offsetDateTime: OffsetDateTime) {
    val offsetDateTimeString = DateTimeConverters.fromOffsetDateTimeToString(offsetDateTime)
    // If the converter returns null, the key is left unchanged, so an earlier timestamp stays
    // rather than being cleared.
    if (offsetDateTimeString != null) {
        this[Key.CLASS_QUORUM_ATTENDANCE_LAST_OFFLINE_MESSAGE_SHOWN] = offsetDateTimeString
    }
}
