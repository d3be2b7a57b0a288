/*
 * Minister row data: unit number, individual UUID, display name and an untyped photo reference.
 */
package org.valnoria.ldstools.ux.directory.profile.ministering

data class DisplayProfileMinister(
    val unitNumber: Long,
    val individualUuid: String,
    val displayName: String,
    val photoRef: Any?,
)
