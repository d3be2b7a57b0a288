/*
 * Builds the review-and-submit state for one move-out record and handles the screen's actions. The
 * record id from saved state keys every repository flow. The people, record, target-household and
 * worker-status flows are mapped into display models: subject lists, addresses, unit info and a
 * MoveStatus. Each is held as a StateFlow in viewModelScope. Discard, submit and Up-after-success
 * each publish one NavigateData to popToFlow, and it stays set until resetPopTo clears that same
 * value. The edit actions navigate back to individual selection for the same record.
 */
package org.valnoria.ldstools.ux.members.move.moveout.review

import android.content.Context
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.date.calculateAge
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.stringId
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.TargetHouseholdLookupData
import org.valnoria.ldstools.model.data.record.movein.MoveRecordSubject
import org.valnoria.ldstools.model.repository.record.MoveOutTargetHousehold
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual
import org.valnoria.ldstools.ui.ext.nullIfBlank
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.mobile.ext.insertSeparators
import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.recordmemberinfo.move.DestinationType
import org.valnoria.ldstools.core.recordmemberinfo.move.MoveStatus
import org.valnoria.ldstools.model.repository.record.MoveOutRecordRepository
import org.valnoria.ldstools.ux.members.move.MoveMemberRoute
import org.valnoria.ldstools.ux.members.move.moveout.MoveOutFormViewModel
import org.valnoria.ldstools.ux.members.move.moveout.individual.MoveOutFormIndividualSelectionRoute
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.network.NetworkUtil

/**
 * Maps each individual to a title and subtitle entry. The separator lambda returns a Divider only
 * where a head-of-household entry is directly followed by a non-head entry; otherwise it returns
 * null and no separator is added.
 */
private fun List<DisplayIndividual>.toMoveRecordSubject(context: Context): List<MoveRecordSubject> =
    map { subject ->
        MoveRecordSubject.Data(
            title = subject.displayName,
            subtitle = subject.getMoveRecordSubjectSubtitle(context),
            head = subject.head,
        )
    }.insertSeparators { before: MoveRecordSubject.Data?, after: MoveRecordSubject.Data? ->
        if (before?.head == true && after?.head == false) {
            MoveRecordSubject.Divider
        } else {
            null
        }
    }

/**
 * Builds up to two lines. The first is the sex label, " - ", then the age, or the age-group label
 * when there is no age. The second is the head-of-household text. For a female aged 34 who is
 * head, the result is the female label, " - 34", a line break, then the head text.
 */
private fun DisplayIndividual.getMoveRecordSubjectSubtitle(context: Context, includeHead: Boolean = true): String {
    val sb = StringBuilder()

    val birthDate = birthDate
    // Only FEMALE and MALE produce a label; any other value leaves sex null, so the first line can
    // start with the age.
    val sex = sex.takeIf { it == Sex.FEMALE || it == Sex.MALE }?.stringId()?.let(context::getString)
    val age = birthDate?.calculateAge()
    val ageGroup = ageGroup
    val hasAgeGroup = ageGroup != AgeGroup.UNKNOWN

    sex?.let(sb::append)
    // Adds the dash only when there is something on both sides of it.
    if (sex != null && (age != null || hasAgeGroup)) {
        sb.append(" - ")
    }
    if (age != null) {
        sb.append(age)
    } else if (hasAgeGroup) {
        sb.append(context.getString(ageGroup.label))
    }
    // Breaks the line only if the first line has content, so a subtitle with nothing but the head
    // text has no leading line break.
    if (sex != null || age != null || hasAgeGroup) {
        sb.appendLine()
    }
    if (includeHead && head) {
        sb.append(context.getString(R.string.head_of_household))
    }

    return sb.toString()
}

private fun MoveOutTargetHousehold.toMoveRecordSubjectData(context: Context): MoveRecordSubject.Data? {
    // Uses the lookup-data subtitle only when neither householdName nor mrn is set.
    val subtitle: String? = if (householdName != null || mrn != null) {
        null
    } else {
        lookupData?.getSubtitle(context)
    }

    // Chooses the name in this order: householdName, then a non-blank mrn, then the lookup name.
    // With none of these it returns null, so no target household is shown.
    val name = householdName ?: mrn?.nullIfBlank() ?: lookupData?.name ?: return null

    return MoveRecordSubject.Data(
        title = name,
        subtitle = subtitle,
    )
}

