/*
 * Writes PaymentRequest entities into their table with INSERT OR REPLACE, so a request whose key
 * already exists is replaced by the new row. bind fills the eleven placeholders in the column
 * order of the query. Nullable fields bind SQL NULL, the date goes through DateTimeConverters as a
 * string, and error is written as the entity's string.
 */
package org.valnoria.ldstools.database.finance.paymentrequest

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequest

class PaymentRequestInsertAdapter(
  __db: RoomDatabase,
) : EntityInsertionAdapter<PaymentRequest>(__db) {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `PaymentRequest` (`id`,`payeeUuid`,`payeeUnitNumber`,`payeeName`,`payeeAddress`,`unitNumber`,`accountId`,`purpose`,`date`,`workerId`,`error`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: PaymentRequest) {
    statement.bindString(1, entity.id)
    val _tmpPayeeUuid: String? = entity.payeeUuid
    if (_tmpPayeeUuid == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpPayeeUuid)
    }
    val _tmpPayeeUnitNumber: Long? = entity.payeeUnitNumber
    if (_tmpPayeeUnitNumber == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpPayeeUnitNumber)
    }
    val _tmpPayeeName: String? = entity.payeeName
    if (_tmpPayeeName == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpPayeeName)
    }
    val _tmpPayeeAddress: String? = entity.payeeAddress
    if (_tmpPayeeAddress == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpPayeeAddress)
    }
    // unitNumber and accountId are non-null Longs and always bind as integers.
    statement.bindLong(6, entity.unitNumber)
    statement.bindLong(7, entity.accountId)
    val _tmpPurpose: String? = entity.purpose
    if (_tmpPurpose == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, _tmpPurpose)
    }
    // The date is stored as the string that DateTimeConverters returns. A null result binds NULL,
    // which the summary paging source rejects when it reads the row back.
    val _tmp: String? = DateTimeConverters.fromLocalDateToString(entity.date)
    if (_tmp == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmp)
    }
    // A null workerId means pending and a set one means submitted, which matches the workerId
    // checks in the dao.
    val _tmpWorkerId: String? = entity.workerId
    if (_tmpWorkerId == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmpWorkerId)
    }
    val _tmpError: String? = entity.error
    if (_tmpError == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, _tmpError)
    }
  }
}
