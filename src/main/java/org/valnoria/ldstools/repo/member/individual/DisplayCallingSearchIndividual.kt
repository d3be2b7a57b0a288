/*
 * Immutable row pairing a person's name and calling with unit and photo ids.
 */
package org.valnoria.ldstools.repo.member.individual

data class DisplayCallingSearchIndividual(
    val displayName: String,
    val calling: String,
    val unitName: String,
    val individualUuid: String,
    val photoId: Long,
    val unitNumber: Long,
)
