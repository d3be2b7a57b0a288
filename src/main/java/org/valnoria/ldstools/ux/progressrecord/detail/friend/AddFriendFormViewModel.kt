/*
 * Backs an add-friend form: holds observable name, phone and email fields, keeps a save-enabled
 * flag current as they change, and checks the input when save is tapped. The name field starts
 * from the "name" entry in the saved state. The phone and email fields start empty. The `init`
 * block registers one shared callback on all three fields, and `onCleared` removes it.
 * `onSaveClick` reports its result to the view as `Event` objects sent through `eventChannel`.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.hilt.Assisted
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

class AddFriendFormViewModel(
    private val covenantPathRepository: CovenantPathRepository,
    private val emailUtil: EmailUtil,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Events go out through this channel, and the view reads them from the read-only
     * `eventChannel` below.
     */
    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * Nullable because the "name" entry may be missing from the saved state.
     */
    val name = ObservableField<String?>(savedStateHandle.get<String>("name"))
    val phone = ObservableField<String>()
    val email = ObservableField<String>()

    /**
     * This starts false and changes only when a field changes. A name filled in from saved state
     * alone does not enable save.
     */
    private val _enableSaveFlow = MutableStateFlow(false)
    val enableSaveFlow: StateFlow<Boolean> = _enableSaveFlow

    private val saveObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val nameNotNullAndNotBlank = !name.get().isNullOrBlank()
            val phoneHasText = !phone.get().isNullOrBlank()
            val emailHasText = !email.get().isNullOrBlank()

            // Looser than `onSaveClick`: email format and lengths are not checked here, so an
            // enabled save can still produce errors.
            _enableSaveFlow.value = nameNotNullAndNotBlank && (phoneHasText || emailHasText)
        }
    }

    init {
        name.addOnPropertyChangedCallback(saveObserver)
        phone.addOnPropertyChangedCallback(saveObserver)
        email.addOnPropertyChangedCallback(saveObserver)
    }

    /**
     * Unregisters the same callback instance that `init` added to each field.
     */
    override fun onCleared() {
        name.removeOnPropertyChangedCallback(saveObserver)
        phone.removeOnPropertyChangedCallback(saveObserver)
        email.removeOnPropertyChangedCallback(saveObserver)

        super.onCleared()
    }

    /**
     * Reads all three fields once, then works out every check from those values.
     */
    fun onSaveClick() {
        val nameString = name.get()
        val phoneString = phone.get()
        val emailString = email.get()

        val nameBlank = nameString.isNullOrBlank()
        val noContact = phoneString.isNullOrBlank() && emailString.isNullOrBlank()
        // Format is checked only when an email is present. A blank email passes if a phone is
        // given.
        val emailInvalid = !emailString.isNullOrBlank() && !emailUtil.isEmailValid(emailString)
        val emailMaxSize = EMAIL_MAX_SIZE
        // Null counts as empty, so its length is 0. A 256-character email gives true.
        val emailTooLarge = emailString.orEmpty().count() > emailMaxSize
        val phoneMaxSize = PHONE_MAX_SIZE
        val phoneTooLarge = phoneString.orEmpty().count() > phoneMaxSize

        // Sent on every click, with all flags false when the input passes. This lets the view get
        // the full error state each time.
        _eventChannel.sendAsync(
            Event.VerificationError(
                nameIsBlank = nameBlank,
                emailIsInvalid = emailInvalid,
                emailSizeExceedsMax = emailTooLarge,
                emailMaxSize = emailMaxSize,
                phoneSizeExceedsMax = phoneTooLarge,
                phoneMaxSize = phoneMaxSize,
                missingContact = noContact,
            )
        )

        // Any failed check stops here, so `ExitBackToDetails` is sent only after the error event
        // and only for valid input.
        if (nameBlank || noContact || emailInvalid || emailTooLarge || phoneTooLarge) return

        _eventChannel.sendAsync(Event.ExitBackToDetails)
    }

    sealed class Event {
        data class VerificationError(
            val nameIsBlank: Boolean,
            val emailIsInvalid: Boolean,
            val emailSizeExceedsMax: Boolean,
            val emailMaxSize: Int,
            val phoneSizeExceedsMax: Boolean,
            val phoneMaxSize: Int,
            val missingContact: Boolean,
        ) : Event()

        object ExitBackToDetails : Event()
    }

    companion object {
        private const val EMAIL_MAX_SIZE = 255
        private const val NAME_MAX_SIZE = 60
        private const val PHONE_MAX_SIZE = 32
    }
}
