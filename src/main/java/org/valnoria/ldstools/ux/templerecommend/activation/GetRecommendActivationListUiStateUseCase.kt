/*
 * Builds the state for a screen with two temple recommend lists, those awaiting activation and
 * those already activated, both read from the recommend store and narrowed by one shared search
 * text. Each store response sets that list's refreshing flag, and its data, when present, is
 * mapped to entry models that carry a profile image request and localized supporting text. A
 * refresh collects the store's fresh-activations flow in the caller's scope and drives both flags
 * until a response that is not loading arrives. The lists are shared through stateInDefault in
 * that same scope, starting from empty lists.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.core.common.date.toYearMonth
import org.valnoria.ldstools.core.data.stringId
import org.valnoria.ldstools.core.member.temple.recommend.activation.TempleRecommendActivationIndividual
import org.valnoria.ldstools.domain.member.GetIndividualProfileImageRequestBuilderUseCase
import org.valnoria.ldstools.repo.temple.store.TempleRecommendStore
import org.valnoria.ldstools.ux.templerecommend.activation.TempleRecommendActivationListUiState.RecommendActivationListUiState
import org.valnoria.mobile.ext.stateInDefault
import javax.inject.Inject
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * Holds no state of its own, so each invoke creates new search and refresh flows that are
 * independent of earlier calls.
 */
class GetRecommendActivationListUiStateUseCase @Inject constructor(
    private val templeRecommendStore: TempleRecommendStore,
    private val getIndividualProfileImageRequestBuilderUseCase: GetIndividualProfileImageRequestBuilderUseCase,
) {

    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(
        parentCoroutineScope: CoroutineScope,
        selected: StateFlow<RecommendSelection?>,
        onRecommendSelected: (RecommendSelection) -> Unit,
        showWardList: () -> Unit,
    ): RecommendActivationListUiState {
        val viewModelScope = parentCoroutineScope
        // The search text filters both lists by name.
        val filterFlow = MutableStateFlow("")
        // Each flag has two writers: its list pipeline's onEach and the refresh callback, so
        // whichever writes last decides what is shown.
        val awaitingRefreshingFlow = MutableStateFlow(false)
        val activatedRefreshingFlow = MutableStateFlow(false)

        // flatMapLatest cancels the previous store subscription on every new search text. Typing
        // "Jo" then "Joh" drops the "Jo" query and subscribes with "Joh".
        val awaitingActivationsFlow = filterFlow
            .flatMapLatest { templeRecommendStore.getAwaitingActivationsFlow(it) }
            .onEach { awaitingRefreshingFlow.value = it.isLoading() }
            .map { it.dataOrNull() }
            .map { list -> list?.map { individual -> mapToEntryUiModel(individual) } }

        val activatedFlow = filterFlow
            .flatMapLatest { templeRecommendStore.getActivatedFlow(it) }
            .onEach { activatedRefreshingFlow.value = it.isLoading() }
            .map { it.dataOrNull() }
            .map { list -> list?.map { individual -> mapToEntryUiModel(individual) } }

        // A loading response carries no list; the last list stays shown until new data arrives.
        return RecommendActivationListUiState(
            awaitingActivationFlow = awaitingActivationsFlow.filterNotNull().stateInDefault(viewModelScope, emptyList()),
            awaitingRefreshingFlow = awaitingRefreshingFlow,
            activatedFlow = activatedFlow.filterNotNull().stateInDefault(viewModelScope, emptyList()),
            activatedRefreshingFlow = activatedRefreshingFlow,
            selectedIndividualUuidFlow = selected,
            searchTextFlow = filterFlow,
            onClick = onRecommendSelected,
            onSearchTextChanged = { filterFlow.value = it },
            onRefresh = {
                // a refresh reloads both lists, so both loading states follow it
                onRefresh(viewModelScope) { loading ->
                    awaitingRefreshingFlow.value = loading
                    activatedRefreshingFlow.value = loading
                }
            },
            onFabClicked = showWardList,
        )
    }

    private fun onRefresh(
        viewModelScope: CoroutineScope,
        setLoading: (loading: Boolean) -> Unit,
    ) {
        // The refresh is tied to the caller's scope and stops when that scope is cancelled. Each
        // tap launches its own collection.
        viewModelScope.launch {
            // setLoading gets true for a Loading response and false for any other, so both flags
            // end false once collection stops.
            templeRecommendStore.freshActivationsFlow()
                .collectRefreshFlow { result -> setLoading(result?.isLoading() == true) }
        }
    }

    private suspend fun mapToEntryUiModel(
        individual: TempleRecommendActivationIndividual,
    ): ActivateEntryUiModel {

        // Only the first builder emitted is used, or null if the flow ends empty. Individuals are
        // mapped one after another, so each list waits on every lookup.
        val profileImageRequestBuilder = getIndividualProfileImageRequestBuilderUseCase(
            individualUuid = individual.uuid.value,
            unitNumber = individual.unitNumber.value,
        )
            .firstOrNull()

        return ActivateEntryUiModel(
            uuid = individual.uuid,
            unitNumber = individual.unitNumber,
            name = individual.displayName,
            recommendNumber = individual.recommendNumber,
            imageRequestBuilder = profileImageRequestBuilder,
            supportingText = { context ->
                remember(context) {
                    // Keyed on context, the text is rebuilt only when the context changes.
                    buildString {
                        val sex = individual.sex
                        val age = individual.calculateAge()
                        when {
                            // With sex and age, one calling_hyphen line holds both. With just one
                            // of them, that value stands alone, and with neither the line is
                            // skipped.
                            sex != null && age != null -> appendLine(
                                context.getString(R.string.calling_hyphen, context.getString(sex.stringId()), age.toString())
                            )

                            sex != null -> appendLine(context.getString(sex.stringId()))
                            age != null -> appendLine(age.toString())
                        }
                        // The issued date line is always present. The printed date and mobile
                        // lines are added only when they apply.
                        appendLine(context.getString(R.string.issued_date, DateUtil.formatFullMonthYear(context, individual.issuedDate.toYearMonth(), true)))
                        individual.printedDate?.let {
                            appendLine(context.getString(R.string.printed_date, DateUtil.formatDayEventDate(context, it)))
                        }
                        if (individual.mobile) {
                            appendLine(context.getString(R.string.mobile))
                        }
                    }.trim()
                }
            }
        )
    }
}

// Passes every response to checkLoadingState and stops at the first one that is no longer loading.
internal suspend fun <T> Flow<StoreReadResponse<T>>.collectRefreshFlow(
    checkLoadingState: suspend (storeResponse: StoreReadResponse<T>?) -> Unit
) {
    // onEach runs before firstOrNull tests the value, so the closing non-loading response also
    // reaches checkLoadingState. If the flow ends with only Loading responses, no false is ever
    // passed, and the flags stay true.
    onEach { storeResponse -> checkLoadingState(storeResponse) }
        .firstOrNull { storeResponse ->
            !storeResponse.isLoading()
        }
}

/**
 * Only Loading counts. Data, errors and any other response type count as finished.
 */
fun StoreReadResponse<*>.isLoading(): Boolean = this is StoreReadResponse.Loading
