/*
 * Chooses which church units can receive a new expense and sends them into the caller's collector.
 * A null expense, or a unit whose parent status is unknown, gives a single empty list. A parent
 * unit streams its child units, and any other unit streams itself as a one-element list.
 */
package org.valnoria.ldstools.model.repository.finance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.database.finance.entities.expense.Expense
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

/**
 * Builds the recipient-units flow and suspends to call [FlowCollector.emitAll].
 * All repository state is passed as plain parameters so this class has no stored references.
 */
internal object RecipientUnitsFlowEmitter {
    suspend fun emit(
        repository: ExpenseRepository,
        collector: FlowCollector<List<ChurchUnit>>,
        newExpense: Expense?,
    ) {
        val flow: Flow<List<ChurchUnit>> = if (newExpense == null) {
            flowOf(emptyList())
        } else {
            val memberDb = repository.memberDatabaseWrapper.database
            val reportUnitNumber = newExpense.unitNumber
            // This is read once per call, so the choice of flow is fixed for this emission even if
            // the unit's parent status changes later.
            val isParent = memberDb.churchUnitDao().isParentUnit(reportUnitNumber)
            if (isParent != null) {
                if (isParent) {
                    memberDb.churchUnitDao().findAllChildUnitsByParentNumberFlow(reportUnitNumber)
                } else {
                    // mapLatest turns a missing unit (null) into an empty list rather than a list
                    // holding null.
                    memberDb.churchUnitDao()
                        .findByUnitNumberFlow(reportUnitNumber)
                        .mapLatest { ChurchUnitListMapper.toList(it) }
                }
            } else {
                flowOf(emptyList())
            }
        }
        // emitAll forwards every value of the chosen flow to the collector, suspending this call
        // while it collects.
        collector.emitAll(flow)
    }
}
