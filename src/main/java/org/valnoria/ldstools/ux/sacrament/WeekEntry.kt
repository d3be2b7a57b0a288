/*
 * Pairs a unit number and a day with an optional attendance count.
 */
package org.valnoria.ldstools.ux.sacrament

import java.time.LocalDate

data class WeekEntry(val unitNumber: Long, val day: LocalDate, val attendance: Int?)
