/*
 * Builds the UI state for a screen listing unassigned ministering entries of one type. The invoke
 * operator feeds debounced search text into the repository's unassigned query, turns each data
 * response into records with section headers, and derives overflow menu items from the current
 * list. Responses from both the query and an explicit refresh write one shared refreshing flag.
 * The list and menu flows are started in the caller's scope, so they stay active as long as that
 * scope does.
 */
package org.valnoria.ldstools.ux.ministering.unassigned

import android.app.Application
import androidx.compose.ui.res.stringResource
import com.dropbox.android.external.store4.StoreResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository
import org.valnoria.ldstools.repo.member.ministering.DisplayUnassigned
import org.valnoria.ldstools.ui.menu.ActionEvent
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.util.ext.debounceSearchText
import org.valnoria.mobile.ext.collectRefreshFlow
import org.valnoria.mobile.ext.insertSeparators
import org.valnoria.mobile.ext.isLoadingFromFetcher
import org.valnoria.mobile.ext.stateInDefault

class MinisteringUnassignedUseCase @Inject constructor(
    private val ministeringRepository: MinisteringRepository,
    private val application: Application,
) {

    operator fun invoke(
        coroutineScope: CoroutineScope,
        type: MinisteringType,
        selectHousehold: (UnassignedHousehold.Record) -> Unit,
        updateActionEventsFlow: (ActionEvent) -> Unit,
    ): MinisteringUnassignedUiState {

        // Copies the response's isLoadingFromFetcher value into the flag. The search query and a
        // manual refresh both call this, so whichever response arrives last decides what the
        // indicator shows.
        fun setRefreshingIndicator(
            isRefreshingFlow: MutableStateFlow<Boolean>,
            data: StoreResponse<List<DisplayUnassigned>>
        ) {
            isRefreshingFlow.value = data.isLoadingFromFetcher
        }

        fun refreshData(
            coroutineScope: CoroutineScope,
            type: MinisteringType,
            isRefreshingFlow: MutableStateFlow<Boolean>
        ) {
            // Runs in the caller's scope, so leaving that scope cancels the refresh. Each response
            // from the refresh flow updates the same flag that the search query uses.
            coroutineScope.launch {
                ministeringRepository.refreshUnassigned(type, true)
                    .collectRefreshFlow { setRefreshingIndicator(isRefreshingFlow, it) }
            }
        }

        val searchTextFlow = MutableStateFlow("")
        val isRefreshingFlow = MutableStateFlow(false)
        // transformLatest cancels the previous repository flow whenever new search text arrives,
        // so only responses for the latest query reach the list. onEach runs before any filtering,
        // so loading and error responses still update the flag.
        val getUnassignedHouseholdsFlow = searchTextFlow
            .debounceSearchText()
            .transformLatest { emitAll(ministeringRepository.getUnassigned(type, it)) }
            .onEach { setRefreshingIndicator(isRefreshingFlow, it) }
        // Only Data responses pass through, so loading or error responses keep the last list on
        // screen. For records with header texts A, A, B the result is Header A, A, A, Header B, B.
        val householdsFlow = getUnassignedHouseholdsFlow
            .filterIsInstance<StoreResponse.Data<List<DisplayUnassigned>>>()
            .mapLatest { it.value.map { unassigned -> UnassignedHousehold.Record(unassigned) } }
            .mapLatest { list ->
                // insert a header wherever the header text changes
                list.insertSeparators { before, after ->
                    if (after != null && (before == null || after.headerText != before.headerText)) {
                        UnassignedHousehold.Header(after.headerText)
                    } else {
                        null
                    }
                }
            }
            .stateInDefault(coroutineScope, listOf())
        // The menu is rebuilt on every list emission. Headers are dropped and the remaining
        // entries are captured in actionableData, so a menu action uses the list as it was when
        // the menu was built.
        val menuItemsFlow = householdsFlow
            .mapLatest { list ->
                val actionableData = list.mapNotNull { (it as? UnassignedHousehold.Record)?.unassigned }
                listOf(
                    AppBarMenuItem.OverflowItem({ stringResource(R.string.list_show_map) },
                        action = {
                            updateActionEventsFlow(
                                createActionEvent(
                                    VisibleAction.MAP,
                                    actionableData,
                                    type
                                )
                            )
                        }),
                    AppBarMenuItem.OverflowItem({ stringResource(R.string.share) }, action = {
                        updateActionEventsFlow(
                            createActionEvent(
                                VisibleAction.SHARE,
                                actionableData,
                                type
                            )
                        )
                    }),
                )
            }
            .stateInDefault(coroutineScope, listOf())


        // Search text is exposed read-only and changes only through onSearchTextChanged, which
        // restarts the debounced query.
        return MinisteringUnassignedUiState(
            unassignedHouseholdFlow = householdsFlow,
            searchTextFlow = searchTextFlow.asStateFlow(),
            isRefreshingFlow = isRefreshingFlow,
            menuItemsFlow = menuItemsFlow,
            refreshData = { refreshData(coroutineScope, type, isRefreshingFlow) },
            onSearchTextChanged = { searchTextFlow.value = it },
            onEntryClicked = selectHousehold,
        )
    }

    /**
     * Household entries take precedence over individuals. With 2 households and 3 individuals,
     * only the 2 households are sent. Individuals are sent only when the list has no households at
     * all. The exhaustive when picks the title string from the ministering type.
     */
    private fun createActionEvent(
        action: VisibleAction,
        unassignedList: List<DisplayUnassigned>,
        type: MinisteringType
    ): ActionEvent {
        val assignedHouseholds = unassignedList.filterIsInstance<DisplayUnassigned.DisplayUnassignedHousehold>()
        val individuals = unassignedList.filterIsInstance<DisplayUnassigned.DisplayUnassignedIndividual>()

        return ActionEvent(
            action = action,
            listSource = ListSource.MINISTERING_UNASSIGNED_HOUSEHOLD_LIST,
            actionableItemList = assignedHouseholds.ifEmpty { individuals },
            title = application.getString(
                when (type) {
                    MinisteringType.UNKNOWN -> R.string.unassigned
                    MinisteringType.BROTHERS -> R.string.ht_unassigned
                    MinisteringType.SISTERS -> R.string.vt_unassigned
                }
            )
        )
    }
}
