/*
 * Backs a screen where the user picks entries from a shared list of actionable items for one
 * action: text message, mail, map or share. Each emission of refreshFlow rebuilds the rows. The
 * rebuild marks which items qualify for the action and which are in the selectedItems id set, and
 * it also rebuilds the app bar's save item. Clicks and select or deselect all change selectedItems
 * and then call refresh, so every UI flow follows from that one set. Save sends an event that
 * hands the chosen items to actionableListItemsMenuUtil together with a back-stack pop action.
 */
package org.valnoria.ldstools.ux.actionableitem.selection

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.core.common.ext.require
import org.valnoria.ldstools.model.repository.email.EmailRepository
import org.valnoria.ldstools.model.repository.phone.PhoneRepository
import org.valnoria.ldstools.repo.member.ActionableItem
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.flow.RefreshFlow

@HiltViewModel
class ActionableItemSelectionViewModel @Inject constructor(
    private val phoneRepository: PhoneRepository,
    private val emailRepository: EmailRepository,
    private val actionableListItemsMenuUtil: ActionableListItemsMenuUtil,
    @param:IoDispatcher val ioDispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * Navigation arguments read once at construction; visibleAction decides which items qualify
     * and which header strings are used.
     */
    private val visibleAction: VisibleAction = savedStateHandle.require("visibleAction")
    private val listSource: ListSource = savedStateHandle.require("listSource")
    private val title: String? = savedStateHandle["title"]
    private val subtitle: String? = savedStateHandle["subtitle"]

    private val actionableItemList = actionableListItemsMenuUtil.selectableItemsList
    /**
     * Snapshot of the rows from the latest getList run, overwritten each time; selectAll and
     * onSave read it, so they act on the list as last built.
     */
    private var selectableItemList = listOf<ActionableItemSelectionUiModel.SelectableActionableItem>()

    private val actionEventFlow = MutableEventStateFlow<Action>(null)
    /**
     * Holds ids from getSelectedId; being a set, toggling and select-all never leave duplicates
     * that would skew the header count.
     */
    private val selectedItems = mutableSetOf<String>()

    private val refreshFlow = RefreshFlow()
    /**
     * mapLatest cancels a rebuild still in progress when another refresh arrives, so only the
     * newest selection state reaches the UI.
     */
    private val listFlow = refreshFlow
        .mapLatest { getList() }
        .flowOn(Dispatchers.Default)

    private suspend fun getList(): List<ActionableItemSelectionUiModel> {
        var selectableItemCount = 0
        selectableItemList = actionableItemList.map { item ->
            val selectable = item.isSelectable(visibleAction)
            // Counts only qualifying items, because only those can be selected and compared
            // against the selection size.
            if (selectable) selectableItemCount += 1
            val selectedId = item.getSelectedId()
            ActionableItemSelectionUiModel.SelectableActionableItem(
                id = selectedId,
                actionableItem = item,
                selected = selectedItems.contains(selectedId),
                selectable = selectable
            )
        }
        val selectedItemsSize = selectedItems.size
        // Compares counts, not ids: with 3 qualifying items and 3 selected ids the header offers
        // deselect all; with no qualifying items and nothing selected, 0 == 0 also counts as all
        // selected.
        val allSelected = selectedItemsSize == selectableItemCount
        
        // Header row first, then one row per item, including items that don't qualify, which carry
        // selectable = false.
        return listOf(
            ActionableItemSelectionUiModel.Header(
                {
                    val resId = when (visibleAction) {
                        VisibleAction.SMS -> if (selectedItemsSize == 1) R.string.one_label_selected_text_message else R.string.n_labels_selected_text_message
                        VisibleAction.MAIL -> if (selectedItemsSize == 1) R.string.one_label_selected_mail else R.string.n_labels_selected_mail
                        VisibleAction.MAP -> if (selectedItemsSize == 1) R.string.one_label_selected_map else R.string.n_labels_selected_map
                        VisibleAction.SHARE -> if (selectedItemsSize == 1) R.string.one_label_selected_share else R.string.n_labels_selected_share
                    }
                    // The selection count fills the string's format argument; a count of exactly 1
                    // picks the singular resource.
                    stringResource(resId, selectedItemsSize)
                },
                { stringResource(if (allSelected) R.string.deselect_all else R.string.select_all) },
                { if (allSelected) unSelectAll() else selectAll() }
            )
        ) + selectableItemList
    }

    private val subtitleFlow = savedStateHandle
        .getStateFlow<String?>("subtitle", null)
        .mapLatest { it.orEmpty() }

    private val menuActionsFlow = refreshFlow
        .mapLatest {
            // The save icon appears only while at least one id is selected and is recomputed on
            // every refresh.
            if (selectedItems.isEmpty()) emptyList()
            else listOf(
                AppBarMenuItem.Icon(
                    imageVector = Icons.Filled.Check,
                    text = { stringResource(R.string.save) },
                    action = { onSave() },
                )
            )
        }

    /**
     * These initial values are shown until the underlying flows first emit.
     */
    val uiState = ActionableItemSelectionUiState(
        subtitleFlow = subtitleFlow.stateInDefault(viewModelScope, ""),
        menuActionsFlow = menuActionsFlow.stateInDefault(viewModelScope, emptyList()),
        listItemsFlow = listFlow.stateInDefault(viewModelScope, emptyList()),
        actionEventFlow = actionEventFlow,
        onItemClick = ::onItemClick
    )

    /**
     * Unique selection id built from the household and (optional) individual uuid
     */
    private fun ActionableItem.getSelectedId() = "${householdUuid}_${individualUuid ?: ""}"

    private fun selectAll() {
        viewModelScope.launch(ioDispatcher) {
            // Adds only ids of qualifying rows, so the selection size can reach the qualifying
            // count and the header switches to deselect all.
            selectedItems.addAll(
                selectableItemList
                    .mapNotNull { if (it.selectable) it.id else null }
            )
            refreshFlow.refresh()
        }
    }

    private fun unSelectAll() {
        selectedItems.clear()
        refreshFlow.refresh()
    }

    /**
     * SMS and MAIL need at least one phone or email for the individual, looked up with an empty
     * string when there is no individual uuid; MAP needs both coordinates non-null and non-zero,
     * so lat 0.0 excludes an item; SHARE accepts every item.
     */
    private suspend fun ActionableItem.isSelectable(visibleAction: VisibleAction) = when (visibleAction) {
        VisibleAction.SMS -> phoneRepository.getPhonesByIndividualUuid(individualUuid ?: "").isNotEmpty()

        VisibleAction.MAIL -> emailRepository.getEmailAddressesByIndividualUuid(individualUuid ?: "").isNotEmpty()

        VisibleAction.MAP -> lat != null && lng != null && lat != 0.0 && lng != 0.0

        VisibleAction.SHARE -> true
    }

    private fun onItemClick(item: ActionableItemSelectionUiModel.SelectableActionableItem) {
        if (!item.selectable) return
        val id = item.id
        // add returns false when the id is already present, so the same click removes it, making
        // each click a toggle.
        if (!selectedItems.add(id)) {
            selectedItems.remove(id)
        }

        refreshFlow.refresh()
    }

    private fun onSave() {
        // Keeps the list order and maps selected ids back to their items.
        val selectedList = selectableItemList
            .mapNotNull { if (selectedItems.contains(it.id)) it.actionableItem else null }

        actionEventFlow.send(
            Action { context, navController ->
                viewModelScope.launch {
                    // Runs in viewModelScope with the screen's title and subtitle arguments,
                    // passing a back-stack pop action for the util to use.
                    actionableListItemsMenuUtil.actionSelected(context, navController, visibleAction, listSource, selectedList, title, subtitle, PopBackStackAction(navController))
                }
            }
        )
    }
}
