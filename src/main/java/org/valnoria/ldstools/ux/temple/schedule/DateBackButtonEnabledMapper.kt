package org.valnoria.ldstools.ux.temple.schedule

import java.time.LocalDate

import kotlinx.coroutines.flow.MutableStateFlow

class DateBackButtonEnabledMapper(
    private val currentDayFlow: MutableStateFlow<LocalDate>,
) {
    // The emitted date is not used; the flow's current value is compared instead.
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(date: LocalDate) =
        currentDayFlow.value > LocalDate.now()
}
