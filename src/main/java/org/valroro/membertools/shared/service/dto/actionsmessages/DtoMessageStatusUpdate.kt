/*
 * Serializable set of nullable message status flags, where null means the flag is unset.
 */
package org.valroro.membertools.shared.service.dto.actionsmessages

import kotlinx.serialization.Serializable

@Serializable
data class DtoMessageStatusUpdate(
    val unread: Boolean?,
    val deleted: Boolean?,
    val inappropriate: Boolean?,
    val completed: Boolean?
) {
    /**
     * Leaves inappropriate null when only the other three flags are given.
     */
    constructor(unread: Boolean?, deleted: Boolean?, completed: Boolean?) : this(unread, deleted, null, completed)
}
