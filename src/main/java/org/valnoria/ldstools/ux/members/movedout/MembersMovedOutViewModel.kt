/*
 * Supplies the moved-out members screen with a live list for the unit selected in user
 * preferences, plus one-shot UI events. membersFlow maps the current unit id to its unit and then
 * to that unit's moved-out members, caching each emission in list. unitInfoClicked sends
 * ShowUnitLeader on eventChannel.
 */
package org.valnoria.ldstools.ux.members.movedout

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import org.valnoria.ldstools.model.db.member.membermovedout.MemberMovedOut
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.membersmoved.MembersMovedRepository
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

class MembersMovedOutViewModel(
    private val membersMovedRepository: MembersMovedRepository,
    private val unitRepository: UnitRepository,
    private val userPrefs: UserPrefs
) : ViewModel() {

    private val _eventChannel = ViewModelChannel<MembersMovedOutViewModel.Event>(this)
    val eventChannel: ReceiveChannel<MembersMovedOutViewModel.Event> = _eventChannel

    sealed class Event {
        class ShowUnitLeader(val unitNumber: Long, val displayName: String) : Event()
    }

    /**
     * Last list emitted by membersFlow; stays empty until something collects that flow.
     */
    var list: List<MemberMovedOut> = emptyList()
        private set

    /**
     * Each access builds a new flow; flatMapLatest cancels the older query when the unit changes,
     * and an unknown unit yields an empty list. onEach sits above flowOn, so list is written on
     * the IO dispatcher.
     */
    val membersFlow: Flow<List<MemberMovedOut>>
        get() = userPrefs.getCurrentUnitIdFlow()
            .flatMapLatest { unitRepository.findByUnitNumberFlow(it) }
            .flatMapLatest { unit ->
                if (unit != null) membersMovedRepository.findAllMovedOutByUnitFlow(unit)
                else flowOf(emptyList())
            }
            .onEach { list = it }
            .flowOn(Dispatchers.IO)

    fun unitInfoClicked(memberMovedOut: MemberMovedOut) {
        // Members without a next unit number send no event.
        memberMovedOut.nextUnitNumber?.let { unitNumber ->
            _eventChannel.sendAsync(
                Event.ShowUnitLeader(
                    unitNumber = unitNumber,
                    displayName = memberMovedOut.displayName
                )
            )
        }
    }
}
