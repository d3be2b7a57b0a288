/*
 * Holds a reusable UPDATE of a charge's amount, which applies only when both the request id and
 * the charge id match.
 */
package org.valnoria.ldstools.database.finance.paymentrequest

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdatePaymentRequestCategoryChargeAmountStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "UPDATE PaymentRequestCategoryCharge SET amount = ? WHERE requestId = ? AND id = ?"
}
