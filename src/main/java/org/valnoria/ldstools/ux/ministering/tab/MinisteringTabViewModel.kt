/*
 * Turns repository ministering data for one household, and optionally one individual, into an
 * ordered list of typed rows for a list UI. It also exposes a refresh status stream and a channel
 * of click events. Both identifiers come from the saved state handle. The refresh stream stays
 * silent until refreshData is first called. Every read of refreshing or ministeringDataFlow builds
 * a new flow, so a collector should read each property once and keep the result.
 */
package org.valnoria.ldstools.ux.ministering.tab

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.ministering.AssignedMinister
import org.valnoria.ldstools.model.data.ministering.DisplayMinisteringAssigned.DisplayMinisteringHousehold
import org.valnoria.ldstools.model.data.ministering.DisplayMinisteringAssigned.DisplayMinisteringHouseholdWithMembers
import org.valnoria.ldstools.model.data.ministering.DisplayMinisteringAssigned.DisplayMinisteringIndividual
import org.valnoria.ldstools.model.data.ministering.MemberMinisteringCompanion
import org.valnoria.ldstools.model.data.ministering.MinisteringType
import org.valnoria.ldstools.model.repository.ministering.MinisteringAssignmentData
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository
import org.valnoria.ldstools.ui.binding.IndividualViewWithThumbnail
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.delegate.savedState
import org.valnoria.mobile.ext.isLoading

