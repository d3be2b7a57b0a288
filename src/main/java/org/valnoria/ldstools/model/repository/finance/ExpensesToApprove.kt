/*
 * Groups expense summaries awaiting action into four lists: to approve, requests, to print and
 * drafts.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.domain.finance.expense.ExpenseToApproveSummary

data class ExpensesToApprove(
    val toApprove: List<ExpenseToApproveSummary>,
    val requests: List<ExpenseToApproveSummary>,
    val toPrint: List<ExpenseToApproveSummary>,
    val drafts: List<ExpenseToApproveSummary>,
)
