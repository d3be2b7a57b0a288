/*
 * Serializable ministering record for one member; every field, including each list, may be null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoMinisteringMember(
    val uuid: String?,
    val brothers: List<String>?,
    val sisters: List<String>?,
    val assignments: List<DtoMinisteringAssignment>?
)
