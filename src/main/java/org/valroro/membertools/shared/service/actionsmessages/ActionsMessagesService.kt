package org.valroro.membertools.shared.service.actionsmessages

import org.valnoria.ldstools.core.message.MessageId
import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.service.dto.actionsmessages.DtoActionMessage
import org.valroro.membertools.shared.service.dto.actionsmessages.DtoMessageStatusUpdate
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

interface ActionsMessagesService {
    suspend fun getActionsMessages(
        proxyHeader: ProxyHeader?,
    ): ApiResponse<List<DtoActionMessage>?, Nothing>

    /**
     * The id is the message whose status the update body changes; a success without a message
     * (204) means the server no longer has it.
     */
    suspend fun postUpdateStatus(
        messageId: MessageId,
        status: DtoMessageStatusUpdate,
        proxyHeader: ProxyHeader?,
    ): ApiResponse<DtoActionMessage?, Nothing>

    /**
     * Left empty so factory functions can be added as extensions.
     */
    companion object
}
