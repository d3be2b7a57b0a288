package org.valroro.membertools.shared.sync.dto

/**
 * All fields nullable, so an update may carry only some of id, individualUuid and remove; a new
 * friend goes without id and remove.
 */
data class DtoCovenantPathFriendUpdate(
    val id: String?,
    val individualUuid: String?,
    val remove: Boolean?
)
