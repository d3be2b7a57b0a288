/*
 * Holds one leader's name, optional position and email, and a list of phones.
 */
package org.valnoria.ldstools.ux.unitleader

data class Leader(
    val displayName: String,
    val position: String?,
    val phones: List<LeaderPhone>,
    val email: String?,
)
