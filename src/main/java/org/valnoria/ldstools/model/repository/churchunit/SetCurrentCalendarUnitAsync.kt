/*
 * Saves the chosen calendar unit in calendar preferences: the All choice stores null, and a
 * specific unit stores its own unit number.
 */
package org.valnoria.ldstools.model.repository.churchunit

import kotlinx.coroutines.CoroutineScope

internal class SetCurrentCalendarUnitAsync(
    private val unit: BackdropUnit.Calendar,
    private val repository: BackdropUnitRepository,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A Calendar value that matches neither branch leaves the preference unchanged.
        when {
            unit == BackdropUnit.Calendar.All -> repository.calendarPreferenceDataSource.setCurrentCalendarUnitNumber(null)
            unit is BackdropUnit.Calendar.Unit -> repository.calendarPreferenceDataSource.setCurrentCalendarUnitNumber(unit.unitNumber)
        }
    }
}
