/*
 * Returns one Expense row to an unsubmitted state. It clears status, next status, approval and
 * submission details, error, worker id and post time, and it sets deleted back to 0.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class ResetExpenseStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    /**
     * Only two values are bound: the rejection reason first, then the id. Binding null as the
     * reason clears that column along with the rest.
     */
    override fun createQuery(): String =
        """
            UPDATE Expense
            SET status          = NULL,
                nextStatus      = NULL,
                approvedDate    = NULL,
                approver_mrn    = NULL,
                approver_name   = NULL,
                approver_uuid   = NULL,
                submittedDate   = NULL,
                submitter_mrn   = NULL,
                submitter_name  = NULL,
                submitter_uuid  = NULL,
                error           = NULL,
                workerId        = NULL,
                deleted         = 0,
                rejectionReason = ?,
                postTime        = NULL
            WHERE id = ?
        """
}
