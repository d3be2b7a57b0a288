/*
 * Read-only payee fields of a payment request, each of them nullable.
 */
package org.valnoria.ldstools.domain.finance.paymentrequest

interface PaymentRequestPayee {
    val payeeUuid: String?
    val payeeName: String?
    val payeeUnitNumber: Long?
    val payeeAddress: String?
}
