/*
 * Drives an action interview screen that shows a list of sections and a detail pane for the
 * selected one. One selected-section MutableStateFlow is shared: the sections use case and the
 * person use case both read it. Tapping a section stores it and opens the detail pane, and the
 * person view's back action clears it and returns to the list. A background collector keeps the
 * selection in step with each new Data list of sections. The map and share app bar icons post a
 * one-shot ActionEvent, which the screen passes back through processActionEvent to run and then
 * clear.
 */
package org.valnoria.ldstools.ux.actioninterview

import android.app.Application
import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.navigation.NavController
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.database.member.entities.actioninterviewsection.ActionInterviewSection
import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase
import org.valnoria.ldstools.model.webservice.tools.actioninterview.nameResId
import org.valnoria.ldstools.repo.member.ActionableItem
import org.valnoria.ldstools.ui.menu.ActionEvent
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class ActionInterviewViewModel @Inject constructor(
    private val actionableListItemsMenuUtil: ActionableListItemsMenuUtil,
    private val application: Application,
    val dateUtil: DateUtil,
    actionInterviewSectionsUseCase: ActionInterviewSectionsUseCase,
    actionInterviewPersonUseCase: ActionInterviewPersonUseCase,
    reportUnitSelectionUseCase: ReportUnitSelectionUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Single source of the selected section for both use cases; null means none is selected, and
     * listenForEdits fills it once section data arrives.
     */
    private val selectedSectionFlow = MutableStateFlow<ActionInterviewSection?>(null)

    /**
     * True shows the detail pane and false shows the list pane.
     */
    private val _isDetailOpenFlow = MutableStateFlow(false)
    val isDetailOpenFlow = _isDetailOpenFlow.asStateFlow()

    /**
     * Holds at most one pending event, and null means none is pending.
     */
    private val _actionEventFlow = MutableStateFlow<ActionEvent?>(null)
    val actionEventFlow = _actionEventFlow.asStateFlow()

    /**
     * Resource id of the selected section type's name, or null with no selection; it becomes the
     * title of map and share events.
     */
    val sectionNameFlow = selectedSectionFlow.mapLatest { it?.type?.nameResId }.stateInDefault(viewModelScope, null)

    /**
     * The click callback stores the tapped entry's value before opening the detail pane, so the
     * detail shows the new section.
     */
    val sectionsUiState = actionInterviewSectionsUseCase(viewModelScope, selectedSectionFlow.asStateFlow()) {
        selectedSectionFlow.value = it.value
        interactWithDetails()
    }

    /**
     * onBack sets the selection to null, so the next Data emission seen by listenForEdits selects
     * the first section again.
     */
    val personUiState = actionInterviewPersonUseCase(
        scope = viewModelScope,
        selectedSectionFlow = selectedSectionFlow.asStateFlow(),
        onHouseholdClick = ::navigate,
        onBack = {
            selectedSectionFlow.value = null
            interactWithList()
        },
    )

    /**
     * Built once, but each icon reads individualFlow.value when it is tapped, so an event carries
     * the individuals current at that moment.
     */
    val menuItemsFlow = getMenuItemFlow(personUiState.individualFlow)

    val unitSelectionUiState = reportUnitSelectionUseCase(FeatureType.ACTION_INTERVIEW, viewModelScope)

    init {
        listenForEdits()
    }

    fun processActionEvent(navController: NavController, event: ActionEvent) {
        actionableListItemsMenuUtil.onActionEvent(navController, event)
        // Clears the event only if it is still the pending one, so an event posted in the meantime
        // is kept.
        _actionEventFlow.compareAndSet(event, null)
    }

    fun interactWithDetails() {
        _isDetailOpenFlow.value = true
    }

    fun interactWithList() {
        _isDetailOpenFlow.value = false
    }

    /**
     * The title is looked up through the application's strings and is null when no section is
     * selected.
     */
    private fun createActionEvent(action: VisibleAction, individualsFlow: StateFlow<List<IndividualUiModel>>) = ActionEvent(
        action = action,
        listSource = ListSource.ACTION_INTERVIEW,
        actionableItemList = individualsFlow.value,
        title = sectionNameFlow.value?.let { application.getString(it) },
    )

    /**
     * The list never changes. Each action posts only when no event is pending (expect = null), so
     * a second tap before processActionEvent runs is ignored.
     */
    private fun getMenuItemFlow(
        individualsFlow: StateFlow<List<IndividualUiModel>>,
    ): StateFlow<List<AppBarMenuItem>> = MutableStateFlow(
        listOf(

            // Map icon
            AppBarMenuItem.Icon(
                imageVector = Icons.Filled.Place,
                text = { stringResource(R.string.list_show_map) },
                action = {
                    _actionEventFlow.compareAndSet(
                        expect = null,
                        update = createActionEvent(VisibleAction.MAP, individualsFlow)
                    )
                }
            ),

            // Share icon
            AppBarMenuItem.Icon(
                imageVector = Icons.Filled.Share,
                text = { stringResource(R.string.share) },
                action = {
                    _actionEventFlow.compareAndSet(
                        expect = null,
                        update = createActionEvent(VisibleAction.SHARE, individualsFlow)
                    )
                }
            ),
        )
    )

    /**
     * Non-Data states leave the selection untouched.
     */
    private fun listenForEdits() {
        sectionsUiState.displaySectionsListFlow
            .onEach { listState ->
                if (listState is ActionInterviewSectionState.Data) {
                    val selectedSection = selectedSectionFlow.value
                    if (selectedSection == null) {
                        selectedSectionFlow.value = listState.data.filterIsInstance<SectionsUiModel.Section>().firstOrNull()?.value
                    } else {
                        // For example, with type A selected, a new list that still has A replaces
                        // the selection with the new A instance so edits show. A list without A
                        // falls back to the first section, and an empty list sets null.
                        val updatedSection =
                            listState.data.filterIsInstance<SectionsUiModel.Section>().firstOrNull { it.value.type == selectedSection.type }
                        if (updatedSection == null) {
                            selectedSectionFlow.value = listState.data.filterIsInstance<SectionsUiModel.Section>().firstOrNull()?.value
                        } else {
                            selectedSectionFlow.value = updatedSection.value
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Carries one individual as an ActionableItem for the map and share actions.
     */
    data class IndividualUiModel(
        val unitNumber: Long,
        override val individualUuid: String,
        override val householdUuid: String,
        override val displayName: String,
        val familyName: String,
        val thumbnail: Any?,
        val getAdditionalInfo: Context.() -> String,
        val sectionMonth: YearMonth?,
        override val lat: Double?,
        override val lng: Double?,
        override val address: String?,
    ) : ActionableItem {
        override val mapItemType: MapItemType = MapItemType.INDIVIDUAL

        /**
         * This stays null because nothing in the class assigns it; getAdditionalInfo builds the
         * text when given a Context.
         */
        override var additionalInfo: CharSequence? = null
            private set
    }
}
