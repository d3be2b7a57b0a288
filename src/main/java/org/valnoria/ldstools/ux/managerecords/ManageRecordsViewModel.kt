/*
 * Builds the list of record entries shown on the manage-records screen and turns entry clicks into
 * navigation. The repository's flow for the current unit is filtered by two feature flags, sorted
 * by localized title and held as a StateFlow in viewModelScope. Navigation goes through the
 * delegated ViewModelNav.
 */
package org.valnoria.ldstools.ux.managerecords

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.model.config.FeatureConfig
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.members.move.MoveMemberRoute
import org.valnoria.ldstools.ux.record.ordinances.RecordOrdinancesRoute
import org.valnoria.ldstools.ux.reportlist.RecordMemberInfo
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.flow.RefreshFlow

@HiltViewModel
class ManageRecordsViewModel @Inject constructor(
    private val application: Application,
    private val recordMemberInfoRepository: RecordMemberInfoRepository,
    private val featureConfig: FeatureConfig,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Starts as an empty list and is rebuilt on each repository emission. Entries are ordered by
     * the string that application.getString resolves from each titleId, so the order follows the
     * current locale.
     */
    val recordsFlow: StateFlow<List<UiModel.RecordEntry>> =
        recordMemberInfoRepository.getRecordMemberInfoForCurrentUnitFlow()
            .mapLatest { recordMemberInfoList ->
                val recordOrdinationsEnabled = featureConfig.isRecordOrdinationsEnabled
                // Both flags are read inside mapLatest, so a flag change shows up only when the
                // repository emits again.
                val moveRecordsEnabled = featureConfig.isMoveRecordsEnabled

                recordMemberInfoList.mapNotNull { recordMemberInfo ->
                    when (recordMemberInfo) {
                        // Returning null drops the entry in mapNotNull. The also block only logs
                        // and still yields null.
                        RecordMemberInfo.ORDINANCES -> if (recordOrdinationsEnabled) UiModel.RecordEntry(recordMemberInfo) else null.also {
                            Logger.d { "Filtered out Record Ordinances" }
                        }

                        RecordMemberInfo.MOVE_RECORDS -> if (moveRecordsEnabled) UiModel.RecordEntry(recordMemberInfo) else null.also {
                            Logger.d { "Filtered out Move Records" }
                        }

                        else -> UiModel.RecordEntry(recordMemberInfo)
                    }
                }
            }
            .mapLatest { it.sortedBy { entry -> application.getString(entry.record.titleId) } }
            .stateInDefault(viewModelScope, emptyList())

    private val refreshRecordsFlow = RefreshFlow()

    /**
     * Drops the value 0 and maps every other value to false, so this state starts false and stays
     * false.
     */
    val refreshingFlow = refreshRecordsFlow
        .filter { it != 0 }
        .mapLatest { false }
        .flowOn(Dispatchers.Default)
        .stateInDefault(viewModelScope, false)

    /**
     * Triggers only refreshRecordsFlow, which recordsFlow does not read.
     */
    fun refreshAccess() {
        refreshRecordsFlow.refresh()
    }

    fun onEntryClicked(entry: UiModel.RecordEntry) {
        // Entries other than these two do nothing when clicked.
        when (entry.record) {
            RecordMemberInfo.ORDINANCES -> navigate(RecordOrdinancesRoute.createRoute())
            RecordMemberInfo.MOVE_RECORDS -> navigate(MoveMemberRoute.createRoute())
            else -> {}
        }
    }

    sealed class UiModel {
        class RecordEntry(val record: RecordMemberInfo) : UiModel()
    }
}
