/*
 * Draws the Material 3 exposed-dropdown trailing arrow icon. It reads expanded.value during
 * composition, so the icon switches between its open and closed look, and recomposes, whenever
 * that shared flag changes.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.contact

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Suppress("RedundantVisibilityModifier")
internal class SocialMediaProfileCardTrailingIcon(
    private val expanded: MutableState<Boolean>,
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
    }
}
