/*
 * Holds a single item lambda, created once with the object and shared by every list that uses it.
 */
package org.valnoria.ldstools.ux.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object SettingsScreenSpacerItem {
    /**
     * Fixed 1 dp tall item; its LazyItemScope receiver means it only works as lazy list item
     * content.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(1.dp))
    }
}
