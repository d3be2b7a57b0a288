/*
 * Turns refresh requests into a loading flag for the expenses screens. onRefresh signals
 * refreshFlow and asks the repository to retry sending expenses. isRefreshingFlow reacts to each
 * nonzero refresh value by collecting the repository's refreshExpenses stream and mapping each
 * emission to its isLoading state, starting at false.
 */
package org.valnoria.ldstools.ux.finance.expenses

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository
import org.valnoria.mobile.ext.isLoading
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.flow.RefreshFlow

@HiltViewModel
class RefreshExpensesViewModel @Inject constructor(
    private val expenseRepository: ExpenseRepository,
) : ViewModel() {

    private val refreshFlow = RefreshFlow()
    fun onRefresh() {
        refreshFlow.refresh()
        expenseRepository.retrySendingExpensesAsync()
    }

    /**
     * transformLatest cancels the collection of an earlier refreshExpenses stream when a newer
     * refresh arrives, so only the latest refresh drives the flag.
     */
    private val isRefreshingFlow: StateFlow<Boolean> = refreshFlow
        // a value of 0 means no refresh has been requested yet
        .filter { it != 0 }
        .transformLatest { emitAll(expenseRepository.refreshExpenses()) }
        .mapLatest { it.isLoading }
        .stateInDefault(viewModelScope, false)

    fun isRefreshingFlow(): StateFlow<Boolean> = isRefreshingFlow
}
