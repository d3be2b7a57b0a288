/*
 * Shows an on/off switch for the referral consent flag and sends each toggle back to the referral
 * UI state.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import com.dropbox.android.external.store4.StoreResponse

@Composable
private fun ConsentCardSwitchContent(
    saveStatus: StoreResponse<String>?,
    referralConsent: Boolean,
    uiState: ReferralUiState,
) {
    // The switch holds no state of its own: it shows referralConsent as passed in and moves only
    // after the caller recomposes it with the value that toggleReferralConsent stored. It is
    // enabled only while saveStatus is null, so any StoreResponse at all, whether loading, data or
    // error, locks it.
    Switch(
        checked = referralConsent,
        onCheckedChange = { uiState.toggleReferralConsent(it) },
        enabled = saveStatus == null
    )
}
