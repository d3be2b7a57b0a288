/*
 * Immutable value for a clerk: identity, calling, and an untyped, nullable thumbnail.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

data class Clerk(
    val displayName: String,
    val individualUuid: String,
    val calling: String,
    val thumbnail: Any?,
)
