package org.valnoria.ldstools.database.finance.expense

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.Instant
import java.time.LocalDate
import java.util.concurrent.Callable
import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valnoria.ldstools.core.finance.FinanceValidationError
import org.valnoria.ldstools.core.finance.receipt.ReceiptStatus
import org.valnoria.ldstools.database.core.converter.DateTimeConverters

// Room-generated implementations of the expense write operations (updates, deletes, submissions,
// approvals, rejections and receipt changes), each run through a prepared statement inside a
// transaction.
public class ExpenseDao_Impl(
  __db: RoomDatabase,
) : ExpenseDao {
  private val __db: RoomDatabase

  /**
   * Room needs no injected converters here: this instance is created locally for the Instant
   * conversion, and the date conversion is called statically on the class.
   */
  private val __dateTimeConverters: DateTimeConverters = DateTimeConverters()

  private val __preparedStmtOfUpdateAccountId: SharedSQLiteStatement

  private val __preparedStmtOfUpdatePurposeAndReferenceNumber: SharedSQLiteStatement

  private val __preparedStmtOfUpdatePayee: SharedSQLiteStatement

  private val __preparedStmtOfUpdateRecipient: SharedSQLiteStatement

  private val __preparedStmtOfDeleteExpenseForId: SharedSQLiteStatement

  private val __preparedStmtOfUpdateError: SharedSQLiteStatement

  private val __preparedStmtOfUpdateErrorAndResetNextStatus: SharedSQLiteStatement

  private val __preparedStmtOfSubmitExpense: SharedSQLiteStatement

  private val __preparedStmtOfApproveExpense: SharedSQLiteStatement

  private val __preparedStmtOfUpdateReceiptUri: SharedSQLiteStatement

  private val __preparedStmtOfUpdateReceiptStatus: SharedSQLiteStatement

  private val __preparedStmtOfFlagExpenseForDeletion: SharedSQLiteStatement

  private val __preparedStmtOfRejectExpense: SharedSQLiteStatement

  private val __preparedStmtOfEditExpense: SharedSQLiteStatement

  private val __preparedStmtOfUpdatePayeeForReferenceId: SharedSQLiteStatement

  private val __preparedStmtOfUpdateRecipientForReferenceId: SharedSQLiteStatement

  init {
    this.__db = __db
    // Each SharedSQLiteStatement compiles its SQL once and hands the same statement back through
    // acquire(). Every acquire() must be paired with release() or the cached statement is lost.
    this.__preparedStmtOfUpdateAccountId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE Expense SET accountId = ? WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdatePurposeAndReferenceNumber = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE Expense SET purpose = ?, referenceNumber = ? WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdatePayee = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE Expense SET payeeId = ?, payeeName = ? WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateRecipient = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Both chargeId and id must match, so a charge id that does not belong to the expense
        // leaves the row untouched and returns 0.
        val _query: String = "UPDATE Expense SET recipientId = ?, recipientUnitNumber = ?, recipientName = ? WHERE chargeId = ? AND id = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteExpenseForId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM Expense WHERE id=?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateError = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE Expense SET validationError=? WHERE id=?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateErrorAndResetNextStatus = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Besides recording the error, this clears nextStatus so the row no longer carries a
        // pending transition. updateError leaves nextStatus untouched.
        val _query: String = "UPDATE Expense SET nextStatus=NULL, validationError=? WHERE id=?"
        return _query
      }
    }
    this.__preparedStmtOfSubmitExpense = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Submission also locks the row: canEdit and canEditReceipt go to 0 and any pending
        // nextStatus is cleared in the same statement.
        val _query: String = "UPDATE Expense SET status = ?, postDate = ?, submitterPersonName = ?, submitterIndividualId = ?, submitterUsername = ?, postTime = ?, canEdit = 0, canEditReceipt = 0, nextStatus = NULL WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfApproveExpense = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE Expense SET status = ?, postDate = ?, approverPersonName = ?, approverIndividualId = ?, approverUsername = ?, postTime = ?, canEdit = 0, canEditReceipt = 0, nextStatus = NULL WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateReceiptUri = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // A row is changed only when both the expense id and the handle match. updateReceiptUri
        // binds its id argument to handle, and a mismatch updates nothing and returns 0.
        val _query: String = "UPDATE Expense SET receiptUri = ? WHERE id = ? AND handle = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateReceiptStatus = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Matches on both id and handle, just as the receipt URI update does. receiptId is bound
        // to handle.
        val _query: String = "UPDATE Expense SET receiptStatus = ? WHERE id = ? AND handle = ?"
        return _query
      }
    }
    this.__preparedStmtOfFlagExpenseForDeletion = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // The row is kept and only marked with nextStatus 'TO_DELETE', so it is removed later
        // rather than now. canDelete=0 stops a second flag from being raised for the same row.
        val _query: String = "UPDATE Expense SET canDelete=0, nextStatus='TO_DELETE', workerId=? WHERE id=?"
        return _query
      }
    }
    this.__preparedStmtOfRejectExpense = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Unlike submit and approve, this leaves canEditReceipt as it is and only turns off
        // canEdit.
        val _query: String = "UPDATE Expense SET status = ?, postDate = ?, rejectorPersonName = ?, rejectorIndividualId = ?, rejectionReason = ?, rejectorUsername = ?, postTime = ?, canEdit = 0, nextStatus = NULL WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfEditExpense = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Reopens the expense for editing and clears the pending nextStatus. The reason argument
        // is stored in rejectionReason.
        val _query: String = "UPDATE Expense SET canEdit=1, rejectionReason=?, nextStatus=NULL WHERE id=?"
        return _query
      }
    }
    this.__preparedStmtOfUpdatePayeeForReferenceId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Matches on referenceId rather than id, so every row sharing that reference gets the new
        // payee. The return value can therefore be greater than 1.
        val _query: String = "UPDATE Expense SET payeeId=? WHERE referenceId=?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateRecipientForReferenceId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Matches on referenceId, so the update applies to every expense row carrying that
        // reference.
        val _query: String = "UPDATE Expense SET recipientId=? WHERE referenceId=?"
        return _query
      }
    }
  }

  public override suspend fun updateAccountId(id: String, accountId: Long): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateAccountId.acquire()
      // SQLite placeholders are 1-based, and each bind index must follow the order of the ? marks
      // in the query. Reordering either one silently writes values into the wrong columns.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, accountId)
      _argIndex = 2
      _stmt.bindString(_argIndex, id)
      try {
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the change back.
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Released in the outer finally so the shared statement is returned even when binding or
        // the update throws.
        __preparedStmtOfUpdateAccountId.release(_stmt)
      }
    }
  })

  public override suspend fun updatePurposeAndReferenceNumber(
    id: String,
    purpose: String?,
    referenceNumber: String?,
  ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement =
          __preparedStmtOfUpdatePurposeAndReferenceNumber.acquire()
      var _argIndex: Int = 1
      // A null value binds SQL NULL and clears the column. It does not leave the old value in
      // place.
      if (purpose == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, purpose)
      }
      _argIndex = 2
      if (referenceNumber == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, referenceNumber)
      }
      _argIndex = 3
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdatePurposeAndReferenceNumber.release(_stmt)
      }
    }
  })

  public override suspend fun updatePayee(
    id: String,
    participantId: String,
    participantName: String,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdatePayee.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, participantId)
      _argIndex = 2
      _stmt.bindString(_argIndex, participantName)
      _argIndex = 3
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          // This is the number of rows changed, so it is 0 when no expense has the given id.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdatePayee.release(_stmt)
      }
    }
  })

  public override suspend fun updateRecipient(
    chargeId: String,
    expenseId: String,
    recipientId: String?,
    recipientUnitNumber: Long?,
    recipientName: String?,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateRecipient.acquire()
      var _argIndex: Int = 1
      if (recipientId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, recipientId)
      }
      _argIndex = 2
      // A null unit number binds NULL. A non-null one is stored as an integer.
      if (recipientUnitNumber == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, recipientUnitNumber)
      }
      _argIndex = 3
      if (recipientName == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, recipientName)
      }
      _argIndex = 4
      _stmt.bindString(_argIndex, chargeId)
      _argIndex = 5
      _stmt.bindString(_argIndex, expenseId)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateRecipient.release(_stmt)
      }
    }
  })

  public override suspend fun deleteExpenseForId(id: String): Int = CoroutinesRoom.execute(__db,
      true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteExpenseForId.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          // The row is removed immediately. flagExpenseForDeletion only marks it instead.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteExpenseForId.release(_stmt)
      }
    }
  })

  public override suspend fun updateError(expenseId: String, error: FinanceValidationError): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateError.acquire()
      var _argIndex: Int = 1
      // The enum is stored as text, so renaming a constant breaks the match with rows that were
      // already stored.
      _stmt.bindString(_argIndex, __FinanceValidationError_enumToString(error))
      _argIndex = 2
      _stmt.bindString(_argIndex, expenseId)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateError.release(_stmt)
      }
    }
  })

  public override suspend fun updateErrorAndResetNextStatus(expenseId: String,
      error: FinanceValidationError): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int>
      {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateErrorAndResetNextStatus.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, __FinanceValidationError_enumToString(error))
      _argIndex = 2
      _stmt.bindString(_argIndex, expenseId)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateErrorAndResetNextStatus.release(_stmt)
      }
    }
  })

  public override suspend fun submitExpense(
    expenseId: String,
    workerId: String,
    submitterUuid: String,
    submitterName: String,
    status: ExpenseStatus,
    date: LocalDate,
    postTime: Instant,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfSubmitExpense.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, __ExpenseStatus_enumToString(status))
      _argIndex = 2
      // A null from the converter binds NULL into postDate rather than failing.
      val _tmpDate: String? = DateTimeConverters.fromLocalDateToString(date)
      if (_tmpDate == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmpDate)
      }
      _argIndex = 3
      _stmt.bindString(_argIndex, submitterName)
      _argIndex = 4
      _stmt.bindString(_argIndex, submitterUuid)
      _argIndex = 5
      _stmt.bindString(_argIndex, workerId)
      _argIndex = 6
      // postTime is stored as a Long produced by the converter. A null result binds NULL.
      val _tmpPostTime: Long? = __dateTimeConverters.fromInstantToLong(postTime)
      if (_tmpPostTime == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmpPostTime)
      }
      _argIndex = 7
      _stmt.bindString(_argIndex, expenseId)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfSubmitExpense.release(_stmt)
      }
    }
  })

  public override suspend fun approveExpense(
    expenseId: String,
    workerId: String,
    approverUuid: String,
    approverName: String,
    status: ExpenseStatus,
    date: LocalDate,
    postTime: Instant,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfApproveExpense.acquire()
      var _argIndex: Int = 1
      // Bind order mirrors submitExpense: status, postDate, name, uuid, workerId, postTime, then
      // the id in the WHERE clause.
      _stmt.bindString(_argIndex, __ExpenseStatus_enumToString(status))
      _argIndex = 2
      val _tmpDate: String? = DateTimeConverters.fromLocalDateToString(date)
      if (_tmpDate == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmpDate)
      }
      _argIndex = 3
      _stmt.bindString(_argIndex, approverName)
      _argIndex = 4
      _stmt.bindString(_argIndex, approverUuid)
      _argIndex = 5
      _stmt.bindString(_argIndex, workerId)
      _argIndex = 6
      val _tmpPostTime: Long? = __dateTimeConverters.fromInstantToLong(postTime)
      if (_tmpPostTime == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmpPostTime)
      }
      _argIndex = 7
      _stmt.bindString(_argIndex, expenseId)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfApproveExpense.release(_stmt)
      }
    }
  })

  public override suspend fun updateReceiptUri(
    expenseId: String,
    id: String,
    uri: String,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateReceiptUri.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, uri)
      _argIndex = 2
      _stmt.bindString(_argIndex, expenseId)
      _argIndex = 3
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateReceiptUri.release(_stmt)
      }
    }
  })

  public override suspend fun updateReceiptStatus(
    expenseId: String,
    receiptId: String,
    status: ReceiptStatus,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateReceiptStatus.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, __ReceiptStatus_enumToString(status))
      _argIndex = 2
      _stmt.bindString(_argIndex, expenseId)
      _argIndex = 3
      _stmt.bindString(_argIndex, receiptId)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateReceiptStatus.release(_stmt)
      }
    }
  })

  public override suspend fun flagExpenseForDeletion(id: String, workerId: String): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfFlagExpenseForDeletion.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, workerId)
      _argIndex = 2
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfFlagExpenseForDeletion.release(_stmt)
      }
    }
  })

  public override suspend fun rejectExpense(
    expenseId: String,
    workerId: String,
    reason: String,
    rejecterUuid: String,
    rejecterName: String,
    status: ExpenseStatus,
    date: LocalDate,
    postTime: Instant,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfRejectExpense.acquire()
      var _argIndex: Int = 1
      // This statement has eight placeholders because rejectionReason is bound fifth, which pushes
      // postTime to 7 and the id to 8.
      _stmt.bindString(_argIndex, __ExpenseStatus_enumToString(status))
      _argIndex = 2
      val _tmpDate: String? = DateTimeConverters.fromLocalDateToString(date)
      if (_tmpDate == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmpDate)
      }
      _argIndex = 3
      _stmt.bindString(_argIndex, rejecterName)
      _argIndex = 4
      _stmt.bindString(_argIndex, rejecterUuid)
      _argIndex = 5
      _stmt.bindString(_argIndex, reason)
      _argIndex = 6
      _stmt.bindString(_argIndex, workerId)
      _argIndex = 7
      val _tmpPostTime: Long? = __dateTimeConverters.fromInstantToLong(postTime)
      if (_tmpPostTime == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmpPostTime)
      }
      _argIndex = 8
      _stmt.bindString(_argIndex, expenseId)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfRejectExpense.release(_stmt)
      }
    }
  })

  public override suspend fun editExpense(expenseId: String, reason: String): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfEditExpense.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, reason)
      _argIndex = 2
      _stmt.bindString(_argIndex, expenseId)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfEditExpense.release(_stmt)
      }
    }
  })

  public override suspend fun updatePayeeForReferenceId(referenceId: String,
      participantId: String): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdatePayeeForReferenceId.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, participantId)
      _argIndex = 2
      _stmt.bindString(_argIndex, referenceId)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdatePayeeForReferenceId.release(_stmt)
      }
    }
  })

  /**
   * Unlike the other writes this one is blocking, not suspending. Room's assertion throws if it is
   * called from inside a suspending transaction, so callers must use it from a plain blocking
   * context off the main thread.
   */
  public override fun updateRecipientForReferenceId(referenceId: String, participantId: String):
      Int {
    // The check runs before a shared statement is acquired, so a rejected call leaves no statement
    // checked out.
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateRecipientForReferenceId.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, participantId)
    _argIndex = 2
    _stmt.bindString(_argIndex, referenceId)
    try {
      __db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateRecipientForReferenceId.release(_stmt)
    }
  }

  public companion object {
    /**
     * The list is empty because the converters are created inside the class itself rather than
     * supplied by the database.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
