/*
 * Room entity holding at most one dedication per temple. The unit number is both its primary key
 * and a cascading foreign key to temple detail, so deleting the temple removes its dedication.
 */
package org.valnoria.ldstools.database.temple.entities.dedication

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.database.temple.entities.BaseTempleEntity
import org.valnoria.ldstools.database.temple.entities.detail.TempleDetail

@Entity(
    tableName = "temple_dedication",
    foreignKeys = [
        ForeignKey(
            entity = TempleDetail::class,
            parentColumns = arrayOf(BaseTempleEntity.UNIT_NUMBER),
            childColumns = arrayOf(BaseTempleEntity.UNIT_NUMBER),
            onDelete = ForeignKey.CASCADE,
        )
    ]
)
/**
 * Only unitNumber has a default, so the date, dedicator and prayer must always be supplied.
 */
data class TempleDedication(

    @PrimaryKey
    var unitNumber: Long = 0,

    var dedicationDate: PartialDate,

    var dedicatedBy: String,

    var prayer: String,
)
