package org.valroro.membertools.shared.service.templerecommends

import org.valroro.membertools.shared.service.dto.templerecommend.activations.DtoTempleRecommendActionUpdate
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

/**
 * Every call takes a ProxyHeader and returns a ServiceResult, so callers handle failure through
 * the result type. The empty companion object lets extension functions be attached and called on
 * the interface name.
 */
interface TempleRecommendsService {
    suspend fun getRecommendsStatus(
        ids: List<String>,
        header: ProxyHeader
    ): ServiceResult<List<Any?>>

    suspend fun getInterviewQuestions(
        id: String,
        header: ProxyHeader
    ): ServiceResult<TempleInterviewQuestions>

    suspend fun getActivations(
        header: ProxyHeader,
    ): ServiceResult<List<PdfItem>>;

    /**
     * timestamp and isRecipient are nullable, so callers may leave either unset.
     */
    suspend fun getActivationActions(
        id: String,
        timestamp: Long?,
        isRecipient: Boolean?,
        header: ProxyHeader,
    ): ServiceResult<TempleRecommendTrack>

    /**
     * Returns the same TempleRecommendTrack type as getActivationActions.
     */
    suspend fun postActivationActions(
        id: String,
        update: DtoTempleRecommendActionUpdate,
        header: ProxyHeader,
    ): ServiceResult<TempleRecommendTrack>

    companion object
}
