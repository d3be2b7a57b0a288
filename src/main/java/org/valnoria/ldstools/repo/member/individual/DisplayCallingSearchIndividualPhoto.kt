/*
 * Wraps a calling search result with an optional thumbnail of unrestricted type.
 */
package org.valnoria.ldstools.repo.member.individual

data class DisplayCallingSearchIndividualPhoto(
    val individual: DisplayCallingSearchIndividual,
    val thumbnail: Any?,
)
