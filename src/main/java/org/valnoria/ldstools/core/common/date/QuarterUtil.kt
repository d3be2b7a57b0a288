/*
 * Gives a quarter's first day, e.g. Q2 2024 gives 1 April 2024.
 */
@file:JvmName("QuarterKt")

package org.valnoria.ldstools.core.common.date

fun Quarter.startDate() =
    months.first()
        .atDay(1)
