/*
 * Holds the acknowledge button's content as one shared composable lambda showing the localized
 * acknowledge string; being var, reassigning it changes what later readers render.
 */
package org.valnoria.ldstools.ux.onboarding.visibility.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

object ComposableSingletonsPrivacyPage {
    @JvmField
    var acknowledgeButtonLabel: @Composable() (RowScope.() -> Unit) = {
        Text(stringResource(R.string.acknowledge))
    }
}
