/*
 * Builds a PaymentMethod from the payment fields of an expense's details, or returns null when
 * those fields are incomplete.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import org.valnoria.ldstools.database.finance.entities.payment.PaymentMethod
import org.valnoria.ldstools.domain.finance.expense.ExpenseDetails

internal class DetailsStatePaymentMethod {
    suspend fun invoke(details: ExpenseDetails?): PaymentMethod? =
        with(details) {
            // All five checked fields must be present, or no PaymentMethod is built; for example,
            // a missing referenceNumberMaxLength alone gives null. accountId and unitNumber are
            // not checked and are passed through as they are.
            if (this == null || paymentMethodId == null || paymentType == null || paymentMethodName == null || referenceNumberEditable == null || referenceNumberMaxLength == null) return null

            PaymentMethod(
                paymentMethodId = paymentMethodId,
                accountId = accountId,
                unitNumber = unitNumber,
                paymentType = paymentType,
                paymentMethodName = paymentMethodName,
                referenceNumberEditable = referenceNumberEditable,
                referenceNumberMaxLength = referenceNumberMaxLength,
            )
        }
}
