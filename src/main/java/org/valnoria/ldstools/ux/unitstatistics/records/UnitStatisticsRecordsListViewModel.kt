/*
 * Drives a list screen of unit statistic records: the current unit id from preferences is resolved
 * to a unit, then to the individuals or households matching the saved statistic type, each wrapped
 * as a Record. Each upstream change cancels the previous inner flow, so only the latest unit's
 * records are emitted. Clicks become navigation events sent through an event channel that the
 * screen receives. Collecting the records flow also stores the raw items of the latest load in
 * list.
 */
package org.valnoria.ldstools.ux.unitstatistics.records

import androidx.hilt.Assisted
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldstools.model.data.ActionableItem
import org.valnoria.ldstools.model.data.household.DisplayHousehold
import org.valnoria.ldstools.model.data.individual.DisplayIndividual
import org.valnoria.ldstools.model.data.report.UnitStatisticType
import org.valnoria.ldstools.model.db.member.churchunit.ChurchUnit
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.report.UnitStatisticsRepository
import org.valnoria.ldstools.ui.binding.IndividualThumbnailViewModel
import org.valnoria.ldstools.ui.binding.IndividualViewWithThumbnail
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.requireSavedState

class UnitStatisticsRecordsListViewModel(
    val unitRepository: UnitRepository,
    private val unitStatisticsRepository: UnitStatisticsRepository,
    private val userPrefs: UserPrefs,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel(), IndividualThumbnailViewModel {

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * The statistic type comes from the saved state key statType and decides whether individuals
     * or households are queried.
     */
    private val type by savedStateHandle.requireSavedState<UnitStatisticType>("statType")

    // Raw items of the most recently loaded records
    var list: List<ActionableItem> = emptyList()
        private set

    /**
     * The getter builds a new flow chain on every access, and flowOn moves all the upstream
     * lookups, including the list assignment, onto the IO dispatcher.
     */
    val recordsListFlow: Flow<List<Record>>
        get() = userPrefs.currentUnitIdFlow
            .transformLatest { unitNumber ->
                emitAll(unitRepository.findByUnitNumberFlow(unitNumber))
            }
            .transformLatest { unit ->
                emitAll(getRecordsListFlow(unit))
            }
            .flowOn(Dispatchers.IO)

    /**
     * Kept internal so the per-unit branch can be exercised without the preference chain.
     */
    internal fun getRecordsListFlow(unit: ChurchUnit?): Flow<List<Record>> =
        if (unit != null) {
            // The type's individual flag selects the query and the Record subtype.
            if (type.individual) {
                unitStatisticsRepository.getAllIndividualsForTypeAndUnitFlow(unit.unitNumber, unit.isStakeUnit, type)
                    .onEach { list = it }
                    .mapLatest { individuals ->
                        individuals.map { Record.IndividualRecord(it) }
                    }
            } else {
                unitStatisticsRepository.getAllHouseholdsForTypeAndUnitFlow(unit.unitNumber, unit.isStakeUnit, type)
                    .onEach { list = it }
                    .mapLatest { households ->
                        households.map { Record.HouseholdRecord(it) }
                    }
            }
        } else {
            // A missing unit emits one empty list and leaves list holding the previous load.
            flowOf(emptyList())
        }

    override fun individualClicked(view: IndividualViewWithThumbnail) {
        val individualThumbnailView = view.individualThumbnailView
        // Showing an individual needs both the household uuid and the individual uuid.
        _eventChannel.sendAsync(
            Event.ShowIndividual(
                individualThumbnailView.householdUuid,
                individualThumbnailView.individualUuid
            )
        )
    }

    fun onHouseholdClick(record: Record) {
        // Individual records are ignored here, since they are handled by individualClicked.
        if (record is Record.HouseholdRecord) {
            _eventChannel.sendAsync(Event.ShowHousehold(record.displayHousehold.householdUuid))
        }
    }

    /**
     * Long clicks are not handled and report false.
     */
    override fun individualLongClicked(item: Any) = false

    /**
     * Both record kinds share one sealed type so a single list can mix them and be matched
     * exhaustively.
     */
    sealed class Record {
        data class IndividualRecord(val displayIndividual: DisplayIndividual) : Record()
        data class HouseholdRecord(val displayHousehold: DisplayHousehold) : Record()
    }

    sealed class Event {
        class ShowIndividual(val householdUuid: String, val individualUuid: String) : Event()
        class ShowHousehold(val uuid: String) : Event()
    }

}
