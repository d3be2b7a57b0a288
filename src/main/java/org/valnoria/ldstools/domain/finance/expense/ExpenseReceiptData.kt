/*
 * Describes one receipt on an expense, with its type, optional file path and optional status.
 */
package org.valnoria.ldstools.domain.finance.expense

import okio.Path
import org.valnoria.ldstools.core.finance.receipt.ReceiptStatus
import org.valnoria.ldstools.core.finance.receipt.ReceiptType

/**
 * The path and status may be null.
 */
data class ExpenseReceiptData(
    val id: String,
    val type: ReceiptType,
    val path: Path?,
    val showStatus: Boolean,
    val status: ReceiptStatus?,
    val exists: Boolean,
)
