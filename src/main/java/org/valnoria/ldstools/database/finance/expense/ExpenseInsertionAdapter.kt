/*
 * Maps an Expense entity onto an upsert of the Expense table's 29 columns for Room. bind walks the
 * entity's fields in the same order as the column list. Enum, month and instant values go through
 * the owning DAO's converters, and local dates go through DateTimeConverters directly. Nullable
 * Booleans become 1, 0 or NULL. The approver and submitter objects are each flattened into three
 * prefixed columns, which are all NULL when the object is absent. Room's insert methods on the
 * base class call createQuery to compile the statement and then bind for each entity.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth

import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valnoria.ldstools.core.finance.expense.ExpenseApprover
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.finance.entities.expense.Expense

class ExpenseInsertionAdapter(
    database: RoomDatabase,
    private val dao: ExpenseDao_Impl,
) : EntityInsertionAdapter<Expense>(database) {
    /**
     * OR REPLACE removes any row with the same id and inserts this one, so every column, including
     * status, worker and error fields, takes the values of the entity passed in.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Expense` (`id`,`month`,`unitNumber`,`type`,`status`,`nextStatus`,`accountId`,`payeeId`,`payeeName`,`paymentMethodId`,`advancedPayment`,`distribution`,`referenceNumber`,`purpose`,`receiptCount`,`approvedDate`,`submittedDate`,`rejectionReason`,`workerId`,`error`,`deleted`,`hash`,`postTime`,`approver_uuid`,`approver_mrn`,`approver_name`,`submitter_uuid`,`submitter_mrn`,`submitter_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Expense) {
        statement.bindString(1, entity.id)
        val _tmpMonth: YearMonth? = entity.month
        // The month goes through the DAO's converter even when it is null, and only the
        // converter's result decides between NULL and a string at index 2.
        val _tmp: String? = dao.__dateTimeConverters.fromYearMonthToString(_tmpMonth)
        if (_tmp == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmp)
        }
        // unitNumber is bound with no null check; type, accountId and payeeName below are also
        // bound unconditionally, so the entity must always carry them.
        statement.bindLong(3, entity.unitNumber)
        // The type is stored as the string produced by the DAO's enum mapping, so the stored text
        // depends on that mapping and not on an ordinal.
        statement.bindString(4, dao.__ExpenseType_enumToString(entity.type))
        val _tmpStatus: ExpenseStatus? = entity.status
        if (_tmpStatus == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, dao.__ExpenseStatus_enumToString(_tmpStatus))
        }
        // nextStatus uses the same enum-to-string mapping as status, which keeps the two columns
        // comparable; UpdateExpenseWorkerIdStatement copies status into nextStatus directly.
        val _tmpNextStatus: ExpenseStatus? = entity.nextStatus
        if (_tmpNextStatus == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, dao.__ExpenseStatus_enumToString(_tmpNextStatus))
        }
        statement.bindLong(7, entity.accountId)
        val _tmpPayeeId: String? = entity.payeeId
        if (_tmpPayeeId == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, _tmpPayeeId)
        }
        statement.bindString(9, entity.payeeName)
        val _tmpPaymentMethodId: Long? = entity.paymentMethodId
        if (_tmpPaymentMethodId == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, _tmpPaymentMethodId)
        }
        val _tmpAdvancedPayment: Boolean? = entity.advancedPayment
        // A nullable Boolean is stored in three states: true gives 1, false gives 0 and null gives
        // SQL NULL. For example, advancedPayment = false binds 0L at index 11.
        val _tmp_1: Int? = if (_tmpAdvancedPayment == null) null else if (_tmpAdvancedPayment) 1 else 0
        if (_tmp_1 == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, _tmp_1.toLong())
        }
        val _tmpDistribution: Boolean? = entity.distribution
        val _tmp_2: Int? = if (_tmpDistribution == null) null else if (_tmpDistribution) 1 else 0
        if (_tmp_2 == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, _tmp_2.toLong())
        }
        val _tmpReferenceNumber: String? = entity.referenceNumber
        if (_tmpReferenceNumber == null) {
            statement.bindNull(13)
        } else {
            statement.bindString(13, _tmpReferenceNumber)
        }
        val _tmpPurpose: String? = entity.purpose
        if (_tmpPurpose == null) {
            statement.bindNull(14)
        } else {
            statement.bindString(14, _tmpPurpose)
        }
        // receiptCount is taken from the entity as given and bound as an integer; it is not
        // computed here from ExpenseReceipt rows.
        statement.bindLong(15, entity.receiptCount.toLong())
        val _tmpApprovedDate: LocalDate? = entity.approvedDate
        // Local dates are converted through DateTimeConverters itself, while month and postTime
        // use the DAO's converter instance; a null result binds NULL.
        val _tmp_3: String? = DateTimeConverters.fromLocalDateToString(_tmpApprovedDate)
        if (_tmp_3 == null) {
            statement.bindNull(16)
        } else {
            statement.bindString(16, _tmp_3)
        }
        val _tmpSubmittedDate: LocalDate? = entity.submittedDate
        val _tmp_4: String? = DateTimeConverters.fromLocalDateToString(_tmpSubmittedDate)
        if (_tmp_4 == null) {
            statement.bindNull(17)
        } else {
            statement.bindString(17, _tmp_4)
        }
        val _tmpRejectionReason: String? = entity.rejectionReason
        if (_tmpRejectionReason == null) {
            statement.bindNull(18)
        } else {
            statement.bindString(18, _tmpRejectionReason)
        }
        val _tmpWorkerId: String? = entity.workerId
        if (_tmpWorkerId == null) {
            statement.bindNull(19)
        } else {
            statement.bindString(19, _tmpWorkerId)
        }
        val _tmpError: String? = entity.error
        if (_tmpError == null) {
            statement.bindNull(20)
        } else {
            statement.bindString(20, _tmpError)
        }
        // deleted is a non-null Boolean, so this column is always 0 or 1.
        // MarkExpenseDeletedStatement later sets it to 1, and ResetExpenseStatement sets it back
        // to 0.
        val _tmp_5: Int = if (entity.deleted) 1 else 0
        statement.bindLong(21, _tmp_5.toLong())
        val _tmpHash: String? = entity.hash
        if (_tmpHash == null) {
            statement.bindNull(22)
        } else {
            statement.bindString(22, _tmpHash)
        }
        val _tmpPostTime: Instant? = entity.postTime
        // postTime becomes a Long through the DAO's converter, and a null converter result binds
        // NULL at index 23.
        val _tmp_6: Long? = dao.__dateTimeConverters.fromInstantToLong(_tmpPostTime)
        if (_tmp_6 == null) {
            statement.bindNull(23)
        } else {
            statement.bindLong(23, _tmp_6)
        }
        // The approver object is flattened into approver_uuid, approver_mrn and approver_name at
        // indexes 24 to 26.
        val _tmpApprover: ExpenseApprover? = entity.approver
        if (_tmpApprover != null) {
            val _tmpUuid: String? = _tmpApprover.uuid
            if (_tmpUuid == null) {
                statement.bindNull(24)
            } else {
                statement.bindString(24, _tmpUuid)
            }
            val _tmpMrn: String? = _tmpApprover.mrn
            if (_tmpMrn == null) {
                statement.bindNull(25)
            } else {
                statement.bindString(25, _tmpMrn)
            }
            // name is bound without a null check, so a NULL approver_name comes only from a
            // missing approver.
            statement.bindString(26, _tmpApprover.name)
        } else {
            // All three approver placeholders are bound to NULL, so the written row carries no
            // approver at all.
            statement.bindNull(24)
            statement.bindNull(25)
            statement.bindNull(26)
        }
        // The submitter reuses the ExpenseApprover type and is flattened the same way into indexes
        // 27 to 29, with all three bound to NULL when it is absent.
        val _tmpSubmitter: ExpenseApprover? = entity.submitter
        if (_tmpSubmitter != null) {
            val _tmpUuid_1: String? = _tmpSubmitter.uuid
            if (_tmpUuid_1 == null) {
                statement.bindNull(27)
            } else {
                statement.bindString(27, _tmpUuid_1)
            }
            val _tmpMrn_1: String? = _tmpSubmitter.mrn
            if (_tmpMrn_1 == null) {
                statement.bindNull(28)
            } else {
                statement.bindString(28, _tmpMrn_1)
            }
            statement.bindString(29, _tmpSubmitter.name)
        } else {
            statement.bindNull(27)
            statement.bindNull(28)
            statement.bindNull(29)
        }
    }
}
