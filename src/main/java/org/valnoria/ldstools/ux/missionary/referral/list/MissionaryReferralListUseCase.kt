/*
 * Builds the state and callbacks for a screen listing missionary referrals. A single invoke call
 * turns repository and network flows into StateFlows tied to the caller's coroutineScope, and
 * returns them with handlers in a ReferralUiState. Each referral store response sets the
 * refreshing flag, but only Data responses replace the list. Dialog and refreshing state live in
 * MutableStateFlows that the private helpers change only through the setter lambdas passed to
 * them. Navigation, calls, email and messages go out through sendEvent, while the help link uses
 * navigate.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import android.content.Context
import android.content.Intent
import androidx.compose.ui.res.stringResource
import com.dropbox.android.external.store4.StoreResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.database.missionary.entities.referral.Referral
import org.valnoria.ldstools.database.missionary.entities.referral.ReferralStatus
import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository
import org.valnoria.ldstools.ui.ext.appendWithPrefix
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.missionary.referral.details.MissionaryReferralDetailsRoute
import org.valnoria.ldstools.ux.missionary.referral.newreferral.NewReferralRoute
import org.valnoria.mobile.ext.collectRefreshFlow
import org.valnoria.mobile.ext.isLoadingFromFetcher
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.connectionInfoFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

class MissionaryReferralListUseCase @Inject constructor(
    private val missionaryRepository: MissionaryRepository,
    private val networkUtil: NetworkUtil,
    private val dateUtil: DateUtil,
    private val externalIntents: ExternalIntents,
    private val toolsConfig: ToolsConfig,
) {

    /**
     * Each call creates its own dialog and refreshing flows, so separate calls share no state.
     * Every derived flow is built with the caller's coroutineScope.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        showNewReferralCardFlow: StateFlow<Boolean>,
        dismissNewReferralCard: () -> Unit,
        sendEvent: (Event) -> Unit,
        navigate: (Intent) -> Unit,
    ): ReferralUiState {

        // Null means no dialog is shown. onRemoveClick sets a confirmation dialog, and every exit
        // from that dialog resets this flow to null.
        val dialogFlow = MutableStateFlow<DialogUiState<*>?>(null)
        val isRefreshingFlow = MutableStateFlow(false)

        // Seeded with true, so the screen assumes it is connected until the first connection info
        // arrives.
        val networkConnectedFlow = networkUtil.connectionInfoFlow().mapLatest { it.isConnected }
            .stateInDefault(coroutineScope, true)

        // onEach runs only while this flow is collected, which happens through referralsFlow
        // below. The refreshing flag therefore follows the same subscription as the list.
        val referralsResponseFlow =
            missionaryRepository.getReferrals().onEach { setRefreshingIndicator(it) {isRefreshingFlow.value = it} }

        // only data responses update the list; other responses just drive the refresh indicator
        val referralsFlow = referralsResponseFlow
            .filterIsInstance<StoreResponse.Data<List<ReferralWithMissionaries>>>()
            .mapLatest { it.value }
            .stateInDefault(coroutineScope, emptyList())

        // The refreshData handler forwards its force flag to the repository. onHelpClicked does
        // nothing when getUrlIntent returns null for the configured link.
        return ReferralUiState(
            referralFlow = referralsFlow,
            isConnectedFlow = networkConnectedFlow,
            showNewReferralCardFlow = showNewReferralCardFlow,
            isRefreshingFlow = isRefreshingFlow,
            dialogFlow = dialogFlow.asStateFlow(),
            onFabClick = { sendEvent(Event.Navigate(NewReferralRoute.createRoute())) },
            refreshData = { refreshData(it, coroutineScope) { isRefreshingFlow.value = it } },
            dismissNewReferralCard = dismissNewReferralCard,
            getStatusText = { referral, context -> getStatus(referral, context) },
            onCardClicked = { referral -> onCardClicked(referral, sendEvent) },
            onRemoveClicked = { referral -> onRemoveClick(referral, coroutineScope, sendEvent) { dialogFlow.value = it } },
            onPhoneClicked = { referral, context -> onPhoneClicked(referral, context, sendEvent) },
            onEmailClicked = { referral, context -> onEmailClicked(referral, context, sendEvent) },
            onMessageClicked = { referral, context -> onMessageClicked(referral, context, sendEvent) },
            removeReferralConfirmed = { referral -> removeReferralConfirmed(referral, coroutineScope, sendEvent) },
            onHelpClicked = { externalIntents.getUrlIntent(toolsConfig.referralNameHelpLink)?.let { navigate(it) } },
        )
    }

    /**
     * The referral stream and manual refreshes both pass through here, so they write the same
     * flag. It is true only while isLoadingFromFetcher holds for the response, and any other
     * response clears it.
     */
    private fun setRefreshingIndicator(
        storeResponse: StoreResponse<List<ReferralWithMissionaries>?>,
        setLoading: (Boolean) -> Unit,
    ) {
        setLoading(storeResponse.isLoadingFromFetcher())
    }

    private fun refreshData(force: Boolean, coroutineScope: CoroutineScope, setLoading: (Boolean) -> Unit) {
        coroutineScope.launch {
            // Each emission of the refresh flow updates the indicator. The work runs in the
            // caller's scope, so cancelling that scope stops the refresh.
            missionaryRepository.refreshReferrals(force).collectRefreshFlow { setRefreshingIndicator(it, setLoading) }
        }
    }

    /**
     * Joins the sent-on sentence with a status sentence, separated by a space. For example, a
     * CONTACTED referral with both dates yields the referral_sent_on_date text, then the CONTACTED
     * title formatted with the status date. A null status, or any status other than the three
     * listed, adds no status sentence.
     */
    private fun getStatus(referral: Referral, context: Context): String {
        val referralDate = dateUtil.formatDayEventDate(referral.referralAssignedDate?.toLocalDate())
        // If the formatted assigned date is blank, the referral part is empty rather than a
        // sentence with no date in it.
        val referralMessage = referralDate.takeIf { it.isNotBlank() }?.let { context.getString(R.string.referral_sent_on_date, it) } ?: ""

        val statusDate = dateUtil.formatDayEventDate(referral.statusDate?.toLocalDate())
        val status = referral.status
        val statusMessage = when (status) {
            null -> null
            // These two titles take the status date as a format argument. UNCONTACTED's title is
            // used without one.
            ReferralStatus.CONTACTED, ReferralStatus.ATTEMPTED -> context.getString(status.title, statusDate)
            ReferralStatus.UNCONTACTED -> context.getString(status.title)
            else -> null
        }

        return StringBuilder().apply {
            append(referralMessage)
            appendWithPrefix(" ", statusMessage)
        }.toString()
    }

    /**
     * The details route is keyed by the referral's uuid.
     */
    private fun onCardClicked(referral: ReferralWithMissionaries, sendEvent: (Event) -> Unit) {
        sendEvent(Event.Navigate(MissionaryReferralDetailsRoute.createRoute(referral.referral.uuid)))
    }

    /**
     * await suspends only the launched coroutine. Its result goes out in ReferralRemoved, so the
     * screen can report whether the removal worked.
     */
    private fun removeReferralConfirmed(referral: ReferralWithMissionaries, coroutineScope: CoroutineScope, sendEvent: (Event) -> Unit) {
        coroutineScope.launch {
            val async = missionaryRepository.removeReferralAsync(referral.referral)
            val removed = async.await()
            sendEvent(Event.ReferralRemoved(removed))
        }
    }

    private fun onRemoveClick(
        referral: ReferralWithMissionaries,
        coroutineScope: CoroutineScope,
        sendEvent: (Event) -> Unit,
        setDialogFlow: (MessageDialogUiState?) -> Unit,
    ) {
        // The strings are composable lambdas that are resolved when the dialog is drawn, so no
        // Context is needed here. On confirm, removal starts before the dialog is cleared.
        setDialogFlow(MessageDialogUiState(
            title = { stringResource(R.string.referral_remove_title) },
            message = { stringResource(R.string.referral_remove_body) },
            confirmText = { stringResource(R.string.remove) },
            dismissText = { stringResource(R.string.cancel) },
            onConfirm = {
                removeReferralConfirmed(referral, coroutineScope, sendEvent)
                setDialogFlow(null)
            },
            onDismiss = { setDialogFlow(null) },
            onDismissRequest = { setDialogFlow(null) },
        ))
    }

    private fun onPhoneClicked(referral: ReferralWithMissionaries, context: Context, sendEvent: (Event) -> Unit) {
        // A missing or blank phone returns early without sending an event, so the tap is ignored.
        val missionaryPhone = referral.missionaryPhone?.takeIf { it.isNotBlank() } ?: return
        sendEvent(Event.CallPhone(context, missionaryPhone, Analytics.Phone.Source.MISSIONARY_REFERRAL))
    }

    private fun onEmailClicked(referral: ReferralWithMissionaries, context: Context, sendEvent: (Event) -> Unit) {
        // The single address is wrapped in a list because SendEmail takes a list of recipients.
        val missionaryEmail = referral.missionaryEmail?.takeIf { it.isNotBlank() } ?: return
        sendEvent(Event.SendEmail(context, listOf(missionaryEmail), Analytics.Email.Source.MISSIONARY_REFERRAL))
    }

    private fun onMessageClicked(referral: ReferralWithMissionaries, context: Context, sendEvent: (Event) -> Unit) {
        // Uses the same phone check as onPhoneClicked and is tagged with the Analytics.Phone
        // source rather than a separate messaging source.
        val missionaryPhone = referral.missionaryPhone?.takeIf { it.isNotBlank() } ?: return
        sendEvent(Event.MessagePhone(context, missionaryPhone, Analytics.Phone.Source.MISSIONARY_REFERRAL))
    }

}
