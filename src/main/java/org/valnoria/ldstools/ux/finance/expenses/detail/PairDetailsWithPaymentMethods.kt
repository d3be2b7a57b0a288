/*
 * Pairs the nullable expense details with the nullable payment-method list. Nulls pass through
 * unchanged, with details first and methods second.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import org.valnoria.ldstools.database.finance.entities.payment.PaymentMethod
import org.valnoria.ldstools.domain.finance.expense.ExpenseDetails

internal fun pairDetailsWithPaymentMethods(details: ExpenseDetails?, paymentMethods: List<PaymentMethod>?) =
    details to paymentMethods
