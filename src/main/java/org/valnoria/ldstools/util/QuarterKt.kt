/*
 * Returns the quarter's first day, for example 1 April for Q2.
 */
@file:JvmName("QuarterKt")

package org.valnoria.ldstools.util

import java.time.LocalDate

fun Quarter.startDate(): LocalDate = months.first().atDay(1)
