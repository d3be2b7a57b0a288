/*
 * Row shape that member DAO queries map into. Room fills each field from the
 * TithingDeclarationMember column of the same name, so the paging, household and single-member
 * reads can return this subset of the entity without its sync flags.
 */
package org.valnoria.ldstools.database.finance.tithingdeclaration

import org.valroro.membertools.shared.data.tithingdeclaration.Declarer
import org.valroro.membertools.shared.data.tithingdeclaration.TithingDeclarationStatus
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber

data class DeclarationMemberEntry(
    val memberUuid: IndividualUuid,
    val householdId: String,
    val unitNumber: UnitNumber,
    val displayName: String,
    val householdHeader: String?,
    val status: TithingDeclarationStatus?,
    val declarer: Declarer?,
    val birthDate: PartialDate?,
    val sex: Sex?,
)
