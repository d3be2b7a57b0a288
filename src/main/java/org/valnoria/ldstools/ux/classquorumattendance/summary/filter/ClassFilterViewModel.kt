/*
 * Turns the current unit ID and the saved org UUID into a toolbar title and a list of filter rows,
 * and turns clicks into events sent on a channel for the screen to act on. Each flow getter builds
 * a new flow every time it is read. Each repository query restarts whenever the unit ID changes.
 */
package org.valnoria.ldstools.ux.classquorumattendance.summary.filter

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository
import org.valnoria.ldstools.model.repository.attendance.classquorum.OrgFilter
import org.valnoria.ldstools.model.repository.attendance.classquorum.OrgFilterType
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.savedState

class ClassFilterViewModel @ViewModelInject constructor(
    private val classQuorumAttendanceRepository: ClassQuorumAttendanceRepository,
    private val userPrefs: UserPrefs,
    @Assisted ssHandle: SavedStateHandle,
) : ViewModel() {

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * Read from saved state under the same key the fragment args use, and null when no org was
     * passed.
     */
    private val orgUuid: String? by ssHandle.savedState("orgUuid")

    /**
     * flatMapLatest drops the query for the previous unit as soon as a new unit ID arrives.
     */
    val toolbarTitleFlow: Flow<String>
        get() = userPrefs.currentUnitIdFlow
            .flatMapLatest {
                classQuorumAttendanceRepository.getClassFilterTitleFlow(it, orgUuid)
            }

    private val classesFlow: Flow<List<OrgFilter>>
        get() = userPrefs.currentUnitIdFlow
            .flatMapLatest {
                classQuorumAttendanceRepository.getClassFiltersFlow(it, orgUuid)
            }

    private val orgTypeFlow: Flow<OrgFilterType>
        get() = userPrefs.currentUnitIdFlow
            .flatMapLatest {
                classQuorumAttendanceRepository.getOrgFilterTypeFlow(it, orgUuid)
            }

    /**
     * Emits whenever either source emits, once both have emitted at least once.
     */
    val filterValuesFlow: Flow<List<UiModel>>
        get() = combine(
            orgTypeFlow,
            classesFlow
        ) { allFilters, classes ->
            buildList<UiModel> {
                classes.forEach { add(UiModel.Filter(it)) }
                // Inserted at index 0 after the class rows are added, so the all-classes row
                // always comes first; for example, two classes give [AllClasses, Filter, Filter].
                add(0, UiModel.AllClasses(allFilters.allClassesTitle))
            }
        }

    fun onFilterNavIconClicked() {
        // A null org UUID closes the drawer; otherwise the filter screen is popped.
        _eventChannel.sendAsync(if (orgUuid == null) Event.CloseDrawer else Event.PopFilter)
    }

    fun onAllClassesClicked() {
        _eventChannel.sendAsync(Event.UpdateFilter(orgUuid = orgUuid, hasMembers = true, closeDrawer = true))
    }

    fun onClassFilterClicked(filter: UiModel.Filter?) {
        // A null filter sends nothing, and the drawer only closes when the chosen org has members.
        filter?.org?.also { org ->
            _eventChannel.sendAsync(Event.UpdateFilter(org.uuid, hasMembers = org.hasMembers, closeDrawer = org.hasMembers))
        }
    }

    sealed class UiModel {
        data class AllClasses(val title: Int) : UiModel()
        data class Filter(val org: OrgFilter) : UiModel()
    }

    sealed class Event {
        object CloseDrawer : Event()
        object PopFilter : Event()
        class UpdateFilter(val orgUuid: String?, val hasMembers: Boolean, val closeDrawer: Boolean) : Event()
    }
}
