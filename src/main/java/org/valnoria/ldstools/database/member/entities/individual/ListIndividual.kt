/*
 * Carries one individual's list details: unit, household, display name and individual id.
 * Birthdate, priesthood office and mrn may be null, while head and proxy are plain flags.
 */
package org.valnoria.ldstools.database.member.entities.individual

import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

data class ListIndividual(
    val uuid: String,
    val householdUuid: String,
    val unitNumber: Long,
    val unitName: String,
    val individualId: Long,
    val displayName: String,
    val birthdate: MemberPartialDateImpl?,
    val priesthoodOffice: PriesthoodOffice?,
    val mrn: String?,
    val head: Boolean,
    val proxy: Boolean,
)
