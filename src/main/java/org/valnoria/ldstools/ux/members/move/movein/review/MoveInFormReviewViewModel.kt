/*
 * Drives the review screen for one move-in record, turning repository flows into UI state: the
 * people being moved, the destination type and addresses, the target household, and a status
 * derived from the record's background work. Discard, submit and cancel actions start the
 * repository's async calls and act when those finish. Discard and submit post a one-shot
 * navigation request into popFlow, while cancel navigates directly. popFlow holds at most one
 * pending request because it is only set while null. The screen must pass the handled value back
 * to resetPopTo before another request can be posted.
 */
package org.valnoria.ldstools.ux.members.move.movein.review

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.recordmemberinfo.move.DestinationType
import org.valnoria.ldstools.core.recordmemberinfo.move.MoveStatus
import org.valnoria.ldstools.model.data.household.DisplayHouseholdWithMembers
import org.valnoria.ldstools.model.data.record.movein.MoveRecordSubject
import org.valnoria.ldstools.model.repository.record.MoveInRecordRepository
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.members.move.MoveMemberRoute
import org.valnoria.ldstools.ux.members.move.movein.MoveInFormViewModel
import org.valnoria.ldstools.ux.members.move.movein.search.MoveInFormSearchRoute
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.network.NetworkUtil

