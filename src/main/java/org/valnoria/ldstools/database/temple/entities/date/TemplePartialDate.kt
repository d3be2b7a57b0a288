/*
 * Partial date for Room with optional year, month and day, stored in columns with those names.
 */
package org.valnoria.ldstools.database.temple.entities.date

import androidx.room.ColumnInfo
import org.valroro.membertools.shared.sync.data.date.PartialDate

data class TemplePartialDate(
    @ColumnInfo(name = "year")
    override val year: Int? = null,
    @ColumnInfo(name = "month")
    override val month: Int? = null,
    @ColumnInfo(name = "day")
    override val day: Int? = null
) : PartialDate {
    /**
     * Every construction, including by Room from a row, runs PartialDate's validate().
     */
    init {
        validate()
    }
}
