/*
 * Carries one individual's uuid together with a unit number, display name and calling.
 */
package org.valnoria.ldstools.database.member.individual

data class IndividualWithCalling(
    val individualUuid: String,
    val unitNumber: Long,
    val displayName: String,
    val calling: String,
)
