/*
 * Holds a serializable ministering district: its id, name, supervisor id and nested
 * companionships, each possibly null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoMinisteringDistrict(
    val uuid: String?,
    val name: String?,

    val supervisorUuid: String?,

    val companionships: List<DtoMinisteringCompanionship>?,
)
