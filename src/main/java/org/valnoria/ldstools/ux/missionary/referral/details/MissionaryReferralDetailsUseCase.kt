/*
 * Builds the state for one referral details screen. invoke turns the repository's referral flow
 * and the network connection flow into state flows tied to the caller's scope, then packs them
 * with references to the private handlers into the UI state. The contact handlers skip null or
 * blank input before passing it to phone, email or intent helpers. getStatus builds the status
 * line from the assigned date and a status-specific string.
 */
package org.valnoria.ldstools.ux.missionary.referral.details

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.database.missionary.entities.referral.Referral
import org.valnoria.ldstools.database.missionary.entities.referral.ReferralStatus
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository
import org.valnoria.ldstools.ui.ext.appendWithPrefix
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.connectionInfoFlow

class MissionaryReferralDetailsUseCase @Inject constructor(
    private val networkUtil: NetworkUtil,
    private val phoneUtil: PhoneNumberUtil,
    private val emailUtil: EmailUtil,
    private val dateUtil: DateUtil,
    private val externalIntents: ExternalIntents,
    private val missionaryRepository: MissionaryRepository,
) {

    operator fun invoke(coroutineScope: CoroutineScope, uuid: String): MissionaryReferralDetailsUiState {

        // filterNotNull drops null emissions, so the state is null only until the first referral
        // arrives and afterwards keeps the last referral seen.
        val referralFlow = missionaryRepository.getMissionaryReferralWithMissionariesFlow(uuid)
            .filterNotNull()
            .stateInDefault(coroutineScope, null)

        // The initial value of true makes the screen count as online until the first connection
        // report arrives.
        val isConnectedFlow = networkUtil
            .connectionInfoFlow()
            .mapLatest { it.isConnected }
            .stateInDefault(coroutineScope, true)

        return MissionaryReferralDetailsUiState(
            referralFlow = referralFlow,
            isConnectedFlow = isConnectedFlow,
            onPhoneClicked = ::onPhoneClicked,
            onEmailClicked = ::onEmailClicked,
            onMessageClicked = ::onMessageClicked,
            onAddressClicked = ::onAddressClicked,
            getStatusText = ::getStatus,
            formatLocalTime = { dateUtil.formatLocalTime(it).orEmpty() }
        )
    }

    private fun onPhoneClicked(phone: String?, context: Context) {
        if (!phone.isNullOrBlank()) {
            phoneUtil.dialPhone(context, phone, Analytics.Phone.Source.MISSIONARY_REFERRAL, false)
        }
    }

    private fun onEmailClicked(email: String?, context: Context) {
        if (!email.isNullOrBlank()) {
            emailUtil.sendEmail(
                context,
                listOf(email),
                Analytics.Email.Source.MISSIONARY_REFERRAL
            )
        }
    }

    private fun onMessageClicked(phone: String?, context: Context) {
        if (!phone.isNullOrBlank()) {
            phoneUtil.messageNumber(context, phone, Analytics.Phone.Source.MISSIONARY_REFERRAL)
        }
    }

    private fun onAddressClicked(address: String, context: Context) {
        if (address.isNotBlank()) {
            externalIntents.showAddress(context, address)
        }
    }

    private fun getStatus(referral: Referral, context: Context): String {
        // If the formatted assigned date is blank, this prefix becomes an empty string instead of
        // the "sent on" template without a date.
        val referralAssignedDate = dateUtil.formatDayEventDate(referral.referralAssignedDate?.toLocalDate())
            .let { if (it.isNotBlank()) context.getString(R.string.referral_sent_on_date, it) else "" }

        // UNCONTACTED shows its title alone. CONTACTED and ATTEMPTED fill their title with the
        // formatted status date. Any other status yields null, so only the assigned-date text
        // remains.
        return when (val status = referral.status) {
            ReferralStatus.UNCONTACTED -> context.getString(status.title)

            ReferralStatus.CONTACTED,
            ReferralStatus.ATTEMPTED,
            -> context.getString(status.title, dateUtil.formatDayEventDate(referral.statusDate?.toLocalDate()))

            else -> null
        }
            .let {
                // The status text, which may be null, is handed to appendWithPrefix with a single
                // space as the separator after the assigned-date text.
                StringBuilder(referralAssignedDate)
                    .apply { appendWithPrefix(" ", it) }
                    .toString()
            }
    }
}
