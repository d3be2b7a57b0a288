/*
 * Wraps the temple recommend web endpoints in suspend calls on a shared Ktor HttpClient: reading
 * activation actions, activations, interview questions and unit statuses, and posting action
 * updates. Each method passes executeSafely or executeSafelyCached a request lambda that builds a
 * typed resource request and applies the optional proxy header, plus a body lambda that decodes
 * the response. The two action calls also pass an onClientError mapping that turns chosen HTTP
 * statuses into typed client failures. The interview question call instead goes through the cached
 * variant with an ETag.
 */
package org.valroro.membertools.shared.service.templerecommends

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.service.CacheApiResponse
import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.service.dto.templerecommend.activations.DtoTempleRecommendActionResponseError
import org.valroro.membertools.shared.service.dto.templerecommend.activations.DtoTempleRecommendActionUpdate
import org.valroro.membertools.shared.service.dto.templerecommend.activations.DtoTempleRecommendActions
import org.valroro.membertools.shared.service.executeSafely
import org.valroro.membertools.shared.service.executeSafelyCached
import org.valroro.membertools.shared.service.dto.templerecommend.activations.DtoTempleRecommendActivations
import org.valroro.membertools.shared.service.templerecommends.activation.TempleRecommendActionsError
import org.valroro.membertools.shared.service.util.toUnitNumbersQueryParam
import org.valroro.membertools.shared.sync.dto.DtoTempleRecommend
import org.valroro.membertools.shared.sync.dto.DtoTempleRecommendInterviewQuestions
import org.valroro.membertools.shared.sync.dto.DtoTempleRecommendStatus
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

/**
 * Holds no state besides the injected client, so one instance can be shared across calls.
 */
internal class TempleRecommendsServiceImpl(
    private val client: HttpClient
) : TempleRecommendsService {
    /**
     * The actions resource carries the person UUID and the optional recommend and mobile values as
     * part of the request.
     */
    override suspend fun getActivationActions(
        personUuid: String,
        recommend: Long?,
        mobile: Boolean?,
        proxyHeader: ProxyHeader?
    ): ApiResponse<DtoTempleRecommendActions, TempleRecommendActionsError> {
        return client.executeSafely(
            request = {
                get(TempleRecommends.Activations.Actions(personUuid = personUuid, recommend = recommend, mobile = mobile)) {
                    // Called inside each request builder so the header goes on that one request
                    // only.
                    applyProxyHeader(proxyHeader)
                }
            },
            onClientError = { resp ->
                when (resp.status) {
                    // Only 409 Conflict carries meaning here and becomes NoPhotoFound; any other
                    // client status gives a Client failure with no detail.
                    HttpStatusCode.Conflict -> ApiResponse.Failure.Error.Client(TempleRecommendActionsError.NoPhotoFound)
                    else -> ApiResponse.Failure.Error.Client()
                }
            },
            body = { it.body() }
        )
    }

    /**
     * Has no client error mapping, and its error type is Nothing, so no typed error detail can be
     * returned.
     */
    override suspend fun getActivations(proxyHeader: ProxyHeader?): ApiResponse<List<DtoTempleRecommendActivations>, Nothing> {
        return client.executeSafely(
            request = {
                get(TempleRecommends.Activations()) {
                    applyProxyHeader(proxyHeader)
                }
            },
            body = { it.body() }
        )
    }

    /**
     * Returns a CacheApiResponse through executeSafelyCached, and its success value is nullable.
     */
    override suspend fun getInterviewQuestions(etag: String?, proxyHeader: ProxyHeader?): CacheApiResponse<DtoTempleRecommendInterviewQuestions?, Nothing> {
        return client.executeSafelyCached(
            request = {
                get(TempleRecommends.InterviewQuestions()) {
                    applyProxyHeader(proxyHeader)

                    // A null or blank etag sends an unconditional request instead of an empty
                    // If-None-Match header.
                    if (!etag.isNullOrBlank()) {
                        headers[HttpHeaders.IfNoneMatch] = etag
                    }
                }
            },
            body = { it.body() }
        )
    }

    /**
     * The unit list is optional and is sent as the units query parameter.
     */
    override suspend fun getRecommendsStatus(
        unitNumbers: List<Long>?,
        proxyHeader: ProxyHeader?
    ): ApiResponse<List<DtoTempleRecommendStatus>, Nothing> {
        return client.executeSafely(
            request = {
                get(TempleRecommends.Status(units = unitNumbers?.toUnitNumbersQueryParam())) {
                    applyProxyHeader(proxyHeader)
                }
            },
            body = { it.body() }
        )
    }

    /**
     * Posts to the same actions resource that getActivationActions reads, giving only the person
     * UUID.
     */
    override suspend fun postActivationActions(
        personUuid: String,
        dto: DtoTempleRecommendActionUpdate,
        proxyHeader: ProxyHeader?
    ): ApiResponse<List<DtoTempleRecommend>, DtoTempleRecommendActionResponseError?> {
        return client.executeSafely(
            request = {
                post(TempleRecommends.Activations.Actions(personUuid = personUuid)) {
                    applyProxyHeader(proxyHeader)
                    // The JSON content type tells the client's serializer how to encode the DTO.
                    setBody(dto)
                    contentType(ContentType.Application.Json)
                }
            },
            onClientError = { response ->
                when (response.status) {
                    // Only a 400 response has its body decoded into the error DTO, which may
                    // itself be null; other client statuses give a Client failure with no detail.
                    HttpStatusCode.BadRequest -> {
                        ApiResponse.Failure.Error.Client(
                            response.body<DtoTempleRecommendActionResponseError?>()
                        )
                    }
                    else -> ApiResponse.Failure.Error.Client()
                }
            },
            body = { it.body() }
        )
    }
}
