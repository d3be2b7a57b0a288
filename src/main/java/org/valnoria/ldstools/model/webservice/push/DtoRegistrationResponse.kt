/*
 * Registration reply giving the assigned app instance id and its token.
 */
package org.valnoria.ldstools.model.webservice.push

data class DtoRegistrationResponse(
    var appInstanceId: String = "",
    var deviceRegistrationToken: String = ""
)
