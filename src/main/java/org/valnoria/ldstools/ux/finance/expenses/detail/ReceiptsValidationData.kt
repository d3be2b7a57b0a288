/*
 * Result of checking an expense's attached receipts against the count and total-size limits, with
 * the limits kept for messages.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

data class ReceiptsValidationData(
    val hasReceipts: Boolean,
    val hasValidReceiptCount: Boolean,
    val allApproved: Boolean,
    val hasValidReceiptsSize: Boolean,
    val maxCount: Int,
    val maxSize: Long
)
