package org.valnoria.ldstools.ux.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

// Shared composable lambdas of the settings screen
internal object ComposableSingletonsSettingsScreen {
    /**
     * Each field's type must match the slot it fills. `spacerItem` needs a LazyItemScope, so it
     * only fits lazy list items.
     */
    internal val dialog: @Composable (DialogUiState<*>) -> Unit = SettingsScreenDialogs.content

    internal val spacerItem: @Composable LazyItemScope.() -> Unit = SettingsScreenSpacerItem.content

    /**
     * lambda3 to lambda6 are separate empty lambdas and compose nothing.
     */
    internal val lambda3: @Composable () -> Unit = SettingsScreenLambda3.content

    internal val lambda4: @Composable () -> Unit = SettingsScreenLambda4.content

    internal val lambda5: @Composable () -> Unit = SettingsScreenLambda5.content

    internal val lambda6: @Composable () -> Unit = SettingsScreenLambda6.content
}
