/*
 * Attaches a photo-enabled flag to a MemberWithoutCalling and forwards four of its properties.
 */
package org.valnoria.ldstools.model.data.position

import org.valnoria.ldstools.repo.member.position.MemberWithoutCalling

data class MemberWithoutCallingPhoto(
    val member: MemberWithoutCalling,
    val photoEnabled: Boolean,
) {
    /**
     * These getters read the wrapped member on each access instead of storing copies.
     */
    val ageGroup get() = member.ageGroup
    val individualUuid get() = member.individualUuid
    val householdUuid get() = member.householdUuid
    val unitNumber get() = member.unitNumber
}
