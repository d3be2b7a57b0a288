/*
 * Room entity for a closure period of one temple, linked by unit number to the temple detail
 * table. Deleting that temple cascades to its closures. The unique index allows at most one
 * closure per temple starting on a given date.
 */
package org.valnoria.ldstools.database.temple.entities.closure

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.LocalDate
import java.util.UUID
import org.valnoria.ldstools.database.temple.entities.BaseTempleEntity
import org.valnoria.ldstools.database.temple.entities.detail.TempleDetail

@Entity(
    tableName = "temple_closure",
    indices = [
        Index(value = ["unitNumber", "startDate"], unique = true),
    ],
    foreignKeys = [
        ForeignKey(
            entity = TempleDetail::class,
            parentColumns = arrayOf(BaseTempleEntity.UNIT_NUMBER),
            childColumns = arrayOf(BaseTempleEntity.UNIT_NUMBER),
            onDelete = ForeignKey.CASCADE,
        )
    ]
)
data class TempleClosure(

    @PrimaryKey
    var id: String = UUID.randomUUID().toString(),

    @ColumnInfo(index = true)
    var unitNumber: Long = 0,

    @ColumnInfo(index = true)
    var startDate: LocalDate = LocalDate.of(0, 1, 1),

    var endDate: LocalDate = LocalDate.of(0, 1, 1),

    var limitedHours: Boolean = false,
)
