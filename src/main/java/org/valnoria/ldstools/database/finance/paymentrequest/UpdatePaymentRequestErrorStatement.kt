/*
 * Holds a reusable UPDATE that records an error on a request and clears its workerId, which makes
 * the request pending again.
 */
package org.valnoria.ldstools.database.finance.paymentrequest

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdatePaymentRequestErrorStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "UPDATE PaymentRequest SET error = ?, workerId = NULL WHERE id = ?"
}
