/*
 * Saves an ecclesiastical unit's number as the current missionary unit preference.
 */
package org.valnoria.ldstools.model.repository.churchunit

internal suspend fun setCurrentMissionaryUnitAsync(
    unit: BackdropUnit,
    backdropUnitRepository: BackdropUnitRepository,
) {
    // Other unit kinds return without touching the stored preference.
    if (unit is BackdropUnit.Ecclesiastical) {
        backdropUnitRepository.userPreferenceDataSource.setCurrentMissionaryUnitNumber(unit.unitNumber)
    }
}
