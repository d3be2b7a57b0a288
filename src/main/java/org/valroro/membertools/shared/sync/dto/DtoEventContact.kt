/*
 * Serializable contact record of name, phone and email, each possibly null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoEventContact(
    val name: String?,
    val phone: String?,
    val email: String?
)
