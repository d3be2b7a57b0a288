/*
 * Shows the string from getReferralText, calling it again on each recomposition rather than
 * caching the result.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class ReferralCardReferralTextLambda(
    private val getReferralText: Function0<String>
) {
    @Composable
    operator fun invoke() {
        Text(text = getReferralText())
    }
}
