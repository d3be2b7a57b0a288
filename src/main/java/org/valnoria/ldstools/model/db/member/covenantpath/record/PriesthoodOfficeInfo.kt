/*
 * Pairs a member's individual and household UUIDs with their priesthood office, which may be null.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.record

import org.valnoria.ldstools.model.data.PriesthoodOffice

data class PriesthoodOfficeInfo(
    val individualUuid: String,
    val householdUuid: String,
    val priesthoodOffice: PriesthoodOffice?,
)
