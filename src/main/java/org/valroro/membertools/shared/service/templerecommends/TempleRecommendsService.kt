package org.valroro.membertools.shared.service.templerecommends

import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.service.CacheApiResponse
import org.valroro.membertools.shared.service.dto.templerecommend.activations.DtoTempleRecommendActionResponseError
import org.valroro.membertools.shared.service.dto.templerecommend.activations.DtoTempleRecommendActionUpdate
import org.valroro.membertools.shared.service.dto.templerecommend.activations.DtoTempleRecommendActions
import org.valroro.membertools.shared.service.dto.templerecommend.activations.DtoTempleRecommendActivations
import org.valroro.membertools.shared.service.templerecommends.activation.TempleRecommendActionsError
import org.valroro.membertools.shared.sync.dto.DtoTempleRecommend
import org.valroro.membertools.shared.sync.dto.DtoTempleRecommendInterviewQuestions
import org.valroro.membertools.shared.sync.dto.DtoTempleRecommendStatus
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

/**
 * Every call takes a ProxyHeader and returns an ApiResponse, so callers handle failure through
 * the result type. The empty companion object lets extension functions be attached and called on
 * the interface name.
 */
interface TempleRecommendsService {
    suspend fun getRecommendsStatus(
        unitNumbers: List<Long>?,
        header: ProxyHeader?
    ): ApiResponse<List<DtoTempleRecommendStatus>, Nothing>

    suspend fun getInterviewQuestions(
        etag: String?,
        header: ProxyHeader?
    ): CacheApiResponse<DtoTempleRecommendInterviewQuestions?, Nothing>

    suspend fun getActivations(
        header: ProxyHeader?,
    ): ApiResponse<List<DtoTempleRecommendActivations>, Nothing>

    /**
     * recommend and mobile are nullable, so callers may leave either unset.
     */
    suspend fun getActivationActions(
        id: String,
        recommend: Long?,
        mobile: Boolean?,
        header: ProxyHeader?,
    ): ApiResponse<DtoTempleRecommendActions, TempleRecommendActionsError>

    /**
     * Returns the individual's recommends after the action; a rejected action carries the server's
     * error.
     */
    suspend fun postActivationActions(
        id: String,
        update: DtoTempleRecommendActionUpdate,
        header: ProxyHeader?,
    ): ApiResponse<List<DtoTempleRecommend>, DtoTempleRecommendActionResponseError?>

    companion object
}
