/*
 * Holds a reusable UPDATE that nulls a receipt's URI, type and filename, chosen by receipt id,
 * while keeping the receipt row itself.
 */
package org.valnoria.ldstools.database.finance.paymentrequest

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class ClearPaymentRequestReceiptDetailsStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "UPDATE PaymentRequestReceipt SET receiptUri = NULL, receiptType = NULL, filename = NULL WHERE id = ?"
}
