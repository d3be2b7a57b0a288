/*
 * Describes the error body for a temple recommend action, with an optional nested error detail
 * plus timestamp, status, error, exception and message text, typed as a DtoResponseError.
 */
package org.valroro.membertools.shared.service.dto.templerecommend.activations

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.service.dto.exception.DtoResponseError

/**
 * Every property is nullable, so the serializer accepts an explicit null in any field.
 */
@Serializable
data class DtoTempleRecommendActionResponseError(val data: DtoTempleRecommendActionError?,
                                                 val timestamp: String?,
                                                 val status: Int?,
                                                 val error: String?,
                                                 val exception: String?,
                                                 val message: String?): DtoResponseError
