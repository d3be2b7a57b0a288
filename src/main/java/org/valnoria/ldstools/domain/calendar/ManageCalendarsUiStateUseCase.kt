/*
 * Builds the state and callbacks for a screen where the user picks which calendars to subscribe to
 * and sets each calendar's color. invoke joins the repository's calendar and unit flows into a
 * selection provider, starts a non-forced refresh, and then loads the stored subscribed ids into
 * the selection. Save and back both first ask the repository whether the selection differs from
 * what is stored. If it does, save pushes the ids into a state flow that drives a progress or
 * error dialog, and back shows a discard prompt; if it does not, both navigate up. Every launch
 * here uses the caller's scope.
 */
package org.valnoria.ldstools.domain.calendar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.ui.res.stringResource
import com.dropbox.android.external.store4.StoreResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import org.valroro.membertools.shared.sync.data.CalendarColor
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.database.calendar.entities.calendar.Calendar
import org.valnoria.ldstools.model.repository.calendar.CalendarColorUtil
import org.valnoria.ldstools.model.repository.calendar.CalendarRepository
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ux.calendar.manage.CalendarColorPickerUiState
import org.valnoria.ldstools.ux.calendar.manage.CalendarUiModel
import org.valnoria.ldstools.ux.calendar.manage.ManageCalendarsUiState
import org.valnoria.mobile.ext.collectRefreshFlow
import org.valnoria.mobile.ext.isLoadingFromFetcher
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.ProgressIndicatorDialogUiState
import org.valnoria.mobile.ui.selection.SelectableItemsProvider

