/*
 * Selects the first available year, or sets null when the list is empty, which leaves the year
 * unselected.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import kotlinx.coroutines.flow.MutableStateFlow

internal class SelectFirstYearAction(
    private val selectedYearFlow: MutableStateFlow<Int?>,
    private val availableYears: List<Int>,
) : () -> Unit {
    override fun invoke() {
        selectedYearFlow.value = availableYears.firstOrNull()
    }
}
