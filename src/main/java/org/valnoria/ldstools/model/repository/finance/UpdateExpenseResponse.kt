/*
 * Result of an expense update: Success holds the returned DtoExpense, while Error has the same
 * cases as PaymentRequestResponse.Error, with only Request carrying optional details.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valroro.membertools.shared.sync.dto.DtoExpense
import org.valroro.membertools.shared.sync.dto.DtoPaymentRequestError

sealed interface UpdateExpenseResponse {

    class Success(val dto: DtoExpense): UpdateExpenseResponse

    sealed class Error: UpdateExpenseResponse {
        /**
         * Data objects give each case a readable toString.
         */
        data object Server : Error()
        data object NoNetwork : Error()
        data object Device : Error()
        data object NoPermission : Error()
        data object NoToken : Error()
        class Request(val details: DtoPaymentRequestError?) : Error()
        data object Unknown : Error()
    }

}
