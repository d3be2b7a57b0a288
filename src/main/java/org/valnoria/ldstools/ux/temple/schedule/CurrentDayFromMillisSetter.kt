/*
 * Converts an optional epoch-millisecond value into a UTC calendar date and makes it the shared
 * current day.
 */
package org.valnoria.ldstools.ux.temple.schedule

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

import kotlinx.coroutines.flow.MutableStateFlow

class CurrentDayFromMillisSetter(
    private val currentDayFlow: MutableStateFlow<LocalDate>,
) {
    operator fun invoke(dateMillis: Long?) {
        // A null value leaves the current day unchanged.
        dateMillis?.let {
            val date = Instant.ofEpochMilli(it).atOffset(ZoneOffset.UTC).toLocalDate()
            currentDayFlow.value = date
        }
    }
}
