/*
 * Defines three icon buttons for navigation: a back arrow, a close cross and a drawer menu. Each
 * one wraps an IconButton, adds a fixed test tag for UI tests and reads its accessibility label
 * from string resources. Only the menu button takes state: when showNotification is true, it
 * layers a small alert-colored dot over its icon.
 */
package org.valnoria.ldstools.core.ui.widget.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.core.designsystem.theme.AppTheme
import org.valnoria.ldstools.R

@Composable
fun NavUpIcon(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier.testTag("UpNavigationButton"),
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Default.ArrowBack,
            contentDescription = stringResource(R.string.nav_app_bar_navigate_up_description),
        )
    }
}

@Composable
fun NavCloseIcon(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier.testTag("CloseNavigationButton"),
    ) {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(R.string.nav_app_bar_close_description),
        )
    }
}

@Composable
fun NavMenuIcon(
    showNotification: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier.testTag("DrawerNavigationButton"),
    ) {
        // The Box stacks its children, and later children draw on top, so the dot appears over the
        // menu glyph.
        Box {
            Icon(
                imageVector = Icons.Default.Menu,
                contentDescription = stringResource(R.string.nav_app_bar_open_drawer_description),
                modifier = Modifier.align(Alignment.Center).padding(end = 4.dp),
            )
            // Small alert-colored dot in the top end corner
            if (showNotification) {
                // The clip comes before the background, so the fill is drawn as a circle; in the
                // reverse order the fill would be a square.
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .align(Alignment.TopEnd)
                        .clip(CircleShape)
                        .background(AppTheme.extendedColors.alert.color),
                )
            }
        }
    }
}
