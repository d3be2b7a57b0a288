/*
 * Publishes the moved-in members of the user's current unit as a list broken into sections by
 * header rows, and sends a one-shot event when a row or its unit info is clicked. The current unit
 * id is resolved to a unit and then queried with the sort preference. The raw result is cached in
 * list, and header rows are inserted on the IO dispatcher. Events pass through a channel that the
 * UI receives from.
 */
package org.valnoria.ldstools.ux.members.movedin

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import org.valnoria.ldstools.model.db.member.churchunit.ChurchUnit
import org.valnoria.ldstools.model.db.member.membermovedin.MemberMovedIn
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.membersmoved.MembersMovedRepository
import org.valnoria.ldstools.prefs.MemberMovedInSortTypePref
import org.valnoria.ldstools.prefs.MemberMovedInSortTypePref.ALPHABETICAL
import org.valnoria.ldstools.prefs.MemberMovedInSortTypePref.DATE
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class MembersMovedInViewModel @ViewModelInject constructor(
    private val prefs: Prefs,
    private val userPrefs: UserPrefs,
    private val membersMovedRepository: MembersMovedRepository,
    private val unitRepository: UnitRepository,
    private val dateUtil: DateUtil,
) : ViewModel() {

    sealed class Event {
        class ShowMoveIn(val item: MemberMovedIn) : Event()
        class ShowUnitInfo(val item: MemberMovedIn) : Event()
    }

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    val sortTypeLiveData: StateFlow<MemberMovedInSortTypePref> = prefs.memberMovedInSortTypeFlow

    var sortType: MemberMovedInSortTypePref
        get() = prefs.memberMovedInSortType
        set(value) {
            prefs.memberMovedInSortType = value
        }

    /**
     * Each access builds a new flow; flatMapLatest drops the lookup for the previous unit id when
     * the id changes.
     */
    private val unitFlow: Flow<ChurchUnit?>
        get() = userPrefs.currentUnitIdFlow
            .flatMapLatest { unitRepository.findByUnitNumberFlow(it) }

    /**
     * Holds the last raw result without header rows, updated only while membersMovedInFlow is
     * collected; it stays empty until then.
     */
    var list: List<MemberMovedIn> = emptyList()
        private set

    /**
     * Re-queries when either the unit or the sort preference emits, and gives an empty list when
     * no unit is found. Grouping below reads the sortType property at mapping time, not the value
     * paired here.
     */
    val membersMovedInFlow: Flow<List<ListItemWithHeader<MemberMovedIn, String>>>
        get() = unitFlow
            .combine(prefs.memberMovedInSortTypeFlow, ::Pair)
            .flatMapLatest {  (unit, sortType) ->
                if (unit != null) membersMovedRepository.findAllMembersMovedInByUnitFlow(unit, sortType)
                else flowOf(listOf())
            }
            .onEach { list = it }
            .mapLatest { membersMovedIn ->
                val result = mutableListOf<ListItemWithHeader<MemberMovedIn, String>>()
                // Starting at null makes the first item open a section. For example, ALPHABETICAL
                // with Ann, Alex, Bob yields A, Ann, Alex, B, Bob. Only consecutive items are
                // grouped, so the sections depend on the repository's ordering.
                var lastHeaderId: Int? = null
                // A header is inserted whenever the header id changes between consecutive items
                for (memberMovedIn in membersMovedIn) {
                    val curHeaderId = getHeaderId(memberMovedIn, sortType)
                    if (lastHeaderId != curHeaderId) {
                        getHeaderValue(memberMovedIn, sortType)?.let {
                            // This header row carries no member, only the header text.
                            result += ListItemWithHeader(null, it, 2)
                        }
                        lastHeaderId = curHeaderId
                    }
                    result += ListItemWithHeader(memberMovedIn)
                }
                result
            }
            .flowOn(Dispatchers.IO)

    fun memberMovedInClicked(memberMovedIn: MemberMovedIn?) {
        // A null member is ignored and no event is sent.
        memberMovedIn?.let { _eventChannel.sendAsync(Event.ShowMoveIn(it)) }
    }

    fun unitInfoClicked(memberMovedIn: MemberMovedIn?) {
        memberMovedIn?.let { _eventChannel.sendAsync(Event.ShowUnitInfo(it)) }
    }

    /**
     * Gives the visible header text, while getHeaderId decides where sections break.
     */
    private fun getHeaderValue(memberMovedIn: MemberMovedIn, sortType: MemberMovedInSortTypePref) =
        when (sortType) {
            DATE -> dateUtil.formatYearsMonthsDuration(memberMovedIn.moveDate)
            ALPHABETICAL -> memberMovedIn.displayName[0].toString()
        }

    private fun getHeaderId(memberMovedIn: MemberMovedIn, sortType: MemberMovedInSortTypePref) =
        when (sortType) {
            // Counts whole months, so moves 2 months 10 days ago and 2 months 25 days ago both get
            // 2 and share a section.
            DATE -> ChronoUnit.MONTHS.between(memberMovedIn.moveDate.toLocalDate(), LocalDate.now()).toInt()
            // The character code is case-sensitive, so names starting with 'a' and 'A' open
            // separate sections.
            ALPHABETICAL -> memberMovedIn.displayName[0].code
        }
}
