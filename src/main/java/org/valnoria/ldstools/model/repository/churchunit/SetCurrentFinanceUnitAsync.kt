/*
 * Saves the unit number of an ecclesiastical unit as the current finance unit in finance
 * preferences.
 */
package org.valnoria.ldstools.model.repository.churchunit

import kotlinx.coroutines.CoroutineScope

internal class SetCurrentFinanceUnitAsync(
    private val unit: BackdropUnit,
    private val repository: BackdropUnitRepository,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (unit as? BackdropUnit.Ecclesiastical)?.unitNumber?.let { unitNumber ->
            repository.financePreferenceDataSource.setCurrentFinanceUnitNumber(unitNumber)
        }
    }
}
