/*
 * Stores one member's tithing declaration status and display details, tied to a unit and year.
 */
package org.valnoria.ldstools.database.finance.entities.tithingdeclaration

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import org.valroro.membertools.shared.data.tithingdeclaration.Declarer
import org.valroro.membertools.shared.data.tithingdeclaration.TithingDeclarationStatus
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber

/**
 * The child key (unitNumber, year) must match an existing TithingDeclarationYear row, and deleting
 * that row deletes its member rows through CASCADE; the index spares those lookups a scan of this
 * table.
 */
@Entity(
    tableName = "TithingDeclarationMember",
    foreignKeys = [
        ForeignKey(
            entity = TithingDeclarationYearEntity::class,
            parentColumns = arrayOf("unitNumber", "year"),
            childColumns = arrayOf("unitNumber", "year"),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = arrayOf("unitNumber", "year")),
    ]
)
/**
 * The primary key is memberUuid alone, so a member has at most one row across all units and years,
 * and a second row for the same member conflicts.
 */
data class TithingDeclarationMemberEntity(
    val unitNumber: UnitNumber,
    val year: Int,
    @PrimaryKey
    val memberUuid: IndividualUuid,
    val status: TithingDeclarationStatus?,
    val declarer: Declarer?,
    val displayName: String,
    val sortName: String,
    val sex: Sex?,
    val birthDate: PartialDate?,
    val melchizedek: Boolean?,
    val adult: Boolean?,
    val householdId: String?,
    val householdHeader: String?,
    val householdOrder: Int,
    val lastModified: PartialDate,
    val dirty: Boolean,
    val syncing: Boolean,
)