private fun TargetHouseholdLookupData.getSubtitle(context: Context): String? {
    val sex = sex
    val sb = StringBuilder()
    // The birth-date line is always written. The sex and country lines are added only when those
    // values are present.
    sb.append(context.getString(R.string.birth_date_and_value, DateUtil.formatDayEventDate(context, birthDate)))
    sb.appendLine()
    sex?.let {
        sb.append(context.getString(it.stringId()))
        sb.appendLine()
    }
    countryName?.let(sb::append)
    // Trims the trailing line break left by the last appendLine before applying nullIfBlank.
    return sb.toString().trim().nullIfBlank()
}

@HiltViewModel
class MoveOutFormReviewViewModel @Inject constructor(
    private val application: Application,
    moveOutRecordRepository: MoveOutRecordRepository,
    networkUtil: NetworkUtil,
    private val analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) : MoveOutFormViewModel(moveOutRecordRepository, networkUtil) {

    /**
     * Reads the "id" argument declared by MoveOutFormReviewRoute. Every repository call below uses
     * it.
     */
    private val id: String by savedStateHandle.requireSavedState("id")
    private val _popToFlow = MutableStateFlow<NavigateData?>(null)
    val popToFlow = _popToFlow.asStateFlow()
    /**
     * Starts as an empty list. A null people list from the repository also maps to an empty list.
     */
    val moveOutPeopleFlow: StateFlow<List<MoveRecordSubject>> =
        moveOutRecordRepository.getMoveOutRecordPeopleFlow(id)
            .mapLatest { it?.toMoveRecordSubject(application) ?: emptyList() }
            .stateInDefault(viewModelScope, emptyList())

    /**
     * Holds the latest record, or null before it loads. The derived flows and the edit handlers
     * read from it.
     */
    private val moveOutRecordFlow =
        moveOutRecordRepository.getMoveOutRecordFlow(id)
            .stateInDefault(viewModelScope, null)

    /**
     * Switches to the worker of the current record's workerId. RUNNING maps to TRANSMITTING;
     * ENQUEUED and BLOCKED map to PENDING; SUCCEEDED maps to SUCCESS. Any other state, or no work
     * info, maps to DRAFT. The value is null until the first emission.
     */
    val moveStatusFlow =
        moveOutRecordFlow.flatMapLatest {
            moveOutRecordRepository.getWorkerStatusFlow(it?.workerId)
        }.mapLatest {
            when (it?.state) {
                WorkInfo.State.RUNNING -> MoveStatus.TRANSMITTING
                WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED -> MoveStatus.PENDING
                WorkInfo.State.SUCCEEDED -> MoveStatus.SUCCESS
                else -> MoveStatus.DRAFT
            }
        }.stateInDefault(viewModelScope, null)

    val destinationTypeFlow =
        moveOutRecordFlow.mapLatest { it?.destinationType }
            .stateInDefault(viewModelScope, null)

    /**
     * Yields an address only for ADDRESS_KNOWN records that have an address. Every other
     * destination type gives null.
     */
    val residentialAddressFlow =
        moveOutRecordFlow
            .mapLatest {
                if (it == null) return@mapLatest null
                when (it.destinationType) {
                    DestinationType.ADDRESS_KNOWN -> {
                        val address = it.address ?: return@mapLatest null
                        MoveReviewAddress(
                            address = address.formatted,
                            latLng = address.latLng,
                        )
                    }

                    else -> null
                }
            }.stateInDefault(viewModelScope, null)

    val mailingAddressFlow =
        moveOutRecordFlow
            .mapLatest {
                if (it == null) return@mapLatest null
                when (it.destinationType) {
                    DestinationType.ADDRESS_KNOWN -> {
                        val mailingAddress = it.mailingAddress ?: return@mapLatest null
                        // An empty mailing address is hidden in the same way as a missing one.
                        if (mailingAddress.isEmpty) return@mapLatest null
                        MoveReviewAddress(
                            address = mailingAddress.formatted,
                            latLng = mailingAddress.latLng,
                        )
                    }

                    else -> null
                }
            }.stateInDefault(viewModelScope, null)

    /**
     * With name and number, the title is the name and the subtitle is the number. With only number
     * 123, the title is "123" and there is no subtitle. With neither, hasData is false.
     */
    val unitInfoFlow =
        moveOutRecordFlow.mapLatest {
            UnitInfo(
                unitNumber = it?.targetUnitNumber,
                unitName = it?.targetUnitName,
            )
        }.stateInDefault(viewModelScope, UnitInfo(null, null))

    val targetHouseholdFlow =
        moveOutRecordRepository.getMoveOutTargetHouseholdFlow(id)
            .mapLatest { it?.toMoveRecordSubjectData(application) }
            .stateInDefault(viewModelScope, null)

    /**
     * Starts the discard at once, then waits for it before requesting a pop to the move-member
     * route. compareAndSet(null, …) keeps any pop request that is already pending from being
     * replaced.
     */
    fun onDiscardConfirmed() {
        val discardDeferred = moveOutRecordRepository.discardMoveOutRequestAsync(id)

        viewModelScope.launch {
            discardDeferred.await()
            _popToFlow.compareAndSet(null, NavigateData(MoveMemberRoute.routeDefinition, false))
        }
    }

    /**
     * Starts the submit, then publishes the pop request with setMoveRequested set to the result
     * the submit returns.
     */
    fun onMoveOutRecordsClicked() {
        val setMoveRequestedDeferred = moveOutRecordRepository.submitMoveOutRequestAsync(id)

        viewModelScope.launch {
            _popToFlow.compareAndSet(
                null,
                NavigateData(
                    routeDefinition = MoveMemberRoute.routeDefinition,
                    setMoveRequested = setMoveRequestedDeferred.await(),
                ),
            )
        }
    }

    /**
     * Clears popToFlow only if it still holds this exact request; NavigateData compares by value.
     * A newer request therefore survives.
     */
    fun resetPopTo(data: NavigateData) {
        _popToFlow.compareAndSet(data, null)
    }

    /**
     * Does nothing until the record has loaded. The worker is cancelled first, and navigation
     * happens only if the cancel reports success.
     */
    fun onCancelAndEditClicked() {
        val moveOutRecord = moveOutRecordFlow.value ?: return

        analytics.logDevEvent("Move Out Cancelled to Edit")

        val workDeferred = moveOutRecordRepository.cancelMoveWorkerAsync(id, moveOutRecord.workerId)

        viewModelScope.launch {
            val workCanceled = workDeferred.await()
            if (workCanceled) {
                navigate(
                    MoveOutFormIndividualSelectionRoute.createRoute(
                        id = id,
                        householdUuid = moveOutRecord.householdUuid,
                    ),
                    popBackStack = true,
                )
            }
        }
    }

    /**
     * Goes straight back to individual selection without touching the worker.
     */
    fun onEditClicked() {
        val moveOutRecord = moveOutRecordFlow.value ?: return

        navigate(
            MoveOutFormIndividualSelectionRoute.createRoute(
                id = id,
                householdUuid = moveOutRecord.householdUuid,
            ),
            popBackStack = true,
        )
    }

    /**
     * After a successful move, Up pops to the move-member route. In every other status, including
     * the null initial value, it performs a normal back navigation.
     */
    fun onUpClicked() {
        when (moveStatusFlow.value) {
            MoveStatus.SUCCESS -> {
                _popToFlow.compareAndSet(
                    null,
                    NavigateData(MoveMemberRoute.routeDefinition, false),
                )
            }

            else -> {
                popBackStack()
            }
        }
    }

    data class MoveReviewAddress(
        val address: String,
        val latLng: LatLng?,
    )

    sealed class ContactInfo {
        class Data(
            val value: String,
            @StringRes val label: Int,
        ) : ContactInfo()

        class Label(
            val value: Int,
        ) : ContactInfo()
    }

    data class UnitInfo(
        val unitNumber: Long?,
        val unitName: String?,
    ) {
        /**
         * Derived from the constructor values when the instance is created.
         */
        val hasData = unitNumber != null || unitName != null
        val title = unitName ?: unitNumber?.toString() ?: ""
        val subtitle = if (unitName != null && unitNumber != null) unitNumber.toString() else null
    }

    /**
     * Carries the route to pop to. setMoveRequested is false for discard and Up, and for submit it
     * is the submit result.
     */
    data class NavigateData(
        val routeDefinition: NavRouteDefinition,
        val setMoveRequested: Boolean,
    )
}
