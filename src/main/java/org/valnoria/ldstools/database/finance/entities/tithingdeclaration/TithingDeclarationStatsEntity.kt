/*
 * Room entity holding declaration counts per unit, year and stat type, one row for each
 * combination.
 */
package org.valnoria.ldstools.database.finance.entities.tithingdeclaration

import androidx.room.ColumnInfo
import androidx.room.Entity
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType

/**
 * type has its own index because the composite key's index only helps lookups that start with
 * unitNumber.
 */
@Entity(
    tableName = "TithingDeclarationStats",
    primaryKeys = ["unitNumber", "year", "type"],
)
data class TithingDeclarationStatsEntity(
    val unitNumber: UnitNumber,
    val year: Int,
    @ColumnInfo(index=true)
    val type: TithingDeclarationStatType,
    val potential: Long,
    val full: Long,
    val part: Long,
    val non: Long,
    val leaderDeclared: Long?,
)
