/*
 * Serializable record of one member's declaration details, in which every property is nullable.
 */
package org.valroro.membertools.shared.service.dto.tithingdeclaration

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * The birth date is encoded through PartialDateSerializer rather than the default encoding, so its
 * wire form is whatever that serializer defines.
 */
@Serializable
data class DtoMemberDeclaration(
    val memberUuid: String?,
    val status: String?,
    val declaredBy: String?,
    val displayName: String?,
    val sortName: String?,
    val sex: String?,
    val melchizedek: Boolean?,
    val adult: Boolean?,
    @Serializable(with = PartialDateSerializer::class)
    val birthDate: PartialDate?,
    val householdId: Int?,
)
