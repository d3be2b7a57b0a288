/*
 * Moves the shared current day forward by one calendar day; plusDays handles month and year
 * rollover.
 */
package org.valnoria.ldstools.ux.temple.schedule

import java.time.LocalDate

import kotlinx.coroutines.flow.MutableStateFlow

class NextDayIncrementer(
    private val currentDayFlow: MutableStateFlow<LocalDate>,
) {
    operator fun invoke() {
        val date = currentDayFlow.value.plusDays(1)
        currentDayFlow.value = date
    }
}
