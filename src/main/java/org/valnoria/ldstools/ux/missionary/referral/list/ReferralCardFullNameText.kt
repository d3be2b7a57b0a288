/*
 * Shows the referral's full name, read from the nested referral object, in the theme's
 * headlineMedium style as the card's title text.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries

internal class ReferralCardFullNameText(
    private val referral: ReferralWithMissionaries
) {
    @Composable
    operator fun invoke() {
        Text(
            text = referral.referral.fullName,
            style = MaterialTheme.typography.headlineMedium
        )
    }
}
