/*
 * Shows the ministering organization for one unit and one ministering type, both read from saved
 * state. The init block starts a non-forced refresh and logs a screen name for the type. The UI
 * collects reportsListFlow and selectedUnitFlow for content, isLoadingFlow for the spinner, and
 * eventChannel for navigation. The repository data stream and every refresh write the same
 * _isLoadingFlow, so whichever emits last sets the spinner. Click handlers only wrap entries in
 * Event values sent on the channel.
 */
package org.valnoria.ldstools.ux.ministering.organization

import androidx.hilt.Assisted
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.data.ministering.MinisteringOrgData
import org.valnoria.ldstools.model.data.ministering.MinisteringOrgEntry
import org.valnoria.ldstools.model.data.ministering.MinisteringType
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.collectRefreshFlow
import org.valnoria.mobile.ext.isLoadingFromFetcher
import timber.log.Timber

class MinisteringOrganizationViewModel(
    private val ministeringRepository: MinisteringRepository,
    private val unitRepository: UnitRepository,
    analytics: Analytics,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Events are exposed as a ReceiveChannel, so each sent event is taken by one receiver.
     */
    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel
    private val _isLoadingFlow = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = _isLoadingFlow

    private val unitNumber: Long by requireSavedState(savedStateHandle, "unitNumber")
    private val type: MinisteringType by requireSavedState(savedStateHandle, "type")

    init {
        // The first load is not forced; only an explicit refreshData() call uses the default force
        // of true.
        refreshData(false)
        when (type) {
            MinisteringType.BROTHERS -> analytics.logScreen("Ministering Brothers")
            MinisteringType.SISTERS -> analytics.logScreen("Ministering Sisters")
        }
    }

    /**
     * This is a getter, so every read builds a new repository flow, and callers should collect one
     * instance. Each StoreResponse updates the spinner first, then every non-Data response is
     * dropped and Data is unwrapped. flowOn moves the upstream work onto the IO dispatcher.
     */
    val reportsListFlow: Flow<MinisteringOrgData>
        get() = ministeringRepository
            .getMinisteringOrgData(type = type, wardNumber = unitNumber)
            .onEach { setLoadingSpinnerVisibility(it) }
            .filterIsInstance<StoreResponse.Data<MinisteringOrgData>>()
            .mapLatest { it.value }
            .flowOn(Dispatchers.IO)

    /**
     * A missing unit name becomes an empty string, so collectors always get a non-null String.
     */
    val selectedUnitFlow: Flow<String>
        get() = unitRepository
            .getUnitNameFlow(unitNumber)
            .mapLatest { it ?: "" }

    /**
     * Each call launches its own coroutine in viewModelScope. Overlapping refreshes are not merged
     * here, and all of them write the same loading flag.
     */
    fun refreshData(force: Boolean = true) {
        viewModelScope.launch {
            ministeringRepository
                .refreshMinisteringOrData(type = type, wardNumber = unitNumber, force = force)
                .collectRefreshFlow(
                    onLoadingSpinnerVisibilityChange = { setLoadingSpinnerVisibility(it) },
                )
        }
    }

    fun districtClicked(ministeringDistrict: MinisteringOrgEntry.MinisteringDistrictEntry) {
        _eventChannel.sendAsync(Event.ShowDistrict(ministeringDistrict))
    }

    fun reportClicked(ministeringReportEntry: MinisteringOrgEntry.MinisteringReportEntry) {
        _eventChannel.sendAsync(Event.ShowReport(ministeringReportEntry))
    }

    fun unitClicked(wardGraphItem: MinisteringOrgEntry.MinisteringWardInterviewGraphEntry) {
        Timber.d("%s clicked", wardGraphItem.unitName)
        // The ward event carries this screen's type, so the next screen keeps the same ministering
        // type.
        _eventChannel.sendAsync(Event.ShowWard(wardGraphItem.unitNumber, type))
    }

    /**
     * The flag follows isLoadingFromFetcher for each response, so a later Data response switches
     * the spinner off again.
     */
    private fun setLoadingSpinnerVisibility(storeResponse: StoreResponse<MinisteringOrgData>) {
        _isLoadingFlow.value = storeResponse.isLoadingFromFetcher()
    }

    sealed class Event {
        class ShowDistrict(val district: MinisteringOrgEntry.MinisteringDistrictEntry) : Event()
        class ShowReport(val report: MinisteringOrgEntry.MinisteringReportEntry) : Event()
        class ShowWard(val unitNumber: Long, val type: MinisteringType) : Event()
    }

    companion object {
        const val UNIT_NUMBER = "UNIT_NUMBER"
        const val TYPE = "TYPE"
    }
}
