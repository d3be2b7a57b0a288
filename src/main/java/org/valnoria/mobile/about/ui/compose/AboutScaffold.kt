/*
 * Wraps Material3's Scaffold with a top app bar. The back arrow is drawn only when onBack is
 * passed. Content is handed the scaffold's padding, which it must apply itself, or it draws under
 * the bar.
 */
package org.valnoria.mobile.about.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The screens' scaffold: a top app bar with the title, a back arrow when onBack is given, and
 * the actions; content gets the scaffold's padding.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutScaffold(
    title: String,
    onBack: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // The modifier applies to the whole scaffold, not to the content.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    if (onBack != null) {
                        // Without onBack, the navigation slot stays empty.
                        IconButton(onClick = onBack) {
                            // The arrow is auto-mirrored, so it points right in right-to-left
                            // layouts.
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                },
                actions = actions,
            )
        },
        content = content,
    )
}
