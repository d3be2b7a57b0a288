/*
 * Reads the payment type from the expense details, or gives null when the details are null.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.domain.finance.expense.ExpenseDetails

internal fun paymentTypeOf(details: ExpenseDetails?): PaymentType? = details?.paymentType
