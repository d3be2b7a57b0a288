/*
 * Builds the screen state for the assigned ministering list of one ministering type. Search text
 * is debounced, and each new value switches to the repository's assigned flow for that type and
 * search. Every response updates the loading flag, but only data responses become records, which
 * are then grouped under headers and held as a state flow in the caller's scope. The refresh and
 * search callbacks write to the same loading and search flows that drive this pipeline.
 */
package org.valnoria.ldstools.ux.ministering.assigned

import com.dropbox.android.external.store4.StoreResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.entities.ministeringassignment.MinisteringAssignedData
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository
import org.valnoria.ldstools.util.ext.debounceSearchText
import org.valnoria.ldstools.ux.ministering.assigned.DisplayRecords.Header
import org.valnoria.ldstools.ux.ministering.assigned.DisplayRecords.Record
import org.valnoria.mobile.ext.collectRefreshFlow
import org.valnoria.mobile.ext.insertSeparators
import org.valnoria.mobile.ext.isLoadingFromFetcher
import org.valnoria.mobile.ext.stateInDefault

@FlowPreview
@ExperimentalCoroutinesApi
class MinisteringAssignedUseCase @Inject constructor(private val ministeringRepository: MinisteringRepository) {

    /**
     * Each call creates its own search and loading flows, so separate calls never share search or
     * refresh state.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        type: MinisteringType,
        updateSelectedHousehold: (Record) -> Unit,
    ): MinisteringAssignedUiState {

        // Written both by the record pipeline and by refreshData, so the last response from either
        // one decides the flag.
        val isLoading = MutableStateFlow(false)
        val search = MutableStateFlow("")

        // flatMapLatest cancels the previous query's flow when newer search text arrives; onEach
        // comes before the filter so non-data responses still update loading.
        val recordsFlow: StateFlow<List<DisplayRecords>> = search
            .debounceSearchText()
            .flatMapLatest { search ->
                ministeringRepository.getAssigned(type, search)
            }
            .onEach { response ->
                isLoading.value = response.isLoadingFromFetcher()
            }
            .filterIsInstance<StoreResponse.Data<MinisteringAssignedData>>()
            .mapLatest { response ->
                response.value.entries.map { Record(it) }
            }
            .mapLatest {
                // a header goes before the first record and wherever the header text changes
                it.insertSeparators { before, after ->
                    if (after == null) {
                        // Reaching the end of the list never adds a trailing header.
                        null
                    } else if (before == null) {
                        Header(after.headerText)
                    } else if (after.headerText != before.headerText) {
                        // For header texts A, A, B this yields Header A, record, record, Header B,
                        // record.
                        Header(after.headerText)
                    } else {
                        null
                    }
                }
            }
            .stateInDefault(coroutineScope, emptyList())

        return MinisteringAssignedUiState(
            assignedFlow = recordsFlow,
            searchTextFlow = search.asStateFlow(),
            isRefreshingFlow = isLoading,
            onEntryClicked = updateSelectedHousehold,
            refreshData = {
                coroutineScope.launch {
                    // Runs in the caller's scope, so the refresh is cancelled along with that
                    // scope.
                    ministeringRepository.refreshAssigned(type, force = true).collectRefreshFlow { refresh ->
                        isLoading.value = refresh.isLoadingFromFetcher()
                    }
                }
            },
            onSearchTextChanged = { search.value = it },
        )

    }

}
