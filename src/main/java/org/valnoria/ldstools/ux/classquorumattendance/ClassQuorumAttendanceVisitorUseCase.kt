/*
 * Builds the state for a screen that edits visitor attendance counts for five visitor groups.
 * Invoking it starts collecting the repository's visitor data for the unit and sends each group's
 * list into its own state flow, which the screen observes. Each edit goes through onValueChanged:
 * the count is clamped, recorded in a shared change map keyed by visitor type, mirrored into the
 * SavedStateHandle, and written into the matching row of that group's flow. The save menu item is
 * shown only while the save flag is true, and onSaveClicked hands the pending edits to the
 * repository and then clears them.
 */
package org.valnoria.ldstools.ux.classquorumattendance

import android.content.Intent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.rounded.HelpOutline
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.database.member.entities.classquorumattendance.VisitorType
import org.valnoria.ldstools.model.data.report.classquorumattendance.VisitorSaveData
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository
import org.valnoria.ldstools.model.repository.attendance.classquorum.VisitorAttendance
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.mobile.ext.stateInDefault

/**
 * Holds no screen state of its own: each invoke call creates its own change map and flows, and the
 * returned lambdas capture them.
 */
class ClassQuorumAttendanceVisitorUseCase @Inject constructor(
    private val classQuorumAttendanceRepository: ClassQuorumAttendanceRepository,
    internal val externalIntents: ExternalIntents,
    internal val toolsConfig: ToolsConfig,
    private val savedStateHandle: SavedStateHandle,
) {
    /**
     * Collection runs in the given coroutineScope, so the flows stop updating when that scope is
     * cancelled.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        navigate: (Intent) -> Unit,
    ): ClassQuorumAttendanceVisitorUiState {
        // Holds only the edits made since the last save, with one VisitorSaveData per visitor type
        // that has been edited.
        val changeMap = mutableMapOf<VisitorType, VisitorSaveData>()

        // A null value means the repository has not yet sent data for that group, so the screen
        // can tell "not loaded" apart from an empty list.
        val i_childrenAttendanceFlow = MutableStateFlow<List<VisitorAttendance>?>(null)
        val i_youngWomenAttendanceFlow = MutableStateFlow<List<VisitorAttendance>?>(null)
        val i_youngMenAttendanceFlow = MutableStateFlow<List<VisitorAttendance>?>(null)
        val i_womenAttendanceFlow = MutableStateFlow<List<VisitorAttendance>?>(null)
        val i_menAttendanceFlow = MutableStateFlow<List<VisitorAttendance>?>(null)
        val saveEnabledFlow = MutableStateFlow(false)

        val visitorDataForUnit = classQuorumAttendanceRepository.getVisitorDataForUnit()

        coroutineScope.launch {
            // Each emitted map overwrites only the flows whose types it contains, so a type
            // missing from a later map keeps its previous list.
            visitorDataForUnit.collectLatest { attendanceMap ->
                attendanceMap.forEach { entry ->
                    when (entry.key) {
                        VisitorType.CHILDREN -> i_childrenAttendanceFlow.value = entry.value
                        VisitorType.YOUNG_WOMEN -> i_youngWomenAttendanceFlow.value = entry.value
                        VisitorType.YOUNG_MEN -> i_youngMenAttendanceFlow.value = entry.value
                        VisitorType.WOMEN -> i_womenAttendanceFlow.value = entry.value
                        VisitorType.MEN -> i_menAttendanceFlow.value = entry.value
                    }
                }
            }
        }

        // The returned flows are read-only views, so the five lists and the save flag change only
        // through the lambdas passed here.
        return ClassQuorumAttendanceVisitorUiState(
            childrenFlow = i_childrenAttendanceFlow.asStateFlow(),
            youngWomenFlow = i_youngWomenAttendanceFlow.asStateFlow(),
            youngMenFlow = i_youngMenAttendanceFlow.asStateFlow(),
            womenFlow = i_womenAttendanceFlow.asStateFlow(),
            menFlow = i_menAttendanceFlow.asStateFlow(),
            saveEnabledFlow = saveEnabledFlow.asStateFlow(),
            menuItemsFlow = getMenuItems(
                coroutineScope = coroutineScope,
                saveEnabledFlow = saveEnabledFlow,
                onSaveClicked = { onSaveClicked(this, changeMap, saveEnabledFlow) },
                navigate = navigate,
            ),
            onValueChanged = { visitorType, date, count ->
                onValueChanged(
                    changeMap,
                    saveEnabledFlow,
                    this,
                    i_childrenAttendanceFlow,
                    i_youngWomenAttendanceFlow,
                    i_youngMenAttendanceFlow,
                    i_womenAttendanceFlow,
                    i_menAttendanceFlow,
                    visitorType,
                    date,
                    count
                )
            },
        )
    }

    /**
     * Turns the save flag into the app bar items, so the save icon appears or disappears whenever
     * saveEnabledFlow changes.
     */
    private fun getMenuItems(
        coroutineScope: CoroutineScope,
        saveEnabledFlow: StateFlow<Boolean>,
        onSaveClicked: () -> Unit,
        navigate: (Intent) -> Unit,
    ) = saveEnabledFlow
        .mapLatest { saveEnabled ->
            val trainingMenuItem = AppBarMenuItem.Icon(
                Icons.Rounded.HelpOutline,
                { stringResource(R.string.training) },
                {
                    // getUrlIntent can return null, and in that case the training item does
                    // nothing when tapped.
                    externalIntents.getUrlIntent(toolsConfig.handbookLinkAttendance)?.let { navigate(it) }
                },
            )

            val saveMenuItem = AppBarMenuItem.Icon(
                Icons.Filled.Check,
                { stringResource(R.string.save) },
                { onSaveClicked() },
            )

            listOf(
                trainingMenuItem,
            ).let {
                // For example, false gives only the training item, and true gives the training
                // item followed by the save item.
                if (saveEnabled) it + saveMenuItem
                else it
            }
        }.stateInDefault(coroutineScope, listOf())

    companion object {
        // Bounds for any entered count: -3 is stored as 0, and 12000 is stored as 9999.
        private const val COUNT_MIN = 0
        private const val COUNT_MAX = 9999

        // Keys in the SavedStateHandle, one for each visitor type.
        private const val CHILDREN = "CHILDREN"
        private const val YOUNG_WOMEN = "YOUNG_WOMEN"
        private const val YOUNG_MEN = "YOUNG_MEN"
        private const val WOMEN = "WOMEN"
        private const val MEN = "MEN"
    }

    private fun onValueChanged(
        changeMap: MutableMap<VisitorType, VisitorSaveData>,
        saveEnabledFlow: MutableStateFlow<Boolean>,
        useCase: ClassQuorumAttendanceVisitorUseCase,
        i_childrenAttendanceFlow: MutableStateFlow<List<VisitorAttendance>?>,
        i_youngWomenAttendanceFlow: MutableStateFlow<List<VisitorAttendance>?>,
        i_youngMenAttendanceFlow: MutableStateFlow<List<VisitorAttendance>?>,
        i_womenAttendanceFlow: MutableStateFlow<List<VisitorAttendance>?>,
        i_menAttendanceFlow: MutableStateFlow<List<VisitorAttendance>?>,
        visitorType: VisitorType,
        date: LocalDate,
        count: Int,
    ) {
        // Clamping happens first, so both the saved edit and the displayed row use the same
        // bounded value.
        val newCount = count.coerceIn(ClassQuorumAttendanceVisitorUseCase.COUNT_MIN, ClassQuorumAttendanceVisitorUseCase.COUNT_MAX)
        // The first edit for a type creates its VisitorSaveData, and later edits for that type add
        // to the same object.
        val newSaveData = changeMap.getOrPut(visitorType) { VisitorSaveData() }
        newSaveData.put(date, newCount)

        // Runs before updateFlow, so the save flag is already true when the edited row is
        // displayed.
        saveToSavedStateHandle(changeMap, saveEnabledFlow, useCase)

        updateFlow(
            i_childrenAttendanceFlow,
            i_youngWomenAttendanceFlow,
            i_youngMenAttendanceFlow,
            i_womenAttendanceFlow,
            i_menAttendanceFlow,
            visitorType,
            date,
            newCount
        )
    }

    private fun saveToSavedStateHandle(
        changeMap: MutableMap<VisitorType, VisitorSaveData>,
        saveEnabledFlow: MutableStateFlow<Boolean>,
        useCase: ClassQuorumAttendanceVisitorUseCase,
    ) {
        // Writes every type that is in changeMap, not only the type that was just edited. Types
        // that have never been edited are not written.
        changeMap.entries.forEach { (visitorType, saveData) ->
            when (visitorType) {
                VisitorType.CHILDREN -> useCase.savedStateHandle[ClassQuorumAttendanceVisitorUseCase.CHILDREN] = saveData
                VisitorType.YOUNG_WOMEN -> useCase.savedStateHandle[ClassQuorumAttendanceVisitorUseCase.YOUNG_WOMEN] = saveData
                VisitorType.YOUNG_MEN -> useCase.savedStateHandle[ClassQuorumAttendanceVisitorUseCase.YOUNG_MEN] = saveData
                VisitorType.WOMEN -> useCase.savedStateHandle[ClassQuorumAttendanceVisitorUseCase.WOMEN] = saveData
                VisitorType.MEN -> useCase.savedStateHandle[ClassQuorumAttendanceVisitorUseCase.MEN] = saveData
            }
        }
        // Save stays enabled as long as any edit has been recorded since the last save; changeMap
        // is cleared after saving, so a new edit re-enables save with only the edits made since.
        saveEnabledFlow.value = changeMap.isNotEmpty()
    }

    private fun updateFlow(
        i_childrenAttendanceFlow: MutableStateFlow<List<VisitorAttendance>?>,
        i_youngWomenAttendanceFlow: MutableStateFlow<List<VisitorAttendance>?>,
        i_youngMenAttendanceFlow: MutableStateFlow<List<VisitorAttendance>?>,
        i_womenAttendanceFlow: MutableStateFlow<List<VisitorAttendance>?>,
        i_menAttendanceFlow: MutableStateFlow<List<VisitorAttendance>?>,
        visitorType: VisitorType,
        date: LocalDate,
        newCount: Int,
    ) {
        // Chooses the flow for the edited type. The same choice is made again below when the new
        // list is written back.
        val flow = when (visitorType) {
            VisitorType.CHILDREN -> i_childrenAttendanceFlow
            VisitorType.YOUNG_WOMEN -> i_youngWomenAttendanceFlow
            VisitorType.YOUNG_MEN -> i_youngMenAttendanceFlow
            VisitorType.WOMEN -> i_womenAttendanceFlow
            VisitorType.MEN -> i_menAttendanceFlow
        }

        // If the group has not loaded, the value stays null. Otherwise only rows with the edited
        // date change: editing 5 on a given date changes that row's count to 5, and a date that no
        // row has leaves every row as it was.
        val newValue = flow.value?.map {
            if (it.date == date) {
                it.copy(count = newCount)
            } else {
                it
            }
        }

        // Assigning a new list, not changing the old one in place, is what makes the StateFlow
        // send the update to collectors.
        when (visitorType) {
            VisitorType.CHILDREN -> i_childrenAttendanceFlow
            VisitorType.YOUNG_WOMEN -> i_youngWomenAttendanceFlow
            VisitorType.YOUNG_MEN -> i_youngMenAttendanceFlow
            VisitorType.WOMEN -> i_womenAttendanceFlow
            VisitorType.MEN -> i_menAttendanceFlow
        }.value = newValue
    }

    /**
     * Sends the pending edits to the repository and resets the edit state. It is only reachable
     * from the save item, which is shown only while there are pending edits.
     */
    private fun onSaveClicked(
        useCase: ClassQuorumAttendanceVisitorUseCase,
        changeMap: MutableMap<VisitorType, VisitorSaveData>,
        saveEnabledFlow: MutableStateFlow<Boolean>,
    ) {
        // A copy of the edits made since the last save is passed, and changeMap is then cleared so
        // a later save does not send these counts again.
        useCase.classQuorumAttendanceRepository.saveVisitorCountAsync(changeMap.toMutableMap())
        // Clearing after the call is safe for the repository's copy, because later edits create
        // new VisitorSaveData objects through getOrPut rather than changing the ones that were
        // passed.
        changeMap.clear()
        // Setting the flag to false removes the save item through getMenuItems until the next
        // edit.
        saveEnabledFlow.value = false
    }
}
