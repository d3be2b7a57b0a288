/*
 * Drives a referral list screen by building its UI state through GetReferralListUseCase. It hands
 * the use case the view model's scope, a flag flow for the new-referral card, and callbacks for
 * clearing the saved referral id, sending events and navigating. The init block then starts the
 * first data load. handleEvent dispatches each Event to a phone, email, address or navigation
 * helper, or sets a snackbar message, and then resets the event flow.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil

class ReferralListViewModel(
    private val phoneUtil: PhoneNumberUtil,
    private val emailUtil: EmailUtil,
    private val externalIntents: ExternalIntents,
    handle: SavedStateHandle,
    grluc: GetReferralListUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    private val _eventsFlow: MutableEventStateFlow<Event> = MutableEventStateFlow(null)
    val eventsFlow: EventStateFlow<Event> = _eventsFlow

    /**
     * Starts false; showNewReferralCard sets it true and clearReferralUuid sets it back to false,
     * and the use case reads it as an input.
     */
    private val showNewReferralCardFlow = MutableStateFlow(false)
    /**
     * Holds a string resource id for the snackbar text, and null means no snackbar, which is what
     * dismissSnackbar restores.
     */
    private val _showSnackBarFlow = MutableStateFlow<Int?>(null)
    val showSnackBarFlow: StateFlow<Int?> = _showSnackBarFlow.asStateFlow()

    /**
     * The arguments are positional, so the order of the three callbacks must match what the use
     * case expects.
     */
    val referralUiState = grluc.invoke(
        viewModelScope,
        showNewReferralCardFlow,
        { clearReferralUuid(handle, this) },
        { event -> _eventsFlow.send(event) },
        { intent -> navigate(intent) },
    )

    init {
        // Loads data once when the view model is created, passing false to refreshData.
        referralUiState.refreshData(false)
    }

    fun handleEvent(event: Event) {
        when (event) {
            is Event.CallPhone ->
                phoneUtil.dialPhone(event.context, event.number, event.source, false)
            is Event.MessagePhone ->
                phoneUtil.messageNumber(event.context, event.number, event.source)
            is Event.SendEmail ->
                emailUtil.sendEmail(event.context, event.emailAddresses, event.source)
            is Event.ShowAddress ->
                externalIntents.showAddress(event.context, event.address)
            is Event.Navigate -> navigate(event.route)
            is Event.ReferralRemoved -> {
                if (event.success) {
                    _showSnackBarFlow.value = R.string.referral_removal_success
                } else {
                    _showSnackBarFlow.value = R.string.referral_removal_failure
                }
            }
        }
        // Runs after the when, so every handled event is passed back to reset whatever its branch.
        _eventsFlow.reset(event)
    }

    fun showNewReferralCard() {
        showNewReferralCardFlow.value = true
    }

    fun dismissSnackbar() {
        _showSnackBarFlow.value = null
    }

    companion object {
        /**
         * Clears the saved REFERRAL_UUID entry and hides the new-referral card in one step.
         */
        private fun clearReferralUuid(handle: SavedStateHandle, model: ReferralListViewModel) {
            handle["REFERRAL_UUID"] = null
            model.showNewReferralCardFlow.value = false
        }
    }

}
