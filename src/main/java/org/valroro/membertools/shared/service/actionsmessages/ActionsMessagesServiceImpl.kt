/*
 * Reads the list of action messages and posts a status change for one message, each through
 * executeSafely, which takes a request lambda that builds the call and a body lambda that turns
 * the response into the result. Both calls pass the optional proxy header into the request
 * builder.
 */
package org.valroro.membertools.shared.service.actionsmessages

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import org.valnoria.ldstools.core.message.MessageId
import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.service.executeSafely
import org.valroro.membertools.shared.service.dto.actionsmessages.DtoActionMessage
import org.valroro.membertools.shared.service.dto.actionsmessages.DtoMessageStatusUpdate
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

class ActionsMessagesServiceImpl(private val client: HttpClient) : ActionsMessagesService {
    override suspend fun getActionsMessages(proxyHeader: ProxyHeader?): ApiResponse<List<DtoActionMessage>?, Nothing> {
        // The body lambda decodes the response as List<DtoActionMessage>, and the error type is
        // Nothing.
        return client.executeSafely(
            request = {
                get(ActionsMessages()) {
                    applyProxyHeader(proxyHeader)
                }
            },
            body = {
                it.body()
            }
        )
    }

    override suspend fun postUpdateStatus(
        messageId: MessageId,
        status: DtoMessageStatusUpdate,
        proxyHeader: ProxyHeader?
    ): ApiResponse<DtoActionMessage?, Nothing> {
        return client.executeSafely(
            request = {
                post(ActionsMessages.Status(id = messageId.value)) {
                    applyProxyHeader(proxyHeader)
                    setBody(status)
                    // Declares the status DTO body as JSON. A 204 reply yields null instead of a
                    // decoded message.
                    contentType(ContentType.Application.Json)
                }
            },
            body = {
                // A 204 response carries no message
                if (it.status == HttpStatusCode.NoContent) return@executeSafely null

                it.body()
            }
        )
    }
}
