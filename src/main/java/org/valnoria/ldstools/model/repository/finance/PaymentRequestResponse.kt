/*
 * Models a payment request's outcome as Success or one of several Error cases; only Request
 * carries data, and its error details may be null.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valroro.membertools.shared.sync.dto.DtoPaymentRequestError

sealed class PaymentRequestResponse {
    object Success : PaymentRequestResponse()
    sealed class Error : PaymentRequestResponse() {
        object Server : Error()
        object NoNetwork : Error()
        object Device : Error()
        object NoPermission : Error()
        object NoToken : Error()
        class Request(val details: DtoPaymentRequestError?) : Error()
        object Unknown : Error()
    }
}
