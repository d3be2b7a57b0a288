/*
 * Drives a paged, letter-grouped search for potential friends of one progress record and relays
 * user actions as one-shot events. Search text goes into a state flow, and each change restarts
 * the repository's paging query. The resulting rows are wrapped as friend models, and header rows
 * are inserted where the uppercased first letter changes, all on the IO dispatcher. Clicks toggle
 * a friend through the repository and post an event on the channel.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldstools.model.data.missionary.ProgressRecordPotentialFriend
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.requireSavedState

@OptIn(ExperimentalCoroutinesApi::class)
class AddFriendViewModel @ViewModelInject constructor(
    private val covenantPathRepository: CovenantPathRepository,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    private val recordId by requireSavedState<String>(savedStateHandle, "recordId")
    private val isUser by requireSavedState<Boolean>(savedStateHandle, "isUser")

    private val name = MutableStateFlow("")

    /**
     * True once the text has any non-whitespace character; "  " gives false.
     */
    val pinAppBarFlow: Flow<Boolean> = name.mapLatest { it.isNotBlank() }

    fun getPotentialFriendsFlow(): Flow<PagingData<UiModel>> {
        // transformLatest cancels the previous query's paging flow on each new name, so only pages
        // for the newest text are emitted.
        return name.transformLatest { name: String ->
            emitAll(covenantPathRepository.searchForFriendsPagingFlow(recordId, name))
        }.mapLatest { pagingData ->
            pagingData.map { UiModel.Friend(it) }
        }.mapLatest { pagingData ->
            // Insert a letter header wherever the first letter of the sort name changes
            pagingData.insertSeparators { before, after ->
                after?.let {
                    // A null before means the first item, which always gets a header. For sort
                    // names "adam", "Anna", "Ben" this yields A, adam, Anna, B, Ben.
                    if (before == null) UiModel.Header(after.headerText)
                    else if (before.headerText != after.headerText) UiModel.Header(after.headerText)
                    else null
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    fun setName(name: String) {
        this.name.value = name
    }

    fun onAddOutSideClicked() {
        // Carries the current search text along with the record id.
        _eventChannel.sendAsync(Event.ShowAddOutsideStake(personId = recordId, name = name.value))
    }

    fun onIndividualClicked(person: ProgressRecordPotentialFriend?) {
        // A null person is ignored, so there is no toggle and no event.
        person ?: return
        covenantPathRepository.toggleFriendAsync(recordId = recordId, potentialFriend = person, isUser = isUser)
        _eventChannel.sendAsync(Event.SetFriendsUpdated)
    }


    sealed class Event {
        class ShowAddOutsideStake(val personId: String, val name: String) : Event()
        object SetFriendsUpdated : Event()
    }

    sealed class UiModel(val headerText: String) {
        data class Header(val text: String) : UiModel(text)
        data class Friend(val friend: ProgressRecordPotentialFriend) : UiModel(getHeaderText(friend))
    }

    companion object {
        /**
         * An empty sort name yields "", so all such friends share one blank header.
         */
        private fun getHeaderText(friend: ProgressRecordPotentialFriend) =
            friend.sortName.firstOrNull()?.toString()?.uppercase(Locale.getDefault()) ?: ""
    }
}
