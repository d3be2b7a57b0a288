/*
 * Writes PaymentRequestCategoryCharge entities into their table with INSERT OR REPLACE, so a
 * charge whose key already exists is replaced by the new row. bind fills each placeholder from the
 * field at the same position in the column list.
 */
package org.valnoria.ldstools.database.finance.paymentrequest

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequestCategoryCharge

class PaymentRequestCategoryChargeInsertAdapter(
  __db: RoomDatabase,
) : EntityInsertionAdapter<PaymentRequestCategoryCharge>(__db) {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `PaymentRequestCategoryCharge` (`id`,`requestId`,`categoryId`,`categoryUnitNumber`,`amount`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: PaymentRequestCategoryCharge) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.requestId)
    // Category id and category unit number may be null, and each then binds as SQL NULL instead of
    // a value.
    val _tmpCategoryId: String? = entity.categoryId
    if (_tmpCategoryId == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpCategoryId)
    }
    val _tmpCategoryUnitNumber: Long? = entity.categoryUnitNumber
    if (_tmpCategoryUnitNumber == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpCategoryUnitNumber)
    }
    statement.bindLong(5, entity.amount)
  }
}
