package org.valroro.membertools.shared.sync.dto

/**
 * All fields nullable, so an update may carry only some of id, memberUuid and removed.
 */
internal data class DtoCovenantPathFriendUpdate(
    val id: String?,
    val memberUuid: String?,
    val removed: Boolean?
)
