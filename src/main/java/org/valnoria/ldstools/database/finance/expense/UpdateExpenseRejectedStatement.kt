/*
 * Records a rejection on one Expense by setting the next status, approval date, approver name and
 * uuid, rejection reason, worker id and post time, and by clearing error.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateExpenseRejectedStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    /**
     * Seven values bind in the listed order before the id, which is the eighth placeholder;
     * approver_mrn is left unchanged.
     */
    override fun createQuery(): String =
        """
            UPDATE Expense
            SET nextStatus      = ?,
                approvedDate    = ?,
                approver_name   = ?,
                approver_uuid   = ?,
                rejectionReason = ?,
                workerId        = ?,
                error           = NULL,
                postTime        = ?
            WHERE id = ?
        """
}
