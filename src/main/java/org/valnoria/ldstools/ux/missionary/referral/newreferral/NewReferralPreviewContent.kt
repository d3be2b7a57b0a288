/*
 * Builds the complete new-referral screen from five state holders supplied by the caller: the
 * overall referral state plus the location, contact, language and preferences states. It adds no
 * logic of its own and only wires these states into NewReferralScreen.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.ldstools.ux.missionary.referral.newreferral.contact.ReferralContactUiState
import org.valnoria.ldstools.ux.missionary.referral.newreferral.language.ReferralLanguageUiState
import org.valnoria.ldstools.ux.missionary.referral.newreferral.preferences.ReferralPreferencesUiState

@Composable
private fun NewReferralPreviewContent(
    referralUiState: ReferralUiState,
    referralLocationUiState: ReferralLocationUiState,
    referralContactUiState: ReferralContactUiState,
    referralLanguageUiState: ReferralLanguageUiState,
    referralPreferencesUiState: ReferralPreferencesUiState,
) {
    // Each state object is passed on unchanged, and uiState receives referralUiState. The bare
    // Modifier adds no size, padding or other layout change.
    NewReferralScreen(
        uiState = referralUiState,
        referralLocationUiState = referralLocationUiState,
        referralContactUiState = referralContactUiState,
        referralLanguageUiState = referralLanguageUiState,
        referralPreferencesUiState = referralPreferencesUiState,
        modifier = Modifier,
    )
}
