/*
 * Records an approval on one Expense by setting the next status, approval date, approver name and
 * uuid, worker id and post time, and by clearing any error.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateExpenseApprovedStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    /**
     * Six values bind in the listed order and the id binds seventh; approver_mrn is not touched
     * and keeps its old value.
     */
    override fun createQuery(): String =
        """
            UPDATE Expense SET 
                nextStatus = ?, 
                approvedDate = ?, 
                approver_name = ?, 
                approver_uuid = ?, 
                workerId = ?, 
                error = NULL,
                postTime = ?
            WHERE id = ?
        """
}
