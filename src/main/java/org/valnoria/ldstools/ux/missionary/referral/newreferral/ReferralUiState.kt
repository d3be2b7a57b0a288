/*
 * Groups the new-referral screen's observable state, held as read-only StateFlows that each always
 * have a current value, with the callback lambdas a screen calls on user actions.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.StateFlow

/**
 * As a data class, equality and copy() work on the flow and lambda references, not on the values
 * the flows currently hold.
 */
data class ReferralUiState(
    val userContactInfoFlow: StateFlow<UserContactInfo?>,
    val referralNameFlow: StateFlow<String>,
    val missionaryMessageFlow: StateFlow<String>,
    val referralConsentFlow: StateFlow<Boolean>,
    val saveEnabledFlow: StateFlow<Boolean>,
    val showFailedSnackbarFlow: StateFlow<Boolean>,
    val errorsFlow: StateFlow<ReferralErrors>,
    val savingStateStatusFlow: StateFlow<StoreResponse<String>?>,
    val onReferralNameChanged: (String) -> Unit,
    val onMissionaryMessageChanged: (String) -> Unit,
    val toggleReferralConsent: (Boolean) -> Unit,
    val onEditUserContactInfoClicked: () -> Unit,
    val onSendClicked: () -> Unit,
    val processReferralFailed: () -> Unit,
    val dismissSnackbar: () -> Unit,
)
