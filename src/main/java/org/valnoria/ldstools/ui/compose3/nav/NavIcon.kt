/*
 * Builds the three navigation buttons for an app bar: up arrow, close and drawer menu. Each wraps
 * a Material 3 IconButton that calls the caller's onClick, carries a fixed test tag and takes its
 * accessibility description from string resources. The menu button can also draw a small
 * alert-colored dot over its icon when showNotification is true.
 */
package org.valnoria.ldstools.ui.compose3.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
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
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
fun NavUpIcon(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The test tag is appended to the caller's modifier, so the tag text stays the same whatever
    // modifier is passed in.
    IconButton(
        modifier = modifier.testTag("UpNavigationButton"),
        onClick = onClick
    ) {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = stringResource(id = R.string.nav_back_description)
        )
    }
}

@Composable
fun NavCloseIcon(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    IconButton(
        modifier = modifier.testTag("CloseNavigationButton"),
        onClick = onClick
    ) {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(id = R.string.nav_close_description)
        )
    }
}

@Composable
fun NavMenuIcon(
    showNotification: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    IconButton(
        modifier = modifier.testTag("DrawerNavigationButton"),
        onClick = onClick,
    ) {
        // The Box stacks the dot over the icon; each child sets its own alignment, so TopStart is
        // only the fallback.
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            Icon(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(end = 4.dp),
                imageVector = Icons.Filled.Menu,
                contentDescription = stringResource(id = R.string.nav_app_bar_open_drawer_description)
            )
            // The dot is declared after the icon, so it draws on top of it.
            if (showNotification) {
                // The clip comes before the background, so the alert color fills only the 12dp
                // circle.
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .align(Alignment.TopEnd)
                        .clip(CircleShape)
                        .background(AppTheme.colors.alert)
                )
            }
        }
    }
}

@PreviewAllDevices
@Composable
fun PreviewNavMenuIcon() {
    AppTheme {
        Row {
            // Shows both notification states side by side.
            NavMenuIcon(showNotification = false, onClick = {})
            NavMenuIcon(showNotification = true, onClick = {})
        }
    }
}
