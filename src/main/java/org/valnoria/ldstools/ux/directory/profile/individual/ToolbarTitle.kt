/*
 * Holds toolbar text as composable lambdas; the subtitle may be null.
 */
package org.valnoria.ldstools.ux.directory.profile.individual

import androidx.compose.runtime.Composable

data class ToolbarTitle(
    val title: @Composable () -> String,
    val subtitle: @Composable () -> String?,
)
