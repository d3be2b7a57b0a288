/*
 * Splits a flat list of expense-to-approve summaries into four buckets in a single grouping pass,
 * chosen by expense type first and status second.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.database.finance.expense.ExpenseToApproveSummaryImpl

/**
 * Purely synchronous utility — groups a flat list of [ExpenseToApproveSummaryImpl] into the
 * four [ExpensesToApprove] buckets.  No I/O, no `suspend`.
 */
internal object ExpensesToApproveGrouper {
    fun group(expensesToApprove: List<ExpenseToApproveSummaryImpl>): ExpensesToApprove {
        val groups = expensesToApprove.groupBy {
            // The order of these checks matters: a reimbursement request always goes to requests,
            // even if its status is PENDING_PRINT or null, so status only decides the bucket for
            // other types.
            when {
                it.type == ExpenseType.REIMBURSEMENT_REQUEST -> 1
                it.status == ExpenseStatus.PENDING_PRINT -> 3
                // Any other non-null status goes to toApprove, and a null status goes to drafts.
                it.status != null -> 0
                else -> 2
            }
        }
        // A bucket with no matching expenses gives no key in groups, so it falls back to an empty
        // list; each bucket keeps the input order.
        return ExpensesToApprove(
            toApprove = groups[0] ?: emptyList(),
            requests = groups[1] ?: emptyList(),
            toPrint = groups[3] ?: emptyList(),
            drafts = groups[2] ?: emptyList(),
        )
    }
}
