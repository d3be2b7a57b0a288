/*
 * Builds the state and callbacks for a referral list screen from the missionary repository,
 * network status, date formatting and configured help link. A single call to invoke creates all
 * mutable state as locals, which the nested functions capture and the returned ReferralUiState
 * exposes. Referrals come from a repository stream kept as state in the given scope, and a
 * refreshing flag is written both by that stream and by explicit refreshes. Removal takes two
 * steps: one callback shows a confirmation dialog, and only its confirm action starts the
 * repository removal and then reports the result as an event.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import android.content.Context
import android.content.Intent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import com.dropbox.android.external.store4.StoreResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.ContactAnalytics
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.database.missionary.entities.referral.Referral
import org.valnoria.ldstools.database.missionary.entities.referral.ReferralStatus
import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository
import org.valnoria.ldstools.ui.ext.appendWithPrefix
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

class GetReferralListUseCase @Inject constructor(
    private val missionaryRepository: MissionaryRepository,
    private val networkUtil: NetworkUtil,
    private val dateUtil: DateUtil,
    private val externalIntents: ExternalIntents,
    private val toolsConfig: ToolsConfig,
) {
    /**
     * Every call builds fresh flows and closures, so calling it twice gives two independent states
     * that both collect in the same scope.
     */
    operator fun invoke(
        viewModelScope: CloseableCoroutineScope,
        appAreaUiStateFlow: MutableStateFlow<AppAreaUiState?>,
        goToShare: (String) -> Unit,
        event: (Event) -> Unit,
        goToUrl: (Intent) -> Unit,
    ): ReferralUiState {

        val messageDialogUiStateFlow = MutableStateFlow<MessageDialogUiState?>(null)
        val isRefreshingFlow = MutableStateFlow(false)

        // The connection stream is reduced to its connected flag, with true passed as the starting
        // value.
        val isOnlineState = networkUtil.connectionInfoFlow()
            .mapLatest { it.isConnected }
            .stateInDefault(viewModelScope, true)

        // The refreshing flag is set in onEach before the Data filter, so loading and non-data
        // responses still update it even though only Data payloads reach the list; the list starts
        // empty.
        val referralsFlow = missionaryRepository.getReferrals()
            .onEach { isRefreshingFlow.value = it.isLoadingFromFetcher() }
            .filterIsInstance<StoreResponse.Data<List<ReferralWithMissionaries>>>()
            .mapLatest { it.value }
            .stateInDefault(viewModelScope, emptyList())

        // If getUrlIntent returns null for the configured link, nothing is opened.
        fun openReferralHelp() {
            externalIntents.getUrlIntent(toolsConfig.referralNameHelpLink)?.let { goToUrl(it) }
        }
        val menuItems = MutableStateFlow(
            listOf(
                AppBarMenuItem.Icon(
                    Icons.AutoMirrored.Outlined.HelpOutline,
                    { stringResource(R.string.menu_help) }) {
                    openReferralHelp()
                }
            )
        )

        // The force flag goes to the repository unchanged; the refreshing flag here is the same
        // one the referral stream writes, so whichever reports last wins.
        fun refresh(force: Boolean) {
            viewModelScope.launch {
                missionaryRepository.refreshReferrals(force).collectRefreshFlow {
                    isRefreshingFlow.value = it.isLoadingFromFetcher()
                }
            }
        }

        fun confirmRemoveReferral(referralWithMissionaries: ReferralWithMissionaries) {
            viewModelScope.launch {
                // Suspends until the removal completes, then sends its result as a ReferralRemoved
                // event.
                val removed = missionaryRepository.removeReferralAsync(referralWithMissionaries.referral).await()
                event(Event.ReferralRemoved(removed))
            }
        }

        fun dismissRemoveDialog() {
            messageDialogUiStateFlow.value = null
        }

        // Only opens the dialog; confirm closes it before launching the removal, while cancel or
        // an outside dismissal just clears the dialog state.
        fun removeReferral(referralWithMissionaries: ReferralWithMissionaries) {
            messageDialogUiStateFlow.value = MessageDialogUiState(
                title = { stringResource(R.string.referral_remove_title) },
                message = { stringResource(R.string.referral_remove_body) },
                confirmButtonText = { stringResource(R.string.remove) },
                dismissButtonText = { stringResource(R.string.cancel) },
                onConfirm = {
                    dismissRemoveDialog()
                    confirmRemoveReferral(referralWithMissionaries)
                },
                onDismiss = { dismissRemoveDialog() },
                onDismissRequest = { dismissRemoveDialog() },
            )
        }

        fun callReferral(referralWithMissionaries: ReferralWithMissionaries, context: Context) {
            // A null or blank missionary phone sends no event, so the tap does nothing; email and
            // message follow the same rule.
            referralWithMissionaries.missionaryPhone?.takeIf { it.isNotBlank() }?.let {
                event(Event.CallPhone(context, it, ContactAnalytics.Phone.Source.MISSIONARY_REFERRAL))
            }
        }

        fun emailReferral(referralWithMissionaries: ReferralWithMissionaries, context: Context) {
            referralWithMissionaries.missionaryEmail?.takeIf { it.isNotBlank() }?.let {
                event(Event.SendEmail(context, listOf(it), ContactAnalytics.Email.Source.MISSIONARY_REFERRAL))
            }
        }

        fun messageReferral(referralWithMissionaries: ReferralWithMissionaries, context: Context) {
            referralWithMissionaries.missionaryPhone?.takeIf { it.isNotBlank() }?.let {
                event(Event.MessagePhone(context, it, ContactAnalytics.Phone.Source.MISSIONARY_REFERRAL))
            }
        }

        // Arguments are positional, so their order must match ReferralUiState's constructor.
        return ReferralUiState(
            referralsFlow,
            isOnlineState,
            appAreaUiStateFlow,
            isRefreshingFlow,
            menuItems,
            messageDialogUiStateFlow.asStateFlow(),
            { event(it) },
            ::refresh,
            goToShare,
            { referral, context -> referral.referralSubtitle(context) },
            { event(it) },
            ::removeReferral,
            ::callReferral,
            ::emailReferral,
            ::messageReferral,
            ::confirmRemoveReferral,
            ::openReferralHelp,
        )
    }

    /**
     * Joins a sent-date sentence with a status sentence. The sent part is empty when the formatted
     * assigned date is blank. UNCONTACTED uses its title string as is, CONTACTED and ATTEMPTED
     * fill their title with the formatted status date, and any other status gives null. For
     * example, an UNCONTACTED referral with a non-blank sent date yields the sent text, then a
     * space, then the status title.
     */
    private fun Referral.referralSubtitle(context: Context): String {
        val sentDate = dateUtil.formatDayEventDate(referralAssignedDate?.toLocalDate())
        val sentMessage = if (sentDate.isNotBlank()) {
            context.getString(R.string.referral_sent_on_date, sentDate)
        } else ""
        val statusMessage = when (val status = status) {
            ReferralStatus.UNCONTACTED -> context.getString(status.title)
            ReferralStatus.CONTACTED,
            ReferralStatus.ATTEMPTED -> {
                context.getString(status.title, dateUtil.formatDayEventDate(statusDate?.toLocalDate()))
            }

            else -> null
        }
        return buildString {
            append(sentMessage)
            // The status message may be null here and is passed with a single-space prefix.
            appendWithPrefix(" ", statusMessage)
        }
    }
}
