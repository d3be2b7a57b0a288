/*
 * Serializable payload naming one member by UUID string, with optional status, declarer and
 * declaration date; the date is encoded through PartialDateSerializer.
 */
package org.valroro.membertools.shared.service.dto.tithingdeclaration

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

@Serializable
data class DtoMemberDeclarationUpdate(
	val memberUuid: String,
	val status: String?,
	val declaredBy: String?,
	@Serializable(with = PartialDateSerializer::class)
	val declaredDate: PartialDate?
)
