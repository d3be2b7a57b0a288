/*
 * Holds one moved-in row with its household member counts, which decide whether the family name or
 * the individual's name is shown.
 */
package org.valnoria.ldstools.repo.member.membermovedin

import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

data class MovedInRecord(
    val unitNumber: Long,
    val householdUuid: String,
    val individualUuid: String,
    val familyName: String,
    val individualDisplayName: String,
    val headCount: Int,
    val adultCount: Int,
    val youthCount: Int,
    val childCount: Int,
    val address: String?,
    val lat: Double?,
    val lng: Double?,
    val priorUnitNumber: Long?,
    val moveDate: MemberPartialDateImpl,
) {
    val displayName get() = if (!hasCounts()) individualDisplayName else familyName

    /**
     * True only when the four counts sum above one; for example, 1 head and 1 child gives 2, so
     * familyName is shown.
     */
    fun hasCounts() = (headCount + adultCount + youthCount + childCount) > 1
}
