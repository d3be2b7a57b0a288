/*
 * Assembles the all-temples list state from TempleRepository flows. The search text feeds a
 * debounced query whose Store responses drive the loading flag, and only the data responses drive
 * the list with its letter headers. The refresh call writes the same loading flag. The assigned
 * temple and the selected unit are separate StateFlows. All of them are started in the caller's
 * scope, so each call builds new flows and launches a new refresh there.
 */
package org.valnoria.ldstools.ux.temple.list

import com.dropbox.android.external.store4.StoreResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.analytics.TempleAnalytics
import org.valnoria.ldstools.database.temple.name.TempleName
import org.valnoria.ldstools.model.repository.temple.TempleRepository
import org.valnoria.ldstools.util.ext.debounceSearchText
import org.valnoria.ldstools.ux.temple.TemplePages
import org.valnoria.mobile.ext.collectRefreshFlow
import org.valnoria.mobile.ext.insertSeparators
import org.valnoria.mobile.ext.isLoadingFromFetcher
import org.valnoria.mobile.ext.stateInDefault

/**
 * Builds the all-temples list state: the searchable list with a letter header before each group,
 * the user's own temple and the selected unit. The flows live as long as the given scope.
 */
class AllTemplesListUseCase @Inject constructor(
    private val templeRepository: TempleRepository,
    private val analytics: Analytics,
) {

    /**
     * Being an operator, this lets callers write useCase(scope, ...). The selected unit is exposed
     * as a StateFlow that reads 0L until templeUnitNumberFlow first emits.
     */
    operator fun invoke(
        scope: CoroutineScope,
        initialPage: TemplePages,
        onTempleClicked: (Long) -> Unit,
        templeUnitNumberFlow: Flow<Long>,
    ): AllTemplesUiState {
        // The empty string is the first value handed to debounceSearchText, so the first query
        // runs with an empty filter.
        val searchTextFlow = MutableStateFlow("")
        // Two places write this flag: every list response and every refresh response. Whichever
        // emits last decides what it shows.
        val isLoadingFlow = MutableStateFlow(false)

        // Loading follows every response; only data responses replace the list.
        val templesFlow = searchTextFlow
            .debounceSearchText()
            .flatMapLatest { filter -> templeRepository.getTemplesList(filter) }
            .onEach { isLoadingFlow.value = it.isLoadingFromFetcher() }
            .filterIsInstance<StoreResponse.Data<List<TempleName>>>()
            .mapLatest { response ->
                response.value.map { TempleUiModel.Temple(it) }.insertSeparators<TempleUiModel.Temple, TempleUiModel> { before, after ->
                    // A header goes before the first temple and wherever the first letter changes.
                    when {
                        // A null after marks the end of the list, where no separator follows. For
                        // headerText values A, A, B the list becomes Header(A), t1, t2, Header(B),
                        // t3.
                        after == null -> null
                        // A null before marks the start of the list, so the first temple always
                        // gets a header. If this lambda is called with both values null, the first
                        // branch has already returned null.
                        before == null || before.headerText != after.headerText -> TempleUiModel.Header(after.headerText)
                        else -> null
                    }
                }
            }
            .stateInDefault(scope, emptyList())

        // The first assigned temple, or null when none is assigned or its name is not stored.
        val myTempleFlow = templeRepository.getFirstAssignedTempleFlow()
            .flatMapLatest { unitNumber ->
                unitNumber?.let {
                    // flatMapLatest cancels the previous temple's name flow when the assigned unit
                    // changes, so an earlier temple's name is not emitted after the switch.
                    templeRepository.getTempleNameFlow(unitNumber).mapLatest { name -> name?.let { TempleName(unitNumber, it) } }
                } ?: flowOf(null)
            }
            .stateInDefault(scope, null)

        // This local function captures scope and isLoadingFlow, so the first load and refreshList
        // share one loading flag. Each call launches its own coroutine, so repeated pulls run
        // their refreshes concurrently.
        fun refresh(force: Boolean) {
            scope.launch {
                templeRepository.refreshTemplesList(force).collectRefreshFlow { isLoadingFlow.value = it.isLoadingFromFetcher() }
            }
        }

        // The first load may use the cache; a pull to refresh forces a fetch.
        refresh(false)

        // searchTextFlow and isLoadingFlow are handed out read-only through asStateFlow, so only
        // the lambdas built here can change them. initialPageFlow wraps the page's fixed ordinal
        // as a StateFlow.
        return AllTemplesUiState(
            templesFlow = templesFlow,
            searchTextFlow = searchTextFlow.asStateFlow(),
            isLoadingFlow = isLoadingFlow.asStateFlow(),
            selectedUnitNumberFlow = templeUnitNumberFlow.stateInDefault(scope, 0L),
            myTempleFlow = myTempleFlow,
            initialPageFlow = MutableStateFlow(initialPage.ordinal).asStateFlow(),
            onTempleClicked = { onTempleClicked(it.unitNumber) },
            refreshList = { refresh(true) },
            onSearchTextChanged = { filter ->
                searchTextFlow.value = filter
                // Short prefixes are not logged, so each early keystroke is not reported.
                if (filter.length >= MIN_FILTER_SIZE) {
                    // Logging uses the raw text before the debounce. Typing "abcd" logs twice, at
                    // three and four characters, and deleting back past three characters logs
                    // again.
                    analytics.logEvent(TempleAnalytics.TempleSearch.EVENT, TempleAnalytics.TempleSearch.getParams(filter))
                }
            },
        )
    }

    companion object {
        /**
         * This is compared with String.length, which counts UTF-16 chars.
         */
        const val MIN_FILTER_SIZE = 3
    }
}
