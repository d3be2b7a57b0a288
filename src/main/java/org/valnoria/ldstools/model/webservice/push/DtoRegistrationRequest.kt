/*
 * Request body posted to register a device token and app id for push.
 */
package org.valnoria.ldstools.model.webservice.push

data class DtoRegistrationRequest(
    var deviceRegistrationToken: String = "",
    var appId: String = "",
    var payload: DtoRegistrationPayload = DtoRegistrationPayload()
)
