/*
 * Bundles the state a referral list screen reads and the actions it can trigger into one immutable
 * holder with no logic of its own. Its five StateFlow fields expose current values that a UI
 * collects, and its lambda fields are called back when the user acts.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import android.content.Context
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.missionary.entities.referral.Referral
import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Because this is a data class, equality compares the flow and lambda references. Callbacks that
 * need a Context take it as a parameter, so the holder stores none itself.
 */
data class ReferralUiState(
    val referralFlow: StateFlow<List<ReferralWithMissionaries>>,
    val isConnectedFlow: StateFlow<Boolean>,
    val showNewReferralCardFlow: StateFlow<Boolean>,
    val isRefreshingFlow: StateFlow<Boolean>,
    val dialogFlow: StateFlow<DialogUiState<*>?>,

    val onFabClick: () -> Unit,
    val refreshData: (refresh: Boolean) -> Unit,
    val dismissNewReferralCard: () -> Unit,
    val getStatusText: (referral: Referral, context: Context) -> String,
    val onCardClicked: (referral: ReferralWithMissionaries) -> Unit,
    val onRemoveClicked: (referrals: ReferralWithMissionaries) -> Unit,
    val onPhoneClicked: (referral: ReferralWithMissionaries, context: Context) -> Unit,
    val onEmailClicked: (referral: ReferralWithMissionaries, context: Context) -> Unit,
    val onMessageClicked: (referral: ReferralWithMissionaries, context: Context) -> Unit,
    val removeReferralConfirmed: (referrals: ReferralWithMissionaries) -> Unit,
    val onHelpClicked: () -> Unit,
)
