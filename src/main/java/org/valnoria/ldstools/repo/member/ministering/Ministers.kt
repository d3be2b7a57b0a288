/*
 * Immutable record of member identifiers and a preferred name, where any field may be null.
 */
package org.valnoria.ldstools.repo.member.ministering

data class Ministers (
    val individualUuid: String?,
    val householdUuid: String?,
    val individualId: Long?,
    val unitNumber: Long?,
    val preferredName: String?
)
