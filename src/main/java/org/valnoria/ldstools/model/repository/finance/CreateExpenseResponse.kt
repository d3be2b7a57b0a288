/*
 * Result of creating an expense: Success carries the returned DtoExpense, while each Error subtype
 * names one failure cause so callers can branch on it with an exhaustive when.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valroro.membertools.shared.sync.dto.DtoExpense
import org.valroro.membertools.shared.sync.dto.DtoPaymentRequestError

sealed interface CreateExpenseResponse {
    class Success(
        val dto: DtoExpense,
    ) : CreateExpenseResponse

    sealed class Error() : CreateExpenseResponse {
        data object Conflict : Error()
        data object Device : Error()

        data object NoNetwork : Error()

        data object NoPermission : Error()

        data object NoToken : Error()

        /**
         * The only error with a payload; details may be null.
         */
        class Request(val details: DtoPaymentRequestError?) : Error()

        data object Server : Error()

        data object Unknown : Error()
    }
}
