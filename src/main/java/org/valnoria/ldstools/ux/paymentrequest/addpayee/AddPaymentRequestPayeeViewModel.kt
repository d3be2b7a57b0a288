/*
 * Drives the screen for choosing who receives a payment request: searching members, adding
 * oneself, or adding another payee. The search text and the current unit scope feed one paged
 * member list. That list is mapped to display rows and grouped under alphabetical headers before
 * it reaches the UI through uiState. Choosing a payee either updates the request whose id came
 * from the saved state or creates a new request in the saved unit, then navigates to that
 * request's route.
 */
package org.valnoria.ldstools.ux.paymentrequest.addpayee

import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.member.individual.QuickInfoWithCallings
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.finance.FinanceParticipantUnitSelectionUseCase
import org.valnoria.ldstools.model.repository.finance.PaymentRequestRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.ext.debounceSearchText
import org.valnoria.ldstools.ux.paymentrequest.PaymentRequestRoute
import org.valnoria.ldstools.ux.paymentrequest.addpayee.other.AddOtherPayeeRoute
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.delegate.savedState

@HiltViewModel
class AddPaymentRequestPayeeViewModel @Inject constructor(
    private val unitRepository: UnitRepository,
    private val individualRepository: IndividualRepository,
    private val paymentRequestRepository: PaymentRequestRepository,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    financeParticipantUnitSelectionUseCase: FinanceParticipantUnitSelectionUseCase,
    analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Set from each emission of the add-person unit flow, before unit numbers are derived from it.
     */
    private var churchUnit: ChurchUnit? = null

    /**
     * Required argument naming the unit the payment request belongs to; it is passed when a new
     * request is created and to the other-payee route.
     */
    private val requestUnitNumber: Long by savedStateHandle.requireSavedState("unitNumber")
    /**
     * Optional; when present, the chosen payee replaces the payee of this existing request,
     * otherwise a new request is created.
     */
    private val requestId: String? by savedStateHandle.savedState("requestId")

    private val searchTextFlow = MutableStateFlow("")

    // --------------------------------------------------------------------------------------------
    // People Paging
    // --------------------------------------------------------------------------------------------

    private val churchUnitsFlow = unitRepository.getAddPersonUnitFlow()
        .onEach { churchUnit = it }
        .mapLatest {
            // A null unit yields an empty list, and a non-stake unit searches only itself. A stake
            // unit searches its child units, which are looked up by the stake's number.
            if (it == null || !it.isStakeUnit) listOfNotNull(it?.unitNumber)
            else unitRepository.getChildUnitNumbersByParentUnitNumbers(listOf(it.unitNumber))
        }

    /**
     * Called once while uiState is built, so every later change to the search text or the unit
     * scope flows through this single pipeline; cachedIn keeps the loaded pages in viewModelScope
     * for repeated collection.
     */
    private fun getDirectoryListPagedDataFlow(): Flow<PagingData<UiModel>> {
        val searchTextFix = searchTextFlow.debounceSearchText()
        // Pairs the latest debounced query with the latest unit list, so a change to either one
        // cancels the running search through transformLatest and starts a new one.
        return combine(searchTextFix, churchUnitsFlow) { a, b -> a to b }
            .transformLatest { (query, units) ->
                emitAll(
                    individualRepository.searchIndividualsInUnitsPaging(units, query),
                )
            }
            .mapLatest { pagingData ->
                pagingData.map {
                    // Each row's photo reference is looked up for its individual while the page is
                    // being mapped.
                    UiModel.Individual(
                        uuid = it.individualUuid,
                        unitNumber = it.unitNumber,
                        displayName = it.displayName,
                        sortName = it.sortName,
                        subtitle = buildSubtitle(it),
                        photoRef = getIndividualPhotoRefUseCase(
                            unitNumber = it.unitNumber,
                            memberUuid = it.individualUuid,
                        ),
                    )
                }
            }
            .mapLatest { pagingData ->
                pagingData.insertSeparators { a: UiModel.Individual?, b: UiModel.Individual? ->
                    if (b == null) {
                        // No separator is added after the last row.
                        null
                    } else if (a == null) {
                        // The first row always gets a header.
                        UiModel.Header(b.headerText)
                    } else if (a.headerText != b.headerText) {
                        // Example: the sort names Adams, Allen and Baker give header A before
                        // Adams, nothing between Adams and Allen, and header B before Baker.
                        UiModel.Header(b.headerText)
                    } else {
                        null
                    }
                }
            }
            .cachedIn(viewModelScope)
            .flowOn(Dispatchers.IO)
    }

    /**
     * Both chips start with both flags false. Their labels are resolved from string resources at
     * composition time, because stringResource can only be called from composable code.
     */
    private val chipsFlow = MutableStateFlow(
        listOf(
            FilterChipState(
                false,
                false,
                { stringResource(R.string.add_myself) },
                onClick = this::addMyselfClicked,
            ),
            FilterChipState(
                false,
                false,
                { stringResource(R.string.add_other_payee) },
                onClick = this::addOtherPayeeClicked,
            )
        )
    )

    val uiState = AddPayeeUiState(
        searchTextFlow = searchTextFlow.asStateFlow(),
        directoryListFlow = getDirectoryListPagedDataFlow(),
        chipsFlow = chipsFlow.asStateFlow(),
        onSearchTextChanged = { searchTextFlow.value = it },
        onPayeeClick = this::onIndividualClicked,
    )

    val unitSelectionUiState = financeParticipantUnitSelectionUseCase(viewModelScope)

    init {
        analytics.logScreen("Payment Requests - Add Payee")
    }

    private fun addMyselfClicked() {
        viewModelScope.launch {
            // A null proxy answer is treated as not a proxy unit.
            val isProxy = unitRepository.isProxyUnit(requestUnitNumber) ?: false
            // If no self record is found, nothing happens and the user stays on this screen.
            individualRepository.getSelf(isProxy)?.let { self ->
                val id = requestId
                val paymentId = if (id != null) {
                    paymentRequestRepository.updatePayee(id, self.uuid, self.unitNumber)
                } else {
                    paymentRequestRepository.createNewRequest(self.uuid, self.unitNumber, requestUnitNumber)
                }
                // A null id from the repository means no navigation; otherwise the app navigates
                // to the saved request, passing true.
                paymentId?.let {
                    navigate(PaymentRequestRoute.createRoute(requestId = it), true)
                }
            }
        }
    }

    private fun addOtherPayeeClicked() {
        // Forwards the request's unit and optional id, so the other-payee screen can create or
        // update the request under the same rule.
        navigate(AddOtherPayeeRoute.createRoute(requestUnitNumber, requestId))
    }

    /**
     * Follows the same create-or-update rule as adding oneself, but uses the tapped row's uuid and
     * unit number.
     */
    private fun onIndividualClicked(individual: UiModel.Individual) {
        viewModelScope.launch {
            val id = requestId
            val paymentId = if (id != null) {
                paymentRequestRepository.updatePayee(id, individual.uuid, individual.unitNumber)
            } else {
                paymentRequestRepository.createNewRequest(individual.uuid, individual.unitNumber, requestUnitNumber)
            }
            paymentId?.let {
                navigate(PaymentRequestRoute.createRoute(requestId = it), true)
            }
        }
    }

    /**
     * Example: a member with the callings Clerk and Audit gets the unit display name, a newline,
     * then "Audit, Clerk". With no callings, trim removes the trailing newline.
     */
    private fun buildSubtitle(quickInfo: QuickInfoWithCallings) = buildString {
        append(ChurchUnit.getDisplayName(quickInfo.unitName))
        append('\n')
        // callings are stored as one string separated by the ASCII record separator
        quickInfo.callings?.let {
            it.split("\u001e")
                .sorted()
                .joinToString(separator = ", ")
                .let { joined -> append(joined) }
        }
    }.trim()

    /**
     * headerText is the grouping key that insertSeparators compares; a Header carries its letter
     * in the same field.
     */
    sealed class UiModel(val headerText: String) {
        class Header(header: String) : UiModel(header)
        data class Individual(
            val uuid: String,
            val unitNumber: Long,
            val displayName: String,
            val sortName: String,
            val subtitle: String,
            val photoRef: Any?,
        ) : UiModel(getHeaderText(sortName))
    }

    companion object {
        /**
         * Uppercases the first character of the sort name using the default locale; an empty sort
         * name gives an empty header.
         */
        private fun getHeaderText(name: String) = name.firstOrNull()
            ?.toString()
            ?.uppercase(Locale.getDefault())
            .orEmpty()
    }
}
