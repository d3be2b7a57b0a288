/*
 * Read-only summary of one payment request: payee identity, total as a Long, optional currency
 * code, purpose and worker, a required date, a photos flag and an optional validation error.
 */
package org.valnoria.ldstools.domain.finance.paymentrequest

import java.time.LocalDate

import org.valnoria.ldstools.core.finance.FinanceValidationError

interface PaymentRequestSummary {
    val id: String
    val payeeUuid: String?
    val payeeName: String?
    val total: Long
    val currencyIso: String?
    val payeeIndividualId: Long?
    val payeeUnitNumber: Long?
    val workerId: String?
    val error: FinanceValidationError?
    val date: LocalDate
    val purpose: String?
    val photosEnabled: Boolean
}
