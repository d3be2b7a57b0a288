/*
 * Describes one individual for a tithing declaration: ids, names, sex, optional birthdate, age
 * group, optional priesthood office and order within the household, plus two derived flags.
 */
package org.valnoria.ldstools.database.member.individual

import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.data.household.HouseholdUuid
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

data class TithingDeclarationDetails(
    val uuid: IndividualUuid,
    val householdUuid: HouseholdUuid,
    val unitNumber: UnitNumber,
    val displayName: String,
    val sortName: String,
    val familyName: String,
    val sex: Sex,
    val birthdate: MemberPartialDateImpl?,
    val ageGroup: AgeGroup,
    val priesthoodOffice: PriesthoodOffice?,
    val householdOrder: Int,
) {
    /**
     * True only for AgeGroup.ADULT; being a body property, it stays out of equals, hashCode and
     * toString.
     */
    val adult = ageGroup == AgeGroup.ADULT
    /**
     * Null when priesthoodOffice is null, otherwise the office's own flag.
     */
    val melchizedek = priesthoodOffice?.melchiezedek
}
