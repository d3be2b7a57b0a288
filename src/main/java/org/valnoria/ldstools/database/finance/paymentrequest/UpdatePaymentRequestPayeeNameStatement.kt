/*
 * Holds a reusable UPDATE that sets a free-text payee name and address and nulls the payee uuid
 * and unit number.
 */
package org.valnoria.ldstools.database.finance.paymentrequest

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdatePaymentRequestPayeeNameStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "UPDATE PaymentRequest SET payeeName = ?, payeeAddress = ?, payeeUuid = NULL, payeeUnitNumber = NULL WHERE id = ?"
}
