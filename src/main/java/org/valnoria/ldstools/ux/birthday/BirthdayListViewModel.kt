/*
 * Backs the birthday list screen: it builds list state and unit-selection state from two use cases
 * tied to viewModelScope, and a fixed app bar menu with map and share icons. Tapping an icon sends
 * an ActionEvent holding the individuals shown at that moment into actionEventFlow. The screen
 * then calls processActionEvent with its NavController to carry the action out.
 */
package org.valnoria.ldstools.ux.birthday

import android.app.Application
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
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase
import org.valnoria.ldstools.ui.menu.ActionEvent
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

@HiltViewModel
class BirthdayListViewModel @Inject constructor(
    private val actionableListItemsMenuUtil: ActionableListItemsMenuUtil,
    private val application: Application,
    reportUnitSelectionUseCase: ReportUnitSelectionUseCase,
    birthdayListUseCase: BirthdayListUseCase,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    private val _actionEventFlow = MutableEventStateFlow<ActionEvent>(null)
    val actionEventFlow: EventStateFlow<ActionEvent> = _actionEventFlow

    /**
     * This must be initialized before menuItemsFlow because getMenuItemFlow reads
     * uiState.individualsFlow, and Kotlin runs property initializers from top to bottom. Moving it
     * below would touch uiState before it is set.
     */
    val uiState: BirthdayListUiState = birthdayListUseCase(viewModelScope, ::navigate)
    val unitSelectionUiState: UnitSelectionUiState = reportUnitSelectionUseCase(FeatureType.BIRTHDAY_LIST, viewModelScope)
    val menuItemsFlow: StateFlow<List<AppBarMenuItem>> = getMenuItemFlow(uiState.individualsFlow)

    /**
     * The menu util acts on the event first. Only then is the event flow reset with that same
     * event.
     */
    fun processActionEvent(navController: NavController, event: ActionEvent) {
        actionableListItemsMenuUtil.onActionEvent(navController, event)
        _actionEventFlow.reset(event)
    }

    /**
     * This reads individualsFlow.value at call time, so a tap maps or shares the list as it stands
     * at that moment, not as it was when the menu was built. The title is resolved through
     * Application because no composition is available here.
     */
    private fun createActionEvent(action: VisibleAction, individualsFlow: StateFlow<List<IndividualUiModel>>) =
        ActionEvent(
            action = action,
            listSource = ListSource.BIRTHDAY_LIST,
            actionableItemList = individualsFlow.value,
            title = application.getString(R.string.report_birthday_list)
        )

    /**
     * Nothing ever updates this flow, so the menu always holds these two icons. Labels resolve
     * later in composition through stringResource, and the actions only send events.
     */
    private fun getMenuItemFlow(individualFlow: StateFlow<List<IndividualUiModel>>): StateFlow<List<AppBarMenuItem>> = MutableStateFlow(
        listOf(
            AppBarMenuItem.Icon(
                imageVector = Icons.Filled.Place,
                text = { stringResource(R.string.list_show_map) },
                action = { _actionEventFlow.send(createActionEvent(VisibleAction.MAP, individualFlow)) },
            ),
            AppBarMenuItem.Icon(
                imageVector = Icons.Filled.Share,
                text = { stringResource(R.string.share) },
                action = { _actionEventFlow.send(createActionEvent(VisibleAction.SHARE, individualFlow)) },
            ),
        )
    )
}
