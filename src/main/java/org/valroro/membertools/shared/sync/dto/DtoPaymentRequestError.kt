package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * Error body of a rejected expense or reimbursement request: the validation type the server found.
 */
@Serializable
data class DtoPaymentRequestError(
    val data: DtoFinanceValidationError? = null,
)
