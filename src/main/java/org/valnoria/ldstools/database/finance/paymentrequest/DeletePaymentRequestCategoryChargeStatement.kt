/*
 * Holds a reusable DELETE for one category charge, which removes a row only when both the charge
 * id and its request id match.
 */
package org.valnoria.ldstools.database.finance.paymentrequest

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeletePaymentRequestCategoryChargeStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "DELETE FROM PaymentRequestCategoryCharge WHERE id = ? AND requestId = ?"
}
