/*
 * Holds a reusable DELETE that removes the single payment request row chosen by its id.
 */
package org.valnoria.ldstools.database.finance.paymentrequest

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeletePaymentRequestStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "DELETE FROM PaymentRequest WHERE id = ?"
}
