/*
 * Holds a reusable UPDATE that marks a request as submitted by setting workerId and date and
 * clearing error.
 */
package org.valnoria.ldstools.database.finance.paymentrequest

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class SubmitPaymentRequestStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "UPDATE PaymentRequest SET workerId = ?, date = ?, error = NULL WHERE id = ?"
}
