/*
 * Holds a reusable DELETE that removes the single receipt row chosen by its id.
 */
package org.valnoria.ldstools.database.finance.paymentrequest

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeletePaymentRequestReceiptStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "DELETE FROM PaymentRequestReceipt WHERE id = ?"
}
