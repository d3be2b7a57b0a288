/*
 * Holds a reusable UPDATE that sets a charge's category id and category unit number, matched by
 * both request id and charge id.
 */
package org.valnoria.ldstools.database.finance.paymentrequest

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdatePaymentRequestCategoryStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "UPDATE PaymentRequestCategoryCharge SET categoryId = ?, categoryUnitNumber = ? WHERE requestId = ? AND id = ?"
}
