/*
 * Sets the current report unit number, overwriting the previous one; removeUserInfo later deletes
 * this key.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.CURRENT_REPORT_UNIT_NUMBER

internal fun MutablePreferences.setCurrentReportUnitNumber(unitNumber: Long) {
    this[CURRENT_REPORT_UNIT_NUMBER] = unitNumber
}
