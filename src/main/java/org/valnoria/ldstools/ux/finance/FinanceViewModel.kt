/*
 * Drives the finance screen by exposing one FinanceUiState built from three state flows (a refresh
 * indicator, the finance entries the user may open, and the finance maintenance flag) plus click
 * and refresh callbacks. Refresh requests pass through a RefreshFlow into the repository refresh.
 * The entry list is rebuilt whenever feature access or the expense maintenance flag changes.
 * Clicks navigate through the delegated ViewModelNav.
 */
package org.valnoria.ldstools.ux.finance

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.model.repository.finance.FinanceRepository
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.finance.expenses.ExpensesRoute
import org.valnoria.ldstools.ux.paymentrequest.list.PaymentRequestsListRoute
import org.valnoria.mobile.ext.isLoading
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.flow.RefreshFlow
import javax.inject.Inject

@HiltViewModel
class FinanceViewModel @Inject constructor(
    private val financeRepository: FinanceRepository,
    private val toolsConfig: ToolsConfig,
    featureRepository: FeatureRepository,
    analytics: Analytics,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    private val refreshFinances = RefreshFlow()

    /**
     * Skips the value 0. transformLatest cancels a running repository refresh when a newer request
     * arrives, and each result is reduced to a loading boolean. The indicator starts as false.
     */
    private val refreshingFlow = refreshFinances
        .filter { it != 0 }
        .transformLatest { emitAll(financeRepository.refreshFinances()) }
        .mapLatest { it.isLoading() }
        .stateInDefault(viewModelScope, false)

    private val entriesFlow = combine(
        featureRepository.getAccessFlow(FeatureType.finances),
        toolsConfig.expenseMaintenanceFlow
    ) { features, expensesMaintenanceMode ->
        buildList {
            // Expenses needs either expense feature and no expense maintenance; for example,
            // holding only RECORD_FINANCES while expense maintenance is on yields no EXPENSES
            // entry.
            if ((features.contains(FeatureType.FINANCES_EXPENSES) || features.contains(FeatureType.RECORD_FINANCES)) && !expensesMaintenanceMode)
                add(UiModel.ListEntry(FinanceEntry.EXPENSES))
            // Payment requests ignore the expense maintenance flag entirely.
            if (features.contains(FeatureType.FINANCES_REIMBURSEMENTS) || features.contains(FeatureType.RECORD_PAYMENT_REQUEST))
                add(UiModel.ListEntry(FinanceEntry.PAYMENT_REQUESTS))
        }
    }.stateInDefault(viewModelScope, emptyList())

    /**
     * Starts as null until the config flow emits; refreshFinances treats null the same as false.
     */
    private val financeMaintenanceModeFlow = toolsConfig.financeMaintenanceFlow
        .stateInDefault(viewModelScope, null)

    val uiState = FinanceUiState(
        maintenanceModeFlow = financeMaintenanceModeFlow,
        refreshingFlow = refreshingFlow,
        entriesFlow = entriesFlow,
        onEntryClick = ::onEntryClicked,
        onRefresh = ::refreshFinances,
    )

    init {
        analytics.logScreen("Finances")
    }

    private fun onEntryClicked(listEntry: UiModel.ListEntry?) {
        // A null entry is ignored, so no navigation happens.
        listEntry ?: return
        when (listEntry.entry) {
            FinanceEntry.PAYMENT_REQUESTS -> navigate(PaymentRequestsListRoute.createRoute())
            FinanceEntry.EXPENSES -> navigate(ExpensesRoute.createRoute())
            else -> {}
        }
    }

    private fun refreshFinances() {
        // While finance maintenance is on, a pull-to-refresh only rechecks maintenance status and
        // never triggers the repository refresh.
        if (financeMaintenanceModeFlow.value == true)
            toolsConfig.checkMaintenanceAsync()
        else
            refreshFinances.refresh()
    }

    enum class FinanceEntry(@StringRes val text: Int) {
        EXPENSES(R.string.expenses),
        PAYMENT_REQUESTS(R.string.payment_requests),
    }

    sealed class UiModel {
        class Header(@StringRes val text: Int) : UiModel()
        class ListEntry(val entry: FinanceEntry) : UiModel()
    }

}
