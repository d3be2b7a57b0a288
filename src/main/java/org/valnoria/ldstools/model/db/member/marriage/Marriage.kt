/*
 * Room entity for one marriage of an individual in a household, holding the spouse's name and
 * birth date, the civil date and place, and the sealing date and temple. The dates are PartialDate
 * values and may be null when unknown.
 */
package org.valnoria.ldstools.model.db.member.marriage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldstools.model.data.date.PartialDate

@Entity(tableName = "marriage")
data class Marriage(
    @ColumnInfo var individualUuid: String = "",

    @ColumnInfo(index = true) var householdUuid: String = "",

    @ColumnInfo var unitNumber: Long = 0,

    @ColumnInfo(index = true) @PrimaryKey var spouseUuid: String = "",
    @ColumnInfo var spouseName: String = "",
    @ColumnInfo var spouseBirthDate: PartialDate? = null,

    @ColumnInfo var performedDate: PartialDate? = null,
    @ColumnInfo var place: String = "",

    @ColumnInfo var sealingDate: PartialDate? = null,
    @ColumnInfo var temple: String = "",
)
