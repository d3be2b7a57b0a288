/*
 * Immutable record of a supervisor's individual and household ids, unit, and display name.
 */
package org.valnoria.ldstools.repo.member.ministering

data class MinisteringSupervisor(
    val individualUuid: String,
    val householdUuid: String,
    val individualId: Long,
    val unitNumber: Long,
    val displayName: String
)
