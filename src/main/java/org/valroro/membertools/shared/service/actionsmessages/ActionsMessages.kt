/*
 * Type-safe Ktor resource paths for the actions-messages API; the nested Status resource resolves
 * under its parent to /v5/actions-messages/{id}/status.
 */
package org.valroro.membertools.shared.service.actionsmessages

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("/v5/actions-messages")
internal class ActionsMessages {

    @Serializable
    @Resource("{id}/status")
    internal class Status(
        private val parent: ActionsMessages = ActionsMessages(),
        private val id: String,
    )

}
