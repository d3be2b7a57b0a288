/*
 * Room entity with one row per unit and year, keyed by both; TithingDeclarationMember rows
 * reference it and are deleted along with it.
 */
package org.valnoria.ldstools.database.finance.entities.tithingdeclaration

import androidx.room.Entity
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.unit.UnitNumber

@Entity(
    tableName = "TithingDeclarationYear",
    primaryKeys = ["unitNumber", "year"],
)
data class TithingDeclarationYearEntity(
    val unitNumber: UnitNumber,
    val year: Int,
    val completedDate: PartialDate?,
    val proxy: Boolean,
)
