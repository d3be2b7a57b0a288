/*
 * Holds one notification's fields for kotlinx serialization, and every one of them may be null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * The generated serializer names each field after its property, so renaming a property changes the
 * serialized form.
 */
@Serializable
data class DtoNotification(
    val uuid: String?,
    val message: String?,
    val type: String?,
    val priority: Int?,
    val timestamp: String?,
    val associatedType: String?,
    val associatedId: String?,
    val action: String?,
    val silent: Boolean?,
)
