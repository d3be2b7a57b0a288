/*
 * Every field is nullable, and phones and emails nest lists of other serializable DTOs.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * No field has a default, so default Json decoding requires every key, even when its value is
 * null.
 */
@Serializable
data class DtoFriend(
    val id: String?,
    val memberUuid: String?,
    val displayName: String?,
    val phones: List<DtoPhone>?,
    val emails: List<DtoEmail>?,
    val removed: Boolean?,
    val sortName: String?,
)
