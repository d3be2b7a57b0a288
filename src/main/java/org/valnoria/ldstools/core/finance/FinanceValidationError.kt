/*
 * Maps each finance validation failure to the string resource id of its user message.
 */
package org.valnoria.ldstools.core.finance

import androidx.annotation.StringRes

import org.valnoria.ldstools.core.finance.data.R

enum class FinanceValidationError(@StringRes val messageId: Int) {
    INVALID_AMOUNT(R.string.finance_invalid_amount),
    INVALID_PAYEE(R.string.finance_invalid_payee),
    INVALID_PAYMENT_METHOD(R.string.invalid_payment_method),
    INVALID_PURPOSE(R.string.invalid_purpose),
    RECEIPT_COUNT_EXCEEDED(R.string.finance_max_receipts_exceeded),
    RECEIPT_SIZE_EXCEEDED(R.string.finance_max_receipt_size_exceeded),
    RECEIPT_FILE_TYPE_NOT_ALLOWED(R.string.invalid_receipt_file_type),
    RETRIES_EXCEEDED(R.string.finance_retries_exceeded),
    NO_PERMISSION(R.string.may_not_have_access),
    /**
     * NO_TOKEN and UNKNOWN share the same generic message, so callers must compare the enum value
     * itself, not messageId, to tell them apart.
     */
    NO_TOKEN(R.string.error),
    UNKNOWN(R.string.error)
}
