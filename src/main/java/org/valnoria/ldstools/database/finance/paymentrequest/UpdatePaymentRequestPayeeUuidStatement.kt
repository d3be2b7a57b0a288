/*
 * Holds a reusable UPDATE that sets the payee uuid and unit number and nulls the free-text payee
 * name and address.
 */
package org.valnoria.ldstools.database.finance.paymentrequest

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdatePaymentRequestPayeeUuidStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "UPDATE PaymentRequest SET payeeUuid = ?, payeeUnitNumber = ?, payeeName = NULL, payeeAddress = NULL WHERE id = ?"
}
