/*
 * Result of deleting an expense, with the same set of error causes as creating one except that
 * there is no Conflict case.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valroro.membertools.shared.sync.dto.DtoPaymentRequestError

sealed interface DeleteExpenseResponse {
    object Success : DeleteExpenseResponse

    sealed class Error : DeleteExpenseResponse {
        object Device : Error()

        object NoNetwork : Error()

        object NoPermission : Error()

        object NoToken : Error()

        class Request(val details: DtoPaymentRequestError?) : Error()

        object Server : Error()

        object Unknown : Error()
    }
}
