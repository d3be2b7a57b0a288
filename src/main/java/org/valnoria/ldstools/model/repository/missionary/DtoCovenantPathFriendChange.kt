/*
 * Holds one friend entry change; all three fields may be null.
 */
package org.valnoria.ldstools.model.repository.missionary

internal data class DtoCovenantPathFriendChange(
    val id: String?,
    val memberUuid: String?,
    val removed: Boolean?,
)
