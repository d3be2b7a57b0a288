package org.valroro.membertools.shared.service.actionsmessages

import org.valroro.membertools.shared.service.dto.actionsmessages.DtoMessageStatusUpdate
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

interface ActionsMessagesService {
    suspend fun getActionsAndMessages(
        proxyHeader: ProxyHeader,
    )

    /**
     * The id is the message whose status the update body changes.
     */
    suspend fun postUpdateStatus(
        id: String,
        update: DtoMessageStatusUpdate,
        proxyHeader: ProxyHeader,
    )

    /**
     * Left empty so factory functions can be added as extensions.
     */
    companion object
}