@OptIn(ExperimentalCoroutinesApi::class)
class MinisteringTabViewModel
@ViewModelInject constructor(
    private val ministeringRepository: MinisteringRepository,
    @Assisted savedStateHandle: SavedStateHandle
) : ViewModel() {

    // Row kinds that mapData emits in display order: headings, a divider, ministers, companions
    // and assigned households or individuals.
    sealed class MinisteringTabData {
        class StringRes(@androidx.annotation.StringRes val stringResId: Int) : MinisteringTabData()

        class StringResWithArg(@androidx.annotation.StringRes val stringResId: Int, val arg: String?) : MinisteringTabData()

        class StringResWithExtra(@androidx.annotation.StringRes val stringResId: Int, val arg: String?) : MinisteringTabData()
        object Divider : MinisteringTabData()
        class MinisteringBrother(val assigned: AssignedMinister) : MinisteringTabData()

        class MinisteringSister(val assigned: AssignedMinister) : MinisteringTabData()

        class Companion(val companion: MemberMinisteringCompanion) : MinisteringTabData()

        class AssignedHousehold(val household: DisplayMinisteringHouseholdWithMembers) : MinisteringTabData()

        class AssignedIndividual(val individual: DisplayMinisteringIndividual) : MinisteringTabData()
    }

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    // Required saved-state argument. When individualUuid is present, assignment headings fall back
    // to the unnamed form.
    private val householdUuid: String by savedStateHandle.requireSavedState("householdUuid")
    private val individualUuid: String? by savedStateHandle.savedState("individualUuid")

    // The counter gives each refresh request a distinct value, so the state flow, which drops
    // repeats of its current value, emits on every call. The null start value is filtered out, so
    // no refresh runs before refreshData is called.
    private val refreshCounter = AtomicInteger(0)
    private val refreshCounterFlow: MutableStateFlow<Int?> = MutableStateFlow(null)

    // flatMapLatest cancels an unfinished repository refresh when a newer request arrives. The
    // stream then reports whether the latest refresh is still loading.
    val refreshing: Flow<Boolean>
        get() = refreshCounterFlow.filterNotNull().flatMapLatest {
            ministeringRepository.refreshPersonalMinistering()
        }.mapLatest {
            it.isLoading
        }.flowOn(Dispatchers.IO)

    // mapLatest drops a mapping that is still in progress when the repository emits newer data.
    val ministeringDataFlow: Flow<List<MinisteringTabData>>
        get() = ministeringRepository.getMinisteringDataFlow(householdUuid, individualUuid).mapLatest(::mapData).flowOn(Dispatchers.IO)

    // Walks the mixed list in order and ignores items of any other type. previousHeaderId carries
    // over between ministers so that consecutive ministers sharing a header get only one heading.
    private fun mapData(data: List<Any>): List<MinisteringTabData> {
        val list = mutableListOf<MinisteringTabData>()
        var previousHeaderId: Int? = null
        data.forEach {
            if (it is AssignedMinister) {
                previousHeaderId = addAssignedMinister(it, list, previousHeaderId)
            }
            else if (it is MinisteringAssignmentData) {
                addAssignments(it, list)
            }
        }
        return list
    }

    private fun addAssignedMinister(
        assignedMinister: AssignedMinister,
        list: MutableList<MinisteringTabData>,
        previousHeaderId: Int?
    ): Int {
        val headerId = assignedMinister.headerId
        // For example, two brothers in a row with no assigned individual both have a headerId
        // equal to the BROTHERS ordinal, so only the first adds a heading. A sister who follows
        // has a different ordinal, so she gets a new heading.
        if (previousHeaderId == null || headerId != previousHeaderId) {
            val assignedIndividual = assignedMinister.assignedIndividual
            if (assignedIndividual.isNullOrBlank()) {
                list.add(MinisteringTabData.StringRes(assignedMinister.type.reportTitle))
            }
            else {
                list.add(MinisteringTabData.StringResWithExtra(assignedMinister.type.reportTitle, assignedIndividual))
            }
        }
        // Only brothers and sisters can be shown. Any other type throws, which ends the mapping
        // and the flow.
        when (assignedMinister.type) {
            MinisteringType.BROTHERS -> list.add(MinisteringTabData.MinisteringBrother(assignedMinister))
            MinisteringType.SISTERS -> list.add(MinisteringTabData.MinisteringSister(assignedMinister))
            else -> throw IllegalStateException("Invalid Type: ${assignedMinister.type}")
        }
        // The caller stores this value and passes it in as previousHeaderId for the next minister.
        return headerId
    }

    private fun addAssignments(assignmentData: MinisteringAssignmentData, list: MutableList<MinisteringTabData>) {
        when {
            // No individual selected and the assignment has a name
            individualUuid == null && assignmentData.name != null -> {
                list.add(MinisteringTabData.StringResWithArg(R.string.ministering_assignment_with_name, assignmentData.name))
            }
            // Individual selected or unnamed assignment
            else -> {
                list.add(MinisteringTabData.StringRes(R.string.ministering_assignment))
            }
        }

        val companions = assignmentData.companions.map { MinisteringTabData.Companion(it) }

        list.addAll(companions)

        // The divider separates companions from assignments, so it is added only when both groups
        // are non-empty.
        if (companions.isNotEmpty() && assignmentData.assignments.isNotEmpty()) {
            list.add(MinisteringTabData.Divider)
        }

        val assignments = assignmentData.assignments.map {
            when (it) {
                is DisplayMinisteringHouseholdWithMembers -> MinisteringTabData.AssignedHousehold(it)
                is DisplayMinisteringIndividual -> MinisteringTabData.AssignedIndividual(it)
                is DisplayMinisteringHousehold -> throw IllegalStateException("DisplayMinisteringHousehold is invalid for MinisteringTabFragment")
            }
        }

        list.addAll(assignments)
    }

    // Groups ministers by the individual they are assigned to, using the name's hash. When no name
    // is given, it groups them by ministering type.
    private val AssignedMinister.headerId: Int
        get() =
            if (assignedIndividual.isNullOrBlank()) type.ordinal
            else assignedIndividual.hashCode()

    fun individualClicked(view: IndividualViewWithThumbnail) {
        _eventChannel.sendAsync(Event.ShowIndividual(view))
    }

    // Null input and rows that are not households are ignored, so no event is sent for them.
    fun onHouseholdClick(item: MinisteringTabData?) {
        (item as? MinisteringTabData.AssignedHousehold)?.household?.let { household ->
            _eventChannel.sendAsync(Event.ShowHousehold(household.householdUuid))
        }
    }

    fun refreshData() {
        // The first call sets 1 and the second sets 2, and each new value restarts the repository
        // refresh in refreshing.
        refreshCounterFlow.value = refreshCounter.incrementAndGet()
    }

    // One-shot navigation requests sent to the UI through eventChannel.
    sealed class Event {
        class ShowIndividual(val view: IndividualViewWithThumbnail) : Event()
        class ShowHousehold(val householdUuid: String) : Event()
    }

}
