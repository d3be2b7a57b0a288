/*
 * Serializable update payload for a temple recommend action: a required type plus an optional
 * recommend number, recommend type, status, mobile flag, interviewers and issued date.
 */
package org.valroro.membertools.shared.service.dto.templerecommend.activations

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * Only type is non-null; issuedDate is encoded and decoded through PartialDateSerializer instead
 * of a default serializer, so its wire format is whatever that serializer defines.
 */
@Serializable
data class DtoTempleRecommendActionUpdate(val type: String,
                                          val recommendNumber: Long?,
                                          val recommendType: String?,
                                          val status: String?,
                                          val mobile: Boolean?,
                                          val childUnitInterviewer: String?,
                                          val parentUnitInterviewer: String?,
                                          @Serializable(with = PartialDateSerializer::class) val issuedDate: PartialDate?
                                          )
