/*
 * Room table of receipts attached to payment requests, indexed by requestId. Its RESTRICT foreign
 * key blocks deleting a request that still has receipts.
 */
package org.valnoria.ldstools.database.finance.entities.paymentrequest

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import okio.Path.Companion.toPath
import org.valnoria.ldstools.core.finance.receipt.ReceiptType

@Entity(
    tableName = "PaymentRequestReceipt",
    foreignKeys = [
        ForeignKey(
            entity = PaymentRequest::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("requestId"),
            onDelete = ForeignKey.RESTRICT
        ),
    ],
    indices = [
        Index("requestId")
    ]
)
data class PaymentRequestReceipt(
    @PrimaryKey val id: String,

    val requestId: String,
    val filename: String?,
    val receiptType: ReceiptType?,
    val receiptUri: String?,
    val sortOrder: Int,
) {
    // Parsed from receiptUri with okio's toPath, and null when there is no URI; @Ignore keeps it
    // out of the table's columns.
    @Ignore
    val receiptPath = receiptUri?.let { path -> path.toPath() }
}
