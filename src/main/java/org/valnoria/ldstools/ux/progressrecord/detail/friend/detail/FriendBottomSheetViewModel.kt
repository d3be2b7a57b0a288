/*
 * Backs the friend detail bottom sheet. It reads the friend id and the user flag from saved state,
 * streams the friend's details from the repository, and turns clicks into one-off Event objects on
 * a channel that the UI collects. The click handlers act on friendDetail, the last value seen
 * through friendFlow. Until that flow has been collected and has emitted, every handler does
 * nothing and the long-click handlers return false.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend.detail

import android.view.View
import androidx.hilt.Assisted
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import org.valnoria.ldstools.model.db.member.covenantpath.friend.FriendDetail
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.requireSavedState

class FriendBottomSheetViewModel(
    private val covenantPathRepository: CovenantPathRepository,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Both values are read from saved state under the same keys that FriendBottomSheetArgs writes.
     */
    private val friendId: String by savedStateHandle.requireSavedState("friendId")
    private val isUser: Boolean by savedStateHandle.requireSavedState("isUser")

    /**
     * Null until friendFlow emits; each later emission replaces it.
     */
    private var friendDetail: FriendDetail? = null

    private val _eventChannel = ViewModelChannel<Event>(viewModel = this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * The private constructor limits subclasses to the nested event types, so the collector can
     * branch over this fixed set.
     */
    abstract class Event private constructor() {
        class ShowIndividual(val individualUuid: String, val householdUuid: String) : Event()
        class CallPhone(val number: String) : Event()
        class ShowPhoneMenu(val view: View, val name: String, val number: String, val isPrivate: Boolean) : Event()
        class SendSms(val number: String) : Event()
        class SendEmail(val email: String) : Event()
        class ShowEmailMenu(val view: View, val name: String, val email: String, val isPrivate: Boolean) : Event()
        class ShowAddress(val friendDetail: FriendDetail) : Event()
        class ShowAddressMenu(val view: View, val friendDetail: FriendDetail, val isPrivate: Boolean) : Event()
        class Navigate(val friendDetail: FriendDetail) : Event()
        class ConfirmRemove(val friendDetail: FriendDetail, val isUser: Boolean) : Event()
    }

    // Keeps the latest emitted detail for the click handlers
    val friendFlow: Flow<FriendDetail>
        get() = covenantPathRepository.getFriendDetails(friendId).onEach { friendDetail = it }

    /**
     * Sends ShowIndividual only when both UUIDs are present; if either one is missing, the call
     * ends with no event.
     */
    fun onHeaderClickClicked() {
        this.friendDetail?.let { friendDetail ->
            val individualUuid = friendDetail.individualUuid ?: return
            val householdUuid = friendDetail.householdUuid ?: return
            _eventChannel.sendAsync(Event.ShowIndividual(individualUuid, householdUuid))
        }
    }

    /**
     * The dialog receives isUser together with the detail, the same pair that
     * FriendBottomSheetDirections packs.
     */
    fun removeFriendClicked() {
        friendDetail?.let { friendDetail ->
            _eventChannel.sendAsync(Event.ConfirmRemove(friendDetail, isUser))
        }
    }

    fun onPhoneClick() {
        val phone = friendDetail?.phone
        if (phone.isNullOrBlank()) return

        _eventChannel.sendAsync(Event.CallPhone(phone))
    }

    /**
     * The Boolean reports whether an event was sent. It is false when there is no detail or the
     * phone is blank, such as " ", and true once ShowPhoneMenu has been queued.
     */
    fun onPhoneLongClick(view: View): Boolean {
        val friendDetail = friendDetail ?: return false
        val phone = friendDetail.phone
        if (phone.isNullOrBlank()) return false

        _eventChannel.sendAsync(Event.ShowPhoneMenu(view, friendDetail.displayName, phone, friendDetail.isPhonePrivate))

        return true
    }

    /**
     * SMS uses the same phone field as calls and applies the same blank check.
     */
    fun onMessageClick() {
        val phone = friendDetail?.phone
        if (phone.isNullOrBlank()) return

        _eventChannel.sendAsync(Event.SendSms(phone))
    }

    fun onEmailClick() {
        val email = friendDetail?.email
        if (email.isNullOrBlank()) return

        _eventChannel.sendAsync(Event.SendEmail(email))
    }

    fun onEmailLongClick(view: View): Boolean {
        val friendDetail = friendDetail ?: return false
        val email = friendDetail.email
        if (email.isNullOrBlank()) return false

        _eventChannel.sendAsync(Event.ShowEmailMenu(view, friendDetail.displayName, email, friendDetail.isEmailPrivate))

        return true
    }

    fun onAddressClick() {
        friendDetail?.let { _eventChannel.sendAsync(Event.ShowAddress(it)) }
    }

    /**
     * Unlike the phone and email handlers, this sends the address menu whenever a detail exists,
     * with no check on its address fields.
     */
    fun onAddressLongClick(view: View): Boolean {
        val friendDetail = friendDetail
        if (friendDetail != null) {
            _eventChannel.sendAsync(Event.ShowAddressMenu(view, friendDetail, friendDetail.isAddressPrivate))
            return true
        }

        return false
    }

    /**
     * Like ShowAddress, this passes the whole FriendDetail without checking any field.
     */
    fun onDirectionsClick() {
        friendDetail?.let { _eventChannel.sendAsync(Event.Navigate(it)) }
    }

}
