/*
 * Holds a reusable UPDATE that sets the account id of the payment request with the given id.
 */
package org.valnoria.ldstools.database.finance.paymentrequest

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdatePaymentRequestAccountStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "UPDATE PaymentRequest SET accountId = ? WHERE id = ?"
}
