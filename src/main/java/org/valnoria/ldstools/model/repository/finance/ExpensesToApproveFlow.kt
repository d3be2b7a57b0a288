/*
 * Streams the expenses awaiting approval for one unit into the collector and re-emits them as the
 * database query changes. A triple supplies the expand-all flag, the expanded department names and
 * the unit number. A blank search text selects the listing query; any other text selects a LIKE
 * search.
 */
package org.valnoria.ldstools.model.repository.finance

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.database.finance.expense.ExpenseLocalWithItemSummariesAndApprovalCount

internal suspend fun FlowCollector<List<ExpenseLocalWithItemSummariesAndApprovalCount>>.emitExpensesToApprove(
    repository: ExpenseRepository,
    searchText: String,
    triple: Triple<Boolean, List<String>, Number>,
) {
    val (departmentAllExpanded, departmentsExpanded, unitNumberNum) = triple
    val unitNumber = unitNumberNum.toLong()

    // With the expand-all flag set, the collapsed list is empty. Otherwise it is the same list as
    // the expanded departments.
    val collapsedDepartments = when (departmentAllExpanded) {
        true -> emptyList()
        false -> departmentsExpanded
    }

    val financeDatabase: FinanceDatabase = repository.financeDatabaseWrapper.database
    val expenseDao = financeDatabase.expenseDao()

    val flow = if (searchText.isBlank()) {
        expenseDao.findExpenseSummariesToApproveFlow(
            unitNumber = unitNumber,
            departmentsExpanded = departmentsExpanded,
            departmentsCollapsed = collapsedDepartments,
        )
    } else {
        // Digits alone drive the number pattern, so "#0042" searches numbers for "0042". Text
        // without digits searches with itself.
        val digitsOnly = searchText.filter { it.isDigit() }
            .takeIf { it.isNotBlank() }
            ?: searchText
        expenseDao.searchExpenseSummariesToApproveFlow(
            unitNumber = unitNumber,
            departmentsExpanded = departmentsExpanded,
            departmentsCollapsed = collapsedDepartments,
            searchText = "%$searchText%",
            searchNumbersText = "%$digitsOnly%",
        )
    }

    // Suspends for as long as the query flow is being collected.
    emitAll(flow)
}
