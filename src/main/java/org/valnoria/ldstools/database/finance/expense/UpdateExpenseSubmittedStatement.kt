/*
 * Records a submission on one Expense by setting the next status, submitted date, submitter name
 * and uuid, worker id and post time, and by clearing error.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateExpenseSubmittedStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    /**
     * submitter_mrn is always set to NULL here rather than bound; six values bind in order and the
     * id binds seventh.
     */
    override fun createQuery(): String =
        """
            UPDATE Expense SET 
                nextStatus = ?, 
                submittedDate = ?, 
                submitter_mrn = NULL, 
                submitter_name = ?, 
                submitter_uuid = ?,
                workerId = ?, error = NULL, 
                postTime = ? 
            WHERE id = ?
        """
}
