/*
 * Backs a screen that shows the contact details of a unit's leader, optionally about a member who
 * moved in or out. Saved-state arguments pick the title and build the subject header. The
 * repository's store responses drive the loading and error flags and the latest leader data. Click
 * handlers publish one-shot events (a route, call intents or a launch intent) into nullable state
 * flows with compareAndSet. The UI must pass the handled value back to the matching reset method
 * before another event of that kind can be published.
 */
package org.valnoria.ldstools.ux.unitleader

import android.app.Application
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.dto.DtoUnitLeader
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.decodeArg
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.model.data.phone.CallPhoneIntents
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.meetinghouse.ward.MapsWardDetailsRoute
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.delegate.savedState
import org.valnoria.mobile.ext.isError
import org.valnoria.mobile.ext.isLoadingFromFetcher
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.RouteUtil
import org.valroro.membertools.shared.sync.data.PhoneType

@HiltViewModel
class UnitLeaderViewModel @Inject constructor(
    private val application: Application,
    unitRepository: UnitRepository,
    private val externalIntents: ExternalIntents,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Declared before unitLeaderInfoFlow because property initializers run in order, and that flow
     * reads this value once at construction.
     */
    private val unitNumber: Long by savedStateHandle.requireSavedState("unitNumber")
    /**
     * UNKNOWN is the fallback when the argument is absent, which selects the generic unit leader
     * title.
     */
    private val reportType: ReportType by savedStateHandle.savedState(ReportType.UNKNOWN, "reportType")
    private val name: String? by savedStateHandle.savedState("memberName")
    private val moveDate: PartialDate? by savedStateHandle.savedState("moveDate")
    private val individualUuid: String? by savedStateHandle.savedState("individualUuid")
    private val householdUuid: String? by savedStateHandle.savedState("householdUuid")

    /**
     * Evaluated once at construction, so the title never changes during the view model's life.
     */
    val title = when (reportType) {
        ReportType.MOVED_IN -> R.string.moved_in_info
        ReportType.MOVED_OUT -> R.string.moved_out_info
        ReportType.UNKNOWN -> R.string.unit_leader_info
    }

    private val _loadingFlow = MutableStateFlow(false)
    val loadingFlow = _loadingFlow.asStateFlow()

    private val _errorFlow = MutableStateFlow(false)
    val errorFlow = _errorFlow.asStateFlow()

    /**
     * Every response updates the loading and error flags before filtering. Loading and error
     * responses therefore still reach the UI, but they never replace the last data value. The flow
     * holds null until the first data response arrives.
     */
    val unitLeaderInfoFlow: StateFlow<DtoUnitLeader?> = unitRepository.getUnitLeaderInfoFlow(unitNumber)
        .onEach { response ->
            _loadingFlow.value = response.isLoadingFromFetcher
            _errorFlow.value = response.isError
        }
        .filterIsInstance<StoreResponse.Data<DtoUnitLeader>>()
        .mapLatest { it.value }
        .stateInDefault(viewModelScope, null)

    /**
     * The subject is null when no member name was passed.
     */
    private val _subjectFlow = MutableStateFlow(RouteUtil.decodeArg(name)?.let {
        Subject(
            it.toString(),
            DateUtil.formatDayEventDate(application, moveDate),
            householdUuid != null && individualUuid == null,
        )
    })

    val subjectFlow = _subjectFlow.asStateFlow()

    private val _navigateFlow = MutableStateFlow<NavRoute?>(null)
    val navigateFlow = _navigateFlow.asStateFlow()

    private val _callPhoneFlow = MutableStateFlow<CallPhoneIntents?>(null)
    val callPhoneFlow = _callPhoneFlow.asStateFlow()

    private val _launchIntentFlow = MutableStateFlow<Intent?>(null)
    val launchIntentFlow = _launchIntentFlow.asStateFlow()

    /**
     * This does nothing until data has loaded and the unit has both a number and a name.
     */
    fun onAddressClick() {
        val unit = unitLeaderInfoFlow.value?.unit ?: return
        val number = unit.unitNumber ?: return
        val name = unit.name ?: return

        // This only succeeds while no route is pending, so repeated clicks before the UI resets
        // the flow are ignored.
        _navigateFlow.compareAndSet(
            null,
            MapsWardDetailsRoute.createRoute(number, name)
        )
    }

    fun onNavigateLocationClicked() {
        val address = unitLeaderInfoFlow.value?.unit?.address ?: return
        val intent = externalIntents.navigateAddressIntent(address, MapItemType.WARD)
        _launchIntentFlow.compareAndSet(null, intent)
    }

    fun onPhoneClicked(number: String) {
        // A null result from getCallPhoneIntents leaves the flow untouched.
        val intents = externalIntents.getCallPhoneIntents(number, Analytics.Phone.Source.UNIT_LEADER) ?: return
        _callPhoneFlow.compareAndSet(null, intents)
    }

    fun onPhoneMessageClicked(number: String) {
        val intent = externalIntents.createTextMessageIntent(number, phoneSource = Analytics.Phone.Source.UNIT_LEADER)
        _launchIntentFlow.compareAndSet(null, intent)
    }

    fun onEmailClick() {
        // Missing data or a missing email makes the click do nothing.
        val unitLeaderInfo = unitLeaderInfoFlow.value ?: return
        val email = unitLeaderInfo.email ?: return
        val intent = externalIntents.createEmailIntent(email, source = Analytics.Email.Source.UNIT_LEADER)
        _launchIntentFlow.compareAndSet(null, intent)
    }

    fun resetNavigateFlow(route: NavRoute) {
        // The flow is cleared only if it still holds exactly the route that was handled. A stale
        // reset then cannot wipe a different pending event.
        _navigateFlow.compareAndSet(route, null)
    }

    fun resetCallPhoneFlow(callPhoneIntents: CallPhoneIntents) {
        _callPhoneFlow.compareAndSet(callPhoneIntents, null)
    }

    fun resetLaunchIntentFlow(intent: Intent) {
        _launchIntentFlow.compareAndSet(intent, null)
    }

    /**
     * moveDate is the formatted text of the saved PartialDate.
     */
    data class Subject(
        val name: String,
        val moveDate: String?,
        val isHousehold: Boolean,
    )
}

/**
 * This yields null when there is no display name. A null phones list becomes empty, and phones
 * without a number are dropped.
 */
val DtoUnitLeader.leader: Leader?
    get() = displayName?.let { displayName ->
        val position = position
        val phones: List<LeaderPhone> = phones?.mapNotNull { dtoPhone ->
            dtoPhone.number?.let { number ->
                LeaderPhone(
                    number = number,
                    // unknown or missing phone types fall back to OTHER
                    type = dtoPhone.type?.let { type ->
                        try {
                            // valueOf needs an exact, case-sensitive constant name. Any other
                            // string throws, and the throw is turned into null here.
                            PhoneType.valueOf(type)
                        } catch (e: Exception) {
                            null
                        }
                    } ?: PhoneType.OTHER,
                )
            }
        }.orEmpty()
        val email = email


        Leader(
            displayName = displayName,
            position = position,
            phones = phones,
            email = email,
        )
    }