@HiltViewModel
class MoveInFormReviewViewModel @Inject constructor(
    private val application: Application,
    moveInRecordRepository: MoveInRecordRepository,
    networkUtil: NetworkUtil,
    private val analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) : MoveInFormViewModel(moveInRecordRepository, networkUtil) {

    /**
     * Every repository flow below is keyed on this id, so it is read once when the view model is
     * built.
     */
    internal val id: String by savedStateHandle.requireSavedState("id")

    val moveInPeopleFlow = moveInRecordRepository.getMoveInRecordPeopleFlow(id)
        .mapLatest { people ->
            people?.toMoveRecordSubjects(application) ?: listOf()
        }
        .stateInDefault(viewModelScope, listOf<MoveRecordSubject>())

    /**
     * Status, destination type and both address flows all derive from this single state, so they
     * always reflect the same record.
     */
    private val moveInRecordFlow = moveInRecordRepository.getMoveInRecordFlow(id)
        .stateInDefault(viewModelScope, null)

    /**
     * flatMapLatest switches to the worker status of the current workerId whenever the record
     * changes, dropping the previous worker's stream; a null workerId is still passed to the
     * repository.
     */
    val moveStatusFlow = moveInRecordFlow
        .flatMapLatest { moveRecord -> moveInRecordRepository.getWorkerStatusFlow(moveRecord?.workerId) }
        .mapLatest { workInfo ->
            when (workInfo?.state) {
                WorkInfo.State.SUCCEEDED -> MoveStatus.SUCCESS
                WorkInfo.State.RUNNING -> MoveStatus.TRANSMITTING
                WorkInfo.State.BLOCKED,
                WorkInfo.State.ENQUEUED,
                    -> MoveStatus.PENDING

                // Failed or cancelled work, or no work info at all, is reported as DRAFT.
                WorkInfo.State.FAILED,
                WorkInfo.State.CANCELLED,
                null,
                    -> MoveStatus.DRAFT
            }
        }
        .stateInDefault(viewModelScope, null)

    val destinationTypeFlow = moveInRecordFlow.mapLatest { it?.destinationType }.stateInDefault(viewModelScope, null)

    val residentialAddressFlow =
        moveInRecordFlow
            .mapLatest { moveInRecord ->
                when (moveInRecord?.destinationType) {
                    DestinationType.ADDRESS_KNOWN -> {
                        // An ADDRESS_KNOWN record with no address yields null instead of a review
                        // address.
                        val address = moveInRecord.address ?: return@mapLatest null
                        MoveReviewAddress(address.formatted, address.latLng)
                    }

                    else -> null
                }
            }
            .stateInDefault(viewModelScope, null)

    val mailingAddressFlow =
        moveInRecordFlow
            .mapLatest { moveInRecord ->
                when (moveInRecord?.destinationType) {
                    DestinationType.ADDRESS_KNOWN -> {
                        val address = moveInRecord.mailingAddress
                        // Unlike the residential address, an empty mailing address is treated the
                        // same as a missing one and yields null.
                        if (address == null || address.isEmpty) return@mapLatest null
                        MoveReviewAddress(address.formatted, address.latLng)
                    }

                    else -> null
                }
            }
            .stateInDefault(viewModelScope, null)

    val targetHouseholdFlow = moveInRecordRepository.getTargetHouseholdFlow(id)
        .stateInDefault(viewModelScope, null)

    /**
     * Holds the pending navigation request; null means nothing is waiting to be handled.
     */
    private val _popFlow = MutableStateFlow<NavigateData?>(null)
    val popFlow = _popFlow.asStateFlow()

    fun onDiscardConfirmed() {
        // The repository call starts immediately. The coroutine only waits for it, and
        // compareAndSet drops this request if another is already pending.
        val deferred = moveInRecordRepository.discardMoveInRequestAsync(id)
        viewModelScope.launch {
            deferred.await()
            _popFlow.compareAndSet(
                null,
                NavigateData(MoveMemberRoute.routeDefinition, false)
            )
        }
    }

    fun onMoveInRecordsClicked() {
        val deferred = moveInRecordRepository.submitMoveInRequestAsync(id)
        viewModelScope.launch {
            // The submit result becomes setMoveRequested, so a false result still returns to the
            // move member route but with the flag off.
            val reroute = MoveMemberRoute.routeDefinition to deferred.await()
            _popFlow.compareAndSet(null, NavigateData(reroute.first, reroute.second))
        }
    }

    /**
     * Clears only when the current value equals data, so a newer request posted meanwhile is not
     * lost.
     */
    fun resetPopTo(data: NavigateData) {
        _popFlow.compareAndSet(data, null)
    }

    /**
     * Opens the profile of the first head of household; a household with no heads does nothing.
     */
    fun onHouseholdClicked(displayHouseholdWithMembers: DisplayHouseholdWithMembers) {
        displayHouseholdWithMembers.headsOfHousehold.firstOrNull()
            ?.let { recordMember ->
                navigate(IndividualProfileRoute.createRoute(recordMember.unitNumber, recordMember.individualUuid))
            }
    }

    fun onCancelAndEditClicked() {
        analytics.logDevEvent("Move In Cancelled to Edit")
        // Uses the workerId known at click time, which is null if the record has not loaded yet.
        // Navigation to the search form happens only when the cancellation reports true.
        val deferred = moveInRecordRepository.cancelMoveWorkerAsync(id, moveInRecordFlow.value?.workerId)
        viewModelScope.launch {
            if (deferred.await()) {
                navigate(MoveInFormSearchRoute.createRoute(id), true)
            }
        }
    }

    fun onEditClicked() {
        navigate(MoveInFormSearchRoute.createRoute(id), true)
    }

    /**
     * Once the move has succeeded, up returns to the move member route through popFlow instead of
     * popping the back stack.
     */
    fun onUpClicked() {
        when (moveStatusFlow.value) {
            MoveStatus.SUCCESS ->
                _popFlow.compareAndSet(null, NavigateData(MoveMemberRoute.routeDefinition, false))

            else ->
                popBackStack()
        }
    }

    sealed class ContactInfo {
        class Data(val value: String, @StringRes val label: Int) : ContactInfo()
    }

    /**
     * setMoveRequested carries the submit result to the screen; discard and up always send false.
     */
    data class NavigateData(val routeDefinition: NavRouteDefinition, val setMoveRequested: Boolean)

    data class MoveReviewAddress(
        val address: String,
        val latLng: LatLng?,
    )
}
