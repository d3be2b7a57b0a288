/*
 * Runs a two-pane unit statistics screen whose list and detail states come from injected use
 * cases, both keyed on the shared selectedEntryFlow, which starts at total members. Picking a list
 * entry stores its title and type, then opens the detail pane. Going back clears the title and
 * closes it. The map and share app bar items send an ActionEvent built from the detail's current
 * individuals and title. processActionEvent passes that event to the menu util and then resets the
 * event flow with it.
 */
package org.valnoria.ldstools.ux.unitstatistics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.core.data.report.UnitStatisticType
import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase
import org.valnoria.ldstools.model.repository.report.UnitStatisticsRepository
import org.valnoria.ldstools.ui.menu.ActionEvent
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class UnitStatisticsViewModel @Inject constructor(
    private val actionableListItemsMenuUtil: ActionableListItemsMenuUtil,
    unitStatisticsDetailUseCase: UnitStatisticsDetailUseCase,
    unitStatisticsListUseCase: UnitStatisticsListUseCase,
    reportUnitSelectionUseCase: ReportUnitSelectionUseCase,
    unitStatisticsRepository: UnitStatisticsRepository,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    private val _actionEventFlow = MutableEventStateFlow<ActionEvent>(null)
    val actionEventFlow: EventStateFlow<ActionEvent> = _actionEventFlow
    /**
     * Kept as a state flow in viewModelScope, with null until the repository's flow supplies a
     * unit.
     */
    private val currentUnitFlow = unitStatisticsRepository.currentUnitFlow.stateInDefault(viewModelScope, null)
    private val selectedEntryFlow = MutableStateFlow(UnitStatisticType.TOTAL_MEMBERS)
    private val _isDetailOpenFlow = MutableStateFlow(false)
    val isDetailOpenFlow = _isDetailOpenFlow.asStateFlow()
    private val _titleFlow = MutableStateFlow<String?>(null)
    val titleFlow = _titleFlow.asStateFlow()

    fun processActionEvent(navController: NavController, event: ActionEvent) {
        actionableListItemsMenuUtil.onActionEvent(navController, event)

        _actionEventFlow.reset(event)
    }

    /**
     * Property initializers run in declaration order, and menuItemsFlow reads detailUiState, so
     * this must stay above it.
     */
    val detailUiState = unitStatisticsDetailUseCase(viewModelScope, selectedEntryFlow.asStateFlow()) { navigate(it) }
    val listUiState =
        unitStatisticsListUseCase(viewModelScope, currentUnitFlow, selectedEntryFlow.asStateFlow()) { unitStatisticType, title ->
            _titleFlow.value = title
            selectedEntryFlow.value = unitStatisticType
            interactWithDetail()
        }

    fun onDetailBackClicked() {
        interactWithList()
    }

    fun interactWithDetail() {
        _isDetailOpenFlow.value = true
    }

    fun interactWithList() {
        // Clearing the title here means an action event built while the list is showing has a null
        // title.
        _titleFlow.value = null
        _isDetailOpenFlow.value = false
    }

    /**
     * Both flows are read when the action runs, not when the menu is built, so the event gets the
     * current individuals and title.
     */
    private fun createActionEvent(action: VisibleAction, individualsFlow: StateFlow<List<IndividualUiModel>>) =
        ActionEvent(
            action = action,
            listSource = ListSource.UNIT_STATISTICS_INDIVIDUALS_LIST,
            actionableItemList = individualsFlow.value,
            title = titleFlow.value,
        )

    /**
     * The list of items is built only once. The items stay current because each action lambda
     * builds its event only when tapped.
     */
    private fun getMenuItemFlow(individualFlow: StateFlow<List<IndividualUiModel>>): StateFlow<List<AppBarMenuItem>> = MutableStateFlow(
        listOf(
            AppBarMenuItem.Icon(
                imageVector = Icons.Filled.Place,
                text = { stringResource(R.string.list_show_map) },
                action = { _actionEventFlow.send(createActionEvent(VisibleAction.MAP, individualFlow)) })
            ,
            AppBarMenuItem.Icon(
                imageVector = Icons.Filled.Share,
                text = { stringResource(R.string.share) },
                action = { _actionEventFlow.send(createActionEvent(VisibleAction.SHARE, individualFlow)) })
        )
    )

    val menuItemsFlow: StateFlow<List<AppBarMenuItem>> = getMenuItemFlow(detailUiState.actionIndividualsFlow)

    /**
     * Unit selection state is scoped to the unit statistics feature and lives in viewModelScope.
     */
    val unitSelectionUiState: UnitSelectionUiState = reportUnitSelectionUseCase(FeatureType.UNIT_STATISTICS, viewModelScope)
}
