/*
 * Builds a full PartialDate from a LocalDate. All three fields are set, so validation always
 * passes.
 */
@file:JvmName("PartialDateKt")

package org.valnoria.ldstools.model.data.date

import java.time.LocalDate

fun LocalDate.toPartialDate() = PartialDate(
    year = year,
    month = monthValue,
    day = dayOfMonth,
)
