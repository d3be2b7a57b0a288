package org.valnoria.ldstools.repo.member.position

import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

/**
 * Member in a unit with no calling. Only the constructor fields count for equality, so two rows
 * that differ only in showUnit compare equal and collapse in sets or diffing.
 */
data class MemberWithoutCalling(
    val unitNumber: Long,
    val unitName: String,
    val individualUuid: String,
    val householdUuid: String,
    val individualId: String,
    val displayName: String,
    val birthDate: MemberPartialDateImpl?,
    val ageGroup: AgeGroup,
) {
    /**Whether the unit name should be shown. Not part of equals, hashCode or toString.*/
    var showUnit: Boolean = false
}
