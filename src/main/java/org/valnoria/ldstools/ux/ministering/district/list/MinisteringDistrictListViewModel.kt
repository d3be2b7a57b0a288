package org.valnoria.ldstools.ux.ministering.district.list

import android.app.Application
import android.view.View
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreResponse
import `j$`.time.YearMonth
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.model.data.ActionableItem
import org.valnoria.ldstools.model.data.ministering.DisplayMinisteringAssigned
import org.valnoria.ldstools.model.data.ministering.MinisteringCompanionData
import org.valnoria.ldstools.model.data.ministering.MinisteringDistrictData
import org.valnoria.ldstools.model.data.ministering.MinisteringDistrictHeader
import org.valnoria.ldstools.model.data.ministering.MinisteringType
import org.valnoria.ldstools.model.data.ministering.district.DistrictPage
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository
import org.valnoria.ldstools.ui.binding.IndividualViewWithThumbnail
import org.valnoria.ldstools.ui.ext.appendIfNotEmpty
import org.valnoria.ldstools.ui.ext.appendWithPrefix
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.collectRefreshFlow
import org.valnoria.mobile.ext.isLoadingFromFetcher
import org.valnoria.mobile.network.NetworkUtil

class MinisteringDistrictListViewModel @ViewModelInject constructor(
    private val ministeringRepository: MinisteringRepository,
    private val application: Application,
    private val analytics: Analytics,
    private val networkUtil: NetworkUtil,
    dateUtil: DateUtil,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    private val _isLoading = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = _isLoading

    private val unitNumber by savedStateHandle.requireSavedState<Long>("unitNumber")
    private val districtUuid by savedStateHandle.requireSavedState<String>("districtUuid")
    private val type by savedStateHandle.requireSavedState<MinisteringType>("type")
    private val page by savedStateHandle.requireSavedState<DistrictPage>("page")

    private val quarter = dateUtil.getQuarter()

    private val districtHeaderFlow: Flow<MinisteringDistrictHeader> = ministeringRepository.getMinisteringDistrictHeaderFlow(districtUuid)

    @OptIn(ExperimentalCoroutinesApi::class)
    private val companionshipsFlow: Flow<MinisteringDistrictData> =
        ministeringRepository.getCompanionshipsForDistrictAndPage(type, unitNumber, districtUuid, page)
            .onEach { setLoadingSpinnerVisibility(it) }
            .filterIsInstance<StoreResponse.Data<MinisteringDistrictData>>()
            .mapLatest { it.value }
            .onEach { districtData = it }

    private var districtData: MinisteringDistrictData? = null

    private val expandedSet: MutableSet<String> = mutableSetOf()
    private val expandedVersion = AtomicInteger()
    private val expandedRowFlow = MutableStateFlow(expandedVersion.get())

    init {
        refreshData(false)
    }

    val ministeringDistrictFlow: Flow<List<MinisteringDistrictInfo>>
        get() = combine(
            districtHeaderFlow,
            companionshipsFlow,
            expandedRowFlow,
        ) { districtHeader, companionship, _ ->
            mapData(districtHeader, companionship)
        }.flowOn(Dispatchers.IO)

    private fun mapData(
        ministeringDistrictHeader: MinisteringDistrictHeader,
        companionshipData: MinisteringDistrictData,
    ) = buildList<MinisteringDistrictInfo> {
        add(
            MinisteringDistrictInfo.InterviewStats(
                percent = ministeringDistrictHeader.percent,
                fraction = ministeringDistrictHeader.fraction,
            )
        )

        if (ministeringDistrictHeader.supervisor != null) {
            add(
                MinisteringDistrictInfo.Supervisor(
                    supervisor = ministeringDistrictHeader.supervisor!!,
                )
            )
        }

        if (ministeringDistrictHeader.syncTime != null) {
            add(
                MinisteringDistrictInfo.SyncTime(
                    syncTime = ministeringDistrictHeader.syncTime!!,
                )
            )
        }

        add(
            MinisteringDistrictInfo.Instructions
        )

        companionshipData.entries.forEach { companionship ->
            add(
                MinisteringDistrictInfo.Companionship(
                    uuid = companionship.uuid,
                    companions = companionship.companions,
                    type = type,
                    quarter = quarter,
                )
            )
            if (expandedSet.contains(companionship.uuid)) {
                addAll(
                    companionship.assigned.map { assigned ->
                        MinisteringDistrictInfo.Assignment(
                            assigned = assigned,
                        )
                    }
                )
            }
        }
    }

    fun interviewClicked(companion: MinisteringCompanionData, yearMonth: YearMonth) {

        val interview = companion.findInterview(yearMonth)

        if (!networkUtil.isConnected()) {
            _eventChannel.sendAsync(
                Event.ShowOfflineMessage(
                    message = application.getString(R.string.ministering_offline_message),
                )
            )

        } else if (interview != null && !interview.deleted || interview != null && interview.dirty) {
            // user wants to delete
            if (!interview.dirty) ministeringRepository.deleteInterviewAsync(
                individualUuid = companion.companion.individualUuid,
                yearMonth = yearMonth,
            )

        } else {
            // user wants to add
            ministeringRepository.recordInterviewAsync(
                individualUuid = companion.companion.individualUuid,
                yearMonth = yearMonth,
            )
        }
    }

    fun overflowClicked(view: View, dc: MinisteringDistrictInfo.Companionship) {
        _eventChannel.sendAsync(
            Event.ShowOverflowMenu(view, dc)
        )
    }

    fun onExpandClicked(companionshipUuid: String?) {
        companionshipUuid ?: return
        if (!expandedSet.add(companionshipUuid)) {
            if (!expandedSet.remove(companionshipUuid)) {
                return
            }
        }
        expandedRowFlow.value = expandedVersion.incrementAndGet()
    }

    fun individualClicked(individualView: IndividualViewWithThumbnail) {
        individualView.individualThumbnailView.let {
            _eventChannel.sendAsync(
                Event.ShowIndividual(
                    householdUuid = it.householdUuid,
                    individualUuid = it.individualUuid,
                )
            )
        }
    }

    fun onHouseholdClicked(item: MinisteringDistrictInfo) {
        when (item) {
            is MinisteringDistrictInfo.Assignment -> _eventChannel.sendAsync(
                Event.ShowFamily(
                    uuid = item.assigned.householdUuid,
                )
            )

            else -> {}
        }
    }

    private fun getAssignments(companionshipUuid: String) =
        districtData?.entries?.firstOrNull { it.uuid == companionshipUuid }?.assigned.orEmpty()

    private fun getCompanionNames(companionship: MinisteringDistrictInfo.Companionship): String {
        val sb = StringBuilder()
        companionship.companions.forEach {
            sb.appendWithPrefix("\n", it.companion.displayName)
        }
        return sb.toString()
    }

    private fun getCompanionPhones(companionship: MinisteringDistrictInfo.Companionship): List<String> {
        val phones = companionship.companions.mapNotNull { it.companion.phone }
        return phones
    }

    private fun getCompanionEmails(companionship: MinisteringDistrictInfo.Companionship): List<String> {
        val emails = companionship.companions.mapNotNull { it.companion.email }
        return emails
    }

    private fun getAssignmentNames(companionship: MinisteringDistrictInfo.Companionship): String {
        val sb = StringBuilder()
        getAssignments(companionship.uuid).forEach {
            when (it) {
                is DisplayMinisteringAssigned.DisplayMinisteringHousehold -> sb.appendWithPrefix("\n", it.displayName)
                is DisplayMinisteringAssigned.DisplayMinisteringHouseholdWithMembers -> sb.appendWithPrefix("\n", it.displayName)
                is DisplayMinisteringAssigned.DisplayMinisteringIndividual -> sb.appendWithPrefix("\n", it.displayName)
            }
        }
        return sb.toString()
    }

    fun sendAssignmentSms(companionship: MinisteringDistrictInfo.Companionship) {
        val msg = StringBuilder()
            .appendIfNotEmpty(getCompanionNames(companionship))
            .append("\n")
            .appendWithPrefix("\n", getAssignmentNames(companionship))
            .toString()

        val contacts = getCompanionPhones(companionship)

        _eventChannel.sendAsync(Event.SendSms(contacts, msg))

        analytics.logEvent(
            "Send Ministering Assignments",
            Analytics.Ministering.getParams(Analytics.Ministering.Type.MESSAGE)
        )
    }

    fun sendAssignmentEmail(companionship: MinisteringDistrictInfo.Companionship) {
        val msg = StringBuilder()
            .appendIfNotEmpty(getCompanionNames(companionship))
            .append("\n")
            .appendWithPrefix("\n", getAssignmentNames(companionship))
            .toString()

        val contacts = getCompanionEmails(companionship)

        val subject = application.getString(R.string.ht_assignment)

        _eventChannel.sendAsync(Event.SendEmail(contacts, subject, msg))

        analytics.logEvent(
            "Send Ministering Assignments",
            Analytics.Ministering.getParams(Analytics.Ministering.Type.EMAIL)
        )
    }

    fun sendMessageSms(companionship: MinisteringDistrictInfo.Companionship) {
        val contacts = getCompanionPhones(companionship)

        _eventChannel.sendAsync(Event.SendSms(contacts, ""))

        analytics.logEvent(
            "Send Ministering Message",
            Analytics.Ministering.getParams(Analytics.Ministering.Type.MESSAGE)
        )
    }

    fun sendMessageEmail(companionship: MinisteringDistrictInfo.Companionship) {
        val contacts = getCompanionEmails(companionship)

        _eventChannel.sendAsync(Event.SendEmail(contacts, "", ""))

        analytics.logEvent(
            "Send Ministering Message",
            Analytics.Ministering.getParams(Analytics.Ministering.Type.EMAIL)
        )
    }

    fun showOnMap(companionship: MinisteringDistrictInfo.Companionship) {
        analytics.logEvent(
            "List Action",
            Analytics.List.getParams(Analytics.List.Type.SHOW_ON_MAP, ListSource.MINISTERING_HOUSEHOLD_LIST)
        )

        val uuids = mutableListOf<ActionableItem>().apply {
            addAll(companionship.companions.map { it.companion })
            addAll(getAssignments(companionship.uuid))
        }

        val title = application.getString(companionship.type.reportTitle)
        val subtitle = getCompanionNames(companionship)

        _eventChannel.sendAsync(Event.ShowOnMap(uuids, title, subtitle, unitId = unitNumber))
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun refreshData(force: Boolean = true) {
        viewModelScope.launch {
            ministeringRepository.refreshCompanionshipsForDistrictAndPage(type, unitNumber, force)
                .collectRefreshFlow { setLoadingSpinnerVisibility(it) }
        }
    }

    private fun setLoadingSpinnerVisibility(storeResponse: StoreResponse<MinisteringDistrictData>) {
        _isLoading.value = storeResponse.isLoadingFromFetcher()
    }

    sealed class Event {
        class ShowOfflineMessage(val message: String) : Event()
        class ShowIndividual(val householdUuid: String, val individualUuid: String) : Event()
        class ShowFamily(val uuid: String) : Event()
        class ShowOverflowMenu(val view: View, val companionship: MinisteringDistrictInfo.Companionship) : Event()
        class SendEmail(val contactInfo: List<String>, val subject: String, val message: String) : Event()
        class SendSms(val contactInfo: List<String>, val message: String) : Event()
        class ShowOnMap(val actionableItemList: List<ActionableItem>, val title: String?, val subtitle: String?, val unitId: Long?) : Event()
    }

    companion object {
        const val UNIT_NUMBER = "UNIT_NUMBER"
        const val UUID = "UUID"
        const val TYPE = "TYPE"
        const val PAGE = "PAGE"
    }
}
