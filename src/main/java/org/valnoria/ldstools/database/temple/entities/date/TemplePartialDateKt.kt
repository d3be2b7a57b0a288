/*
 * Converts any PartialDate to TemplePartialDate, copying the fields unless it already is one.
 * JvmName keeps the Java class name from doubling the Kt suffix.
 */
@file:JvmName("TemplePartialDateKt")

package org.valnoria.ldstools.database.temple.entities.date

import org.valroro.membertools.shared.sync.data.date.PartialDate

fun PartialDate.toTemplePartialDate(): TemplePartialDate = when (this) {
    is TemplePartialDate -> this
    else -> TemplePartialDate(year = this.year, month = this.month, day = this.day)
}
