/*
 * Saves an ecclesiastical unit's number as the current organization unit preference.
 */
package org.valnoria.ldstools.model.repository.churchunit

internal suspend fun setCurrentOrgUnitAsync(
    unit: BackdropUnit,
    backdropUnitRepository: BackdropUnitRepository,
) {
    // Other unit kinds leave the stored value unchanged.
    if (unit is BackdropUnit.Ecclesiastical) {
        backdropUnitRepository.userPreferenceDataSource
            .setCurrentOrgUnitNumber(unit.unitNumber)
    }
}
