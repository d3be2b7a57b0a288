/*
 * Room table row recording one ordinance of a given type for an individual in a unit, with
 * optional date, officiator and temple.
 */
package org.valnoria.ldstools.database.member.entities.ordinance

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

/**
 * Leaving id at 0 lets Room assign a fresh row id on insert, so one individual may hold several
 * rows.
 */
@Entity(tableName = Ordinance.TABLE_NAME)
data class Ordinance(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val individualUuid: String,
    val unitNumber: Long,
    val type: OrdinanceType,
    val performedDate: MemberPartialDateImpl?,
    val officiator: String?,
    val temple: String?
) {

    companion object {
        const val TABLE_NAME = "Ordinance"
    }
}
