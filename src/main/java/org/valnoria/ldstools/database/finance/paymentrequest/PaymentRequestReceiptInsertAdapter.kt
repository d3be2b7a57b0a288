/*
 * Writes PaymentRequestReceipt entities with INSERT OR REPLACE and binds the six columns in query
 * order. The receipt type enum is turned into a string through the dao, and the Int sortOrder is
 * widened to Long. A receipt whose key already exists is replaced.
 */
package org.valnoria.ldstools.database.finance.paymentrequest

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.core.finance.receipt.ReceiptType
import org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequestReceipt

class PaymentRequestReceiptInsertAdapter(
  __db: RoomDatabase,
  private val dao: PaymentRequestDao_Impl,
) : EntityInsertionAdapter<PaymentRequestReceipt>(__db) {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `PaymentRequestReceipt` (`id`,`requestId`,`filename`,`receiptType`,`receiptUri`,`sortOrder`) VALUES (?,?,?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: PaymentRequestReceipt) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.requestId)
    val _tmpFilename: String? = entity.filename
    if (_tmpFilename == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpFilename)
    }
    val _tmp: ReceiptType? = entity.receiptType
    if (_tmp == null) {
      statement.bindNull(4)
    } else {
      // The enum is stored as the string the dao's converter returns for it, and a null type binds
      // NULL.
      val _tmp_1: String = dao.__ReceiptType_enumToString(_tmp)
      statement.bindString(4, _tmp_1)
    }
    val _tmpReceiptUri: String? = entity.receiptUri
    if (_tmpReceiptUri == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpReceiptUri)
    }
    // sortOrder is never null here, and widening to Long keeps its value.
    statement.bindLong(6, entity.sortOrder.toLong())
  }
}
