/*
 * Individual assignment identified by unit number and individual UUID, with its display name.
 */
package org.valnoria.ldstools.ux.directory.profile.ministering

data class DisplayProfileAssignedIndividual(
    val unitNumber: Long,
    val individualUuid: String,
    override val displayName: String,
) : DisplayProfileAssigned
