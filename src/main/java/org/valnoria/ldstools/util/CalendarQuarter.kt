/*
 * A numbered quarter with its year and three month numbers.
 */
package org.valnoria.ldstools.util

data class CalendarQuarter(
    val quarter: Int,
    val monthA: Int,
    val monthB: Int,
    val monthC: Int,
    val year: Int
)
