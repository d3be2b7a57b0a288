/*
 * Immutable value holder implementing PaymentRequestSummary; as a data class it gets equality,
 * hashing and copy over all twelve constructor fields.
 */
package org.valnoria.ldstools.database.finance.paymentrequest

import java.time.LocalDate
import org.valnoria.ldstools.core.finance.FinanceValidationError
import org.valnoria.ldstools.domain.finance.paymentrequest.PaymentRequestSummary

/**
 * Only id, date, total and photosEnabled are non-null; error may hold a FinanceValidationError or
 * be null, and the other fields may also be null.
 */
data class PaymentRequestSummaryImpl(
    override val id: String,
    override val payeeUuid: String?,
    override val payeeUnitNumber: Long?,
    override val payeeIndividualId: Long?,
    override val payeeName: String?,
    override val purpose: String?,
    override val date: LocalDate,
    override val currencyIso: String?,
    override val total: Long,
    override val photosEnabled: Boolean,
    override val workerId: String?,
    override val error: FinanceValidationError?,
) : PaymentRequestSummary
