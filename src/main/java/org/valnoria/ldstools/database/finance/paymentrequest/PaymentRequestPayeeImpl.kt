/*
 * Immutable value holder implementing PaymentRequestPayee; every field is nullable, so callers
 * must handle a missing identifier, name or address.
 */
package org.valnoria.ldstools.database.finance.paymentrequest

import org.valnoria.ldstools.domain.finance.paymentrequest.PaymentRequestPayee

data class PaymentRequestPayeeImpl(
    override val payeeUuid: String?,
    override val payeeUnitNumber: Long?,
    override val payeeName: String?,
    override val payeeAddress: String?,
) : PaymentRequestPayee
