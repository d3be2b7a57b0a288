/*
 * Holds four composable lambdas, each created once when the object initializes and then reused.
 * Two draw a back-arrow icon and a close icon, each with a localized content description. The
 * other two call NavMenuIcon with true and an empty callback, and wrap that call in a Surface.
 */
package org.valnoria.ldstools.ui.compose3.nav

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

@Suppress("ClassName")
internal object `ComposableSingletons$NavIconKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, stringResource(R.string.nav_app_bar_navigate_up_description))
    }
    internal val lambda_2: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, stringResource(R.string.nav_app_bar_close_description))
    }
    internal val lambda_3: @Composable () -> Unit = {
        NavMenuIcon(true, {})
    }
    /**
     * This reads lambda_3 while the object is being initialized, so lambda_3 must stay declared
     * above it, or it would still be null here.
     */
    internal val lambda_4: @Composable () -> Unit = {
        Surface(content = lambda_3)
    }
}
