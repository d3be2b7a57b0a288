/*
 * Moves the shared current day back by one calendar day, crossing month and year boundaries as
 * needed.
 */
package org.valnoria.ldstools.ux.temple.schedule

import java.time.LocalDate

import kotlinx.coroutines.flow.MutableStateFlow

class PreviousDayDecrementer(
    private val currentDayFlow: MutableStateFlow<LocalDate>,
) {
    operator fun invoke() {
        val date = currentDayFlow.value.minusDays(1)
        currentDayFlow.value = date
    }
}
