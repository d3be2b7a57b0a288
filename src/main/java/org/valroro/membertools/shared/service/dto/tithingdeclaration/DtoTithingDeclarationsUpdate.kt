/*
 * Serializable body carrying member declaration updates for one unit and year, with every field
 * required.
 */
package org.valroro.membertools.shared.service.dto.tithingdeclaration

import kotlinx.serialization.Serializable

@Serializable
data class DtoTithingDeclarationsUpdate(
    val unitNumber: Long,
    val year: Int,
    val members: List<DtoMemberDeclarationUpdate>
)
