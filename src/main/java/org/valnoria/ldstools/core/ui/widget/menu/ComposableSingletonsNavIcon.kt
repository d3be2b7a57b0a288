/*
 * Shows NavMenuIcon inside a Surface with its notification dot turned on, for the Compose preview
 * tool.
 */
package org.valnoria.ldstools.core.ui.widget.menu

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun NavMenuIconPreview() {
    Surface {
        NavMenuIcon(
            showNotification = true,
            onClick = { },
        )
    }
}
