/*
 * Toggles one schedule type in the selected-chips flow. The type is removed if the list given at
 * construction contains it and appended otherwise.
 */
package org.valnoria.ldstools.ux.temple.schedule

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceScheduleType

internal class ToggleChipSelectionAction(
    private val selectedChips: List<TempleOrdinanceScheduleType>,
    private val selectedChipsFlow: MutableStateFlow<List<TempleOrdinanceScheduleType>>,
) : (TempleOrdinanceScheduleType) -> Unit {
    override fun invoke(clicked: TempleOrdinanceScheduleType) {
        // For example, with [A], clicking A gives [] and clicking B gives [A, B].
        if (selectedChips.contains(clicked))
            selectedChipsFlow.value -= clicked
        else
            selectedChipsFlow.value += clicked
    }
}
