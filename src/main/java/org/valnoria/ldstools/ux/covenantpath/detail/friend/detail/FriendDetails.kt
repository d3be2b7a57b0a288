/*
 * Immutable record of a friend's name and id, plus nullable unit, contact, address and untyped
 * thumbnail fields.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.friend.detail

data class FriendDetails(
    val displayName: String,
    val id: String,
    val individualUuid: String?,
    val unitName: String?,
    val unitNumber: Long?,
    val phone: String?,
    val email: String?,
    val address: String?,
    val thumbnail: Any?,
)
