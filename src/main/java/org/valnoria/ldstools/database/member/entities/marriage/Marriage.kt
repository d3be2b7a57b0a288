/*
 * Holds an individual's marriage to one spouse, with a unit number, place, temple and partial
 * dates.
 */
package org.valnoria.ldstools.database.member.entities.marriage

import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

/**
 * Birth, performed and sealing dates may be null.
 */
data class Marriage(
    val individualUuid: String,
    val unitNumber: Long,
    val spouseUuid: String,
    val spouseName: String,
    val spouseBirthDate: MemberPartialDateImpl?,
    val performedDate: MemberPartialDateImpl?,
    val place: String,
    val sealingDate: MemberPartialDateImpl?,
    val temple: String,
)
