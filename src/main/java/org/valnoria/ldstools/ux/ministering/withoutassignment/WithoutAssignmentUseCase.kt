/*
 * Builds the state for a searchable ministering list of individuals without an assignment. Search
 * text is debounced and switched to a repository query for the chosen type, and each response
 * updates a shared refreshing flag. Only data responses become list rows: each individual gets a
 * photo reference and dividers go between neighbouring rows. Each new list rebuilds the app bar's
 * map and share items, which turn that list into action events. Refresh and search updates are
 * exposed as callbacks that write into the same flows the pipeline reads.
 */
package org.valnoria.ldstools.ux.ministering.withoutassignment

import android.app.Application
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.core.common.ext.debounceSearchText
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository
import org.valnoria.ldstools.repo.member.ministering.DisplayWithoutAssignmentIndividual
import org.valnoria.ldstools.ui.menu.ActionEvent
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem

/**
 * Holds the repository, the photo-reference lookup and the application, which is used only to
 * resolve list titles.
 */
class WithoutAssignmentUseCase(
    private val ministeringRepository: MinisteringRepository,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    private val application: Application,
) {

    /**
     * Each call creates its own search and refreshing flows, so separate screens built from one
     * instance don't share state.
     */
    operator fun invoke(
        scope: CloseableCoroutineScope,
        type: MinisteringType,
        onSelect: (individual: DisplayWithoutAssignmentIndividual) -> Unit,
        updateActionEventsFlow: (actionEvent: ActionEvent) -> Unit,
    ): WithoutAssignmentUiState {
        // Starts empty, so the first query runs with empty text once the debounce lets it through.
        val searchTextFlow = MutableStateFlow("")
        // Written both by the query pipeline and by onRefresh, so whichever response arrives last
        // sets the flag.
        val isRefreshingFlow = MutableStateFlow(false)

        // flatMapLatest drops the previous query when new text arrives. onEach comes before the
        // type filter so that non-data responses still update the refreshing flag while only data
        // reaches the list.
        val individualsWithoutAssignmentRecord = searchTextFlow
            .debounceSearchText()
            .flatMapLatest { ministeringRepository.getIndividualsWithoutAssignment(it, type) }
            .onEach { isRefreshingFlow.value = it.isLoadingFromFetcher() }
            .filterIsInstance<StoreResponse.Data<List<DisplayWithoutAssignmentIndividual>>>()
            .mapLatest {
                it.value.map {
                    // Wraps the raw unit number, which the photo-reference lookup takes together
                    // with the individual's UUID.
                    val unitNumber = UnitNumber(it.unitNumber)
                    // The repository item is copied with the photo reference filled in, then
                    // wrapped as a list record.
                    IndividualWithoutAssignment.Record(
                        withoutAssignment = it.copy(
                            individualPhotoRef = getIndividualPhotoRefUseCase(individualUuid = it.individualUuid, unitNumber = unitNumber),
                        )
                    )
                }
            }
            .mapLatest {
                // The lambda yields a Divider only when both neighbours exist, so no divider is
                // added at either end or to an empty list.
                it.insertSeparators { before, after ->
                    if (before != null && after != null) IndividualWithoutAssignment.Divider else null
                }
            }
            .stateInDefault(scope = scope, initialValue = emptyList())

        // Rebuilt on each list emission so both onClick handlers capture the list that is current
        // then, not the list at creation time.
        val appBarMenuItemsFlow = individualsWithoutAssignmentRecord
            .mapLatest {
                listOf(
                    AppBarMenuItem.OverflowItem(
                        label = { stringResource(R.string.list_show_map) },
                        onClick = {
                            updateActionEventsFlow(
                                createActionEvent(
                                    action = VisibleAction.MAP,
                                    list = it,
                                    type = type,
                                )
                            )
                        },
                    ),
                    AppBarMenuItem.OverflowItem(
                        label = { stringResource(R.string.share) },
                        onClick = {
                            updateActionEventsFlow(
                                createActionEvent(
                                    action = VisibleAction.SHARE,
                                    list = it,
                                    type = type,
                                )
                            )
                        },
                    ),
                )
            }.stateInDefault(scope = scope, initialValue = emptyList())

        return WithoutAssignmentUiState(
            individualsWithoutAssignmentFlow = individualsWithoutAssignmentRecord,
            searchTextFlow = searchTextFlow.asStateFlow(),
            isRefreshingFlow = isRefreshingFlow,
            appBarMenuItemsFlow = appBarMenuItemsFlow,
            onRefresh = {
                scope.launch {
                    // Each call launches a new coroutine in the caller's scope, and the refresh
                    // flow's responses drive the same refreshing flag the query uses.
                    ministeringRepository.refreshWithoutCalling(type)
                        .collectRefreshFlow { isRefreshingFlow.value = it.isLoadingFromFetcher() }
                }
            },
            updateSearchText = { searchTextFlow.value = it },
            onSelect = { onSelect(it) },
        )
    }

    /**
     * Builds the event that both menu items emit; only the action differs between them.
     */
    private fun createActionEvent(
        action: VisibleAction,
        list: List<IndividualWithoutAssignment>,
        type: MinisteringType,
    ): ActionEvent {
        val listSource = ListSource.MINISTERING_WITHOUT_ASSIGNMENT_LIST
        // The when covers all three MinisteringType values, so every type maps to a title string
        // resource.
        val listTitle = application.getString(
            when (type) {
                MinisteringType.BROTHERS -> R.string.ministering_brothers_without_assignment
                MinisteringType.SISTERS -> R.string.ministering_sisters_without_assignment
                MinisteringType.UNKNOWN -> R.string.ministering_without_assignment
            }
        )
        return ActionEvent(
            action = action,
            listSource = listSource,
            // Separators are dropped; only the records are shared or mapped
            actionableItemList = list.filterIsInstance<IndividualWithoutAssignment.Record>().map { it.withoutAssignment },
            title = listTitle,
        )
    }
}
