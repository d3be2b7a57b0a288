/*
 * Shows a missionary's preferred name as Text in the default style, unlike the referral's full
 * name, which uses headlineMedium.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary

internal class ReferralCardPreferredNameLambda(
    private val missionary: Missionary
) {
    @Composable
    operator fun invoke() {
        Text(text = missionary.preferredName)
    }
}
