package org.valnoria.ldstools.ux.onboarding.visibility.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ChevronLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

/**
 * Holds shared composable lambdas as fields so callers reuse one instance. Being var, reassigning
 * `backButtonLabel` changes every caller that reads it afterwards.
 */
object ComposableSingletonsBottomBar {
    // Content of the "back" text button: chevron icon followed by the label
    @JvmField
    var backButtonLabel: @Composable() (RowScope.() -> Unit) = {
        Icon(
            imageVector = Icons.Rounded.ChevronLeft,
            contentDescription = null,
        )
        Text(stringResource(R.string.back))
    }
}
