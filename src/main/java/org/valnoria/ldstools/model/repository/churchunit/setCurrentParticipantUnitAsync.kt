/*
 * Saves an ecclesiastical unit's number as the unit preselected when adding a payee.
 */
package org.valnoria.ldstools.model.repository.churchunit

internal suspend fun setCurrentParticipantUnitAsync(
    unit: BackdropUnit,
    backdropUnitRepository: BackdropUnitRepository,
) {
    // This preference is kept in the finance preferences, not the user preferences.
    if (unit is BackdropUnit.Ecclesiastical) {
        backdropUnitRepository.financePreferenceDataSource.setCurrentAddPayeeUnitNumber(unit.unitNumber)
    }
}
