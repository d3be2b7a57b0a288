/*
 * Stores the report unit number, overwriting the previous one; removeUserInfo clears this key with
 * the other unit selections.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key

internal suspend fun MutablePreferences.setCurrentReportUnitNumber(unitNumber: Long) {
    this[Key.CURRENT_REPORT_UNIT_NUMBER] = unitNumber
}
