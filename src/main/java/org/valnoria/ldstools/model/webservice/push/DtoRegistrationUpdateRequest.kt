/*
 * Body sent to replace the device token of an existing registration.
 */
package org.valnoria.ldstools.model.webservice.push

data class DtoRegistrationUpdateRequest(
    var deviceRegistrationToken: String = "",
)
