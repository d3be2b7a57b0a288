/*
 * Typed Ktor resource paths for the registration endpoints of app instances.
 */
package org.valroro.membertools.shared.service.push

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("v1.0/rest/registration/appInstances")
class MobilePush {

    /**
     * Resolves to the base path plus one appInstanceId segment, through parent.
     */
    @Serializable
    @Resource("{appInstanceId}")
    class Device(
        val parent: MobilePush = MobilePush(),
        val appInstanceId: String,
    )
}
