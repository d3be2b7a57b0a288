/*
 * Serializable record of one temple recommend action, grouping its interviewers, statuses, mobile
 * and paper certifications and messages.
 */
package org.valroro.membertools.shared.service.dto.templerecommend.activations

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.service.dto.message.DtoMessage

/**
 * Every property is nullable, so an explicit JSON null for any field decodes without error.
 */
@Serializable
data class DtoTempleRecommendAction(
    val type: String?,
    val name: String?,
    val recommendNumber: Long?,
    val recommendType: String?,
    val childUnitInterviewers: DtoInterviewers?,
    val parentUnitInterviewers: DtoInterviewers?,
    val statuses: List<DtoActionStatus>?,
    val mobile: Boolean?,
    val mobileCertification: DtoCertification?,
    val paperCertification: DtoCertification?,
    val messages: List<DtoMessage>?
)
