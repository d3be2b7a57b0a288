/*
 * Preview wrapper that draws ContactInfoScreen for a supplied ReferralContactUiState with a plain,
 * empty Modifier, so previews can feed in their own state.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.contact

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("RedundantVisibilityModifier")
internal class ReferralContactPreviewContent(
    private val uiState: ReferralContactUiState,
) {

    @Composable
    operator fun invoke() {
        ContactInfoScreen(uiState, Modifier)
    }
}
