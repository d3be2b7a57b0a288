/*
 * Drives the referral list screen. The use case builds referralUiState from the view model's
 * scope, the new-referral-card flag, and callbacks for dismissing the card, sending events and
 * navigating. Events the use case sends are exposed through eventsFlow, and handleEvent carries
 * each one out and then resets it on the flow. Removal results become a string resource id in
 * showSnackBarFlow until dismissSnackbar clears it, and menuItemsFlow holds a single help item.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.HelpOutline
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil

@HiltViewModel
class MissionaryReferralListViewModel @Inject constructor(
    private val phoneUtil: PhoneNumberUtil,
    private val emailUtil: EmailUtil,
    private val externalIntents: ExternalIntents,
    private val toolsConfig: ToolsConfig,
    savedStateHandle: SavedStateHandle,
    missionaryReferralUseCase: MissionaryReferralListUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Starts with no event; events arrive through the use case's sendEvent callback.
     */
    private val _eventsFlow = MutableEventStateFlow<Event>(null)
    val eventsFlow: EventStateFlow<Event> = _eventsFlow

    /**
     * The use case receives this same flow; showNewReferralCard sets it to true and the dismiss
     * callback sets it back to false.
     */
    internal val showNewReferralCardFlow = MutableStateFlow(false)
    private val _showSnackBarFlow = MutableStateFlow<Int?>(null)
    val showSnackBarFlow = _showSnackBarFlow.asStateFlow()

    val referralUiState = missionaryReferralUseCase.invoke(
        coroutineScope = viewModelScope,
        showNewReferralCardFlow = showNewReferralCardFlow,
        dismissNewReferralCard = {
            savedStateHandle["REFERRAL_UUID"] = null
            showNewReferralCardFlow.value = false
        },
        sendEvent = { _eventsFlow.send(it) },
        navigate = { navigate(it) },
    )

    val menuItemsFlow = getMenuItemFlow()

    fun dismissSnackbar() {
        _showSnackBarFlow.value = null
    }

    init {
        referralUiState.refreshData(false)
    }

    fun handleEvent(event: Event) {
        when (event) {
            is Event.SendEmail -> emailUtil.sendEmail(event.context, event.emailAddresses, event.source)
            is Event.MessagePhone -> phoneUtil.messageNumber(event.context, event.number, event.source)
            is Event.CallPhone -> phoneUtil.dialPhone(event.context, event.number, event.source, false)
            is Event.ShowAddress -> externalIntents.showAddress(event.context, event.address)
            is Event.ReferralRemoved -> showSnackbar(event.success)
            is Event.Navigate -> navigate(event.route)
        }
        // Runs only after the action returns, so an action that throws leaves the event in the
        // flow.
        _eventsFlow.reset(event)
    }

    fun showNewReferralCard() {
        showNewReferralCardFlow.value = true
    }

    /**
     * True maps to the success message and false to the failure message; the id stays in
     * showSnackBarFlow until dismissSnackbar sets it back to null.
     */
    private fun showSnackbar(success: Boolean) {
        if (success)
            _showSnackBarFlow.value = R.string.referral_removal_success
        else if (!success)
            _showSnackBarFlow.value = R.string.referral_removal_failure
    }

    /**
     * The list never changes, so a flow built once holds the help item; its action navigates only
     * when getUrlIntent returns a non-null result for the configured help link.
     */
    private fun getMenuItemFlow(): StateFlow<List<AppBarMenuItem>> {
        val helpMenuItem = AppBarMenuItem.Icon(
            imageVector = Icons.AutoMirrored.Rounded.HelpOutline,
            text = { stringResource(R.string.menu_help) },
            action = { externalIntents.getUrlIntent(toolsConfig.referralNameHelpLink)?.let { navigate(it) } }
        )

        return MutableStateFlow(listOf(helpMenuItem))
    }
}
