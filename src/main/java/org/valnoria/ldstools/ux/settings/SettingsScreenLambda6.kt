/*
 * Holds an empty composable, shared as ComposableSingletonsSettingsScreen.lambda6, which emits
 * nothing.
 */
package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable

internal object SettingsScreenLambda6 {
    val content: @Composable () -> Unit = {
    }
}
