/*
 * Saves an ecclesiastical unit's number as the current report unit preference.
 */
package org.valnoria.ldstools.model.repository.churchunit

internal suspend fun setCurrentReportUnitAsync(
    unit: BackdropUnit,
    backdropUnitRepository: BackdropUnitRepository,
) {
    // Other unit kinds leave the stored value untouched.
    if (unit is BackdropUnit.Ecclesiastical) {
        backdropUnitRepository.userPreferenceDataSource.setCurrentReportUnitNumber(unit.unitNumber)
    }
}