class ManageCalendarsUiStateUseCase @Inject constructor(
    private val calendarRepository: CalendarRepository,
    private val unitRepository: UnitRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Each call makes new state flows, so nothing is shared between calls, and the returned
     * lambdas capture them together with the given scope. navigateUp is called after a successful
     * save, from the discard prompt's confirm, and when save or back finds no changes.
     */
    operator fun invoke(coroutineScope: CoroutineScope, navigateUp: () -> Unit): ManageCalendarsUiState {
        // Two sources write this flag: the store flow below and refreshCalendar's callback.
        // Whichever of them reports last sets the value.
        val isRefreshingFlow = MutableStateFlow(false)
        // A null value means the color sheet is hidden. onCalendarColorClick sets it, and the
        // sheet's dismiss sets it back to null.
        val calendarColorBottomSheetFlow = MutableStateFlow<CalendarColorPickerUiState?>(null)
        val unitMapFlow = unitRepository.getUnitNameMapFlow()

        // Every store response, including Loading and Error, updates the refreshing flag before
        // the Data filter below drops the responses that are not Data.
        val calendarsStoreFlow = calendarRepository
            .getAllCalendarsFlow()
            .onEach { response -> isRefreshingFlow.value = response.isLoadingFromFetcher() }

        // Only Data responses become list items, so Loading and Error keep the last list on
        // screen. The list emits only after both calendars and the unit name map have emitted at
        // least once. The unit name is found by the calendar's unit id, and it is null when the map
        // has no entry for that id.
        val calendarsFlow = combine(
            calendarsStoreFlow.filterIsInstance<StoreResponse.Data<List<Calendar>>>(),
            unitMapFlow,
            transform = { (calendars), unitMap ->
                calendars.map { calendar ->
                    CalendarUiModel(
                        id = calendar.id,
                        name = calendar.name ?: "",
                        unitName = unitMap[calendar.unitId],
                        type = calendar.type,
                        subscribable = calendar.subscribable,
                        color = calendar.color ?: CalendarColor.UNKNOWN,
                    )
                }
            }
        )

        // Selection is not exclusive here (several calendars may be subscribed), and the item id
        // is the calendar id.
        val provider: SelectableItemsProvider<CalendarUiModel, Long> = SelectableItemsProvider(
            itemsFlow = calendarsFlow,
            isExclusive = false,
            idSelector = { it.id },
        )

        // A single dialog slot is shared by the save progress, save error and discard prompts, so
        // setting a new dialog replaces the current one.
        val dialogFlow = MutableStateFlow<DialogUiState<*>?>(null)
        // A null value means no save is running. Because flatMapLatest is used, a new set stops
        // collection of the previous save flow, and setting null switches to emptyFlow.
        val saveFlow = MutableStateFlow<Set<Long>?>(null)

        // Each non-null set of ids pushed to saveFlow starts a save; the dialog follows its progress
        saveFlow
            .flatMapLatest { saveData ->
                saveData?.let { calendarRepository.saveSubscriptions(saveData) }
                    ?: emptyFlow()
            }
            .onEach { response ->
                if (response is StoreResponse.Data) {
                    // A Data response means the save finished, so the progress dialog is cleared
                    // before the screen is left.
                    dialogFlow.value = null
                    navigateUp()
                } else if (response is StoreResponse.Error) {
                    // Confirm and dismiss both reset saveFlow to null as well as the dialog. A
                    // StateFlow ignores a value equal to its current one, so without this reset a
                    // second save of the same ids would not start again.
                    dialogFlow.value = MessageDialogUiState(
                        message = { stringResource(R.string.failed_to_update) },
                        confirmText = { stringResource(R.string.ok) },
                        onConfirm = { saveFlow.value = null; dialogFlow.value = null },
                        onDismissRequest = { saveFlow.value = null; dialogFlow.value = null },
                    )
                } else if (response?.isLoadingFromFetcher() == true) {
                    // Other responses, such as Loading that does not come from the fetcher, leave
                    // the dialog as it is.
                    dialogFlow.value = ProgressIndicatorDialogUiState(
                        supportingText = { stringResource(R.string.saving) },
                    )
                }
            }
            .flowOn(ioDispatcher)
            .launchIn(coroutineScope)

        // The check icon's action reads provider.selectedIds when it is clicked, not when the menu
        // is built.
        val menuFlow = MutableStateFlow(
            listOf<AppBarMenuItem.Icon>(
                AppBarMenuItem.Icon(
                    imageVector = Icons.Rounded.Check,
                    text = { stringResource(R.string.save) },
                    action = {
                        onSaveClick(
                            coroutineScope = coroutineScope,
                            selectedIds = provider.selectedIds,
                            saveSubscriptions = { saveData -> saveFlow.value = saveData },
                            navigateUp = navigateUp,
                        )
                    }
                )
            )
        )

        // refreshCalendar only launches its own coroutine and returns. Because of that,
        // getSubscribedIds runs at once and does not wait for the refresh to finish.
        coroutineScope.launch {
            refreshCalendar(coroutineScope, false) { isRefreshingFlow.value = it }
            provider.setSelectedIds(calendarRepository.getSubscribedIds())
        }

        // calendarsFlow shows only the items of the provider's state and starts from an empty list
        // until the first combined emission. refreshData forces a refresh, unlike the first one.
        return ManageCalendarsUiState(
            isRefreshingFlow = isRefreshingFlow.asStateFlow(),
            menuItemsFlow = menuFlow.stateInDefault(coroutineScope, emptyList()),
            calendarsFlow = provider.flow
                .mapLatest { it.items }
                .stateInDefault(coroutineScope, emptyList()),
            calendarColorBottomSheetFlow = calendarColorBottomSheetFlow.asStateFlow(),
            dialogFlow = dialogFlow.asStateFlow(),
            refreshData = { refreshCalendar(coroutineScope, true) { isRefreshingFlow.value = it } },
            onCalendarClick = { provider.toggleSelection(it) },
            onCalendarColorClick = {
                calendarColorBottomSheetFlow.value = getCalendarBottomSheetState(it, dismiss = { calendarColorBottomSheetFlow.value = null })
            },
            onBack = { onBack(coroutineScope, provider.selectedIds, navigateUp) { dialogFlow.value = it } }
        )
    }

    /**
     * The work is launched because hasChanges suspends. When there are changes, confirm leaves
     * without saving, while cancel and dismissing from outside only clear the dialog and keep the
     * edits.
     */
    private fun onBack(coroutineScope: CoroutineScope, selectedIds: Set<Long>, navigateUp: () -> Unit, updateDialog: (MessageDialogUiState?) -> Unit) {
        coroutineScope.launch {
            if (calendarRepository.hasChanges(selectedIds)) {
                updateDialog.invoke(
                    MessageDialogUiState(
                        message = { stringResource(R.string.discard_or_keep_editing) },
                        confirmText = { stringResource(R.string.ok) },
                        dismissText = { stringResource(R.string.cancel) },
                        onConfirm = { navigateUp() },
                        onDismiss = { updateDialog.invoke(null) },
                        onDismissRequest = { updateDialog.invoke(null) },
                    )
                )
            } else {
                navigateUp()
            }
        }
    }

    /**
     * The save starts only when hasChanges is true. Otherwise the screen is left directly, so no
     * progress dialog appears for an unchanged selection. selectedIds is the set read at click
     * time.
     */
    private fun onSaveClick(coroutineScope: CoroutineScope, selectedIds: Set<Long>, saveSubscriptions: (Set<Long>) -> Unit, navigateUp: () -> Unit) {
        coroutineScope.launch {
            if (calendarRepository.hasChanges(selectedIds)) {
                saveSubscriptions(selectedIds)
            } else {
                navigateUp()
            }
        }
    }

    /**
     * The picker offers the colors that CalendarColorUtil returns for the calendar's type, with
     * the calendar's current color preselected. Picking a color calls saveCalendarColorAsync with
     * the calendar id and then dismisses the sheet.
     */
    internal fun getCalendarBottomSheetState(
        uiModel: CalendarUiModel,
        dismiss: () -> Unit,
    ): CalendarColorPickerUiState {
        return CalendarColorPickerUiState(
            selectedColor = uiModel.color,
            colors = CalendarColorUtil.getColors(uiModel.type),
            onColorClick = { color ->
                calendarRepository.saveCalendarColorAsync(uiModel.id, color)
                dismiss()
            },
            onDismiss = dismiss
        )
    }

    /**
     * The refresh is launched and the method returns at once. For each response reported through
     * collectRefreshFlow, refreshing is set to whether that response is loading from the fetcher.
     * force is false for the first load and true when refreshData calls it.
     */
    private fun refreshCalendar(
        coroutineScope: CoroutineScope,
        force: Boolean,
        updateRefreshing: (refreshing: Boolean) -> Unit,
    ) {
        coroutineScope.launch {
            calendarRepository.refreshCalendars(force)
                .collectRefreshFlow { updateRefreshing(it.isLoadingFromFetcher()) }
        }
    }
}
