/*
 * Renders navigation drawer content in Compose: a sub-level drawer with a back-button header and a
 * top-level menu with an optional profile header. Both wrap their content in a full-height,
 * vertically scrolling column and draw every entry through one shared renderer. The top-level menu
 * reads its header and entries from flows held by a UI state object and recomposes whenever either
 * emits. Each entry becomes either a divider or a clickable drawer item that runs the entry's own
 * action with the current Context and then closes the drawer.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.screen

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Badge
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.core.designsystem.theme.AppTheme
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerItem
import org.valnoria.ldstools.core.ui.nav.drawer.Profile
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.TopLevelDrawerUiState

// Lazily built and cached trailing arrow icon
private var _arrowRight: ImageVector? = null

/**
 * Shows the title in a list item whose leading back button calls navigateUp, followed by the
 * entries; closeDrawer goes to every entry, while navigateUp is wired only to the back button.
 */
@Composable
fun Drawer(
    entries: List<DrawerItem>,
    title: @Composable () -> Unit,
    navigateUp: () -> Unit,
    closeDrawer: () -> Unit,
) {
    // The Context is read once during composition and handed to each entry, because the click
    // lambdas run outside composition and cannot read LocalContext themselves.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxHeight(1f)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A transparent container lets the header row show the drawer's background instead of the
        // list item's default surface color.
        val colors = ListItemDefaults.colors(containerColor = Color.Transparent)
        ListItem(
            headlineContent = title,
            leadingContent = {
                IconButton(onClick = navigateUp) {
                    Icon(imageVector = Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = null)
                }
            },
            colors = colors,
        )
        entries.forEach { entry ->
            GetDrawerEntry(entry, context, closeDrawer)
        }
    }
}

/**
 * Chooses how to draw one item by its DrawerItem subtype: dividers get a padded line, and entries
 * get a full NavigationDrawerItem with an icon, a badge and a label.
 */
@Composable
fun GetDrawerEntry(
    item: DrawerItem,
    context: Context,
    closeDrawer: () -> Unit,
) {
    when (item) {
        is DrawerItem.Divider -> {
            // Adds 8dp of space above and below the line.
            HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
        }

        is DrawerItem.DrawerEntry -> {
            val title = stringResource(item.title)
            // When the entry has no icon, an empty composable is passed instead of null.
            val icon: @Composable () -> Unit = if (item.icon != null) {
                { Icon(item.icon, null, Modifier) }
            } else {
                {}
            }
            val badge: @Composable (() -> Unit)? = when {
                // Only a positive count produces a badge: null, zero or a negative value yields no
                // badge, and a count of 3 shows the text "3" in the alert colors.
                item.notifications != null && item.notifications > 0 ->
                    {
                        { Badge(containerColor = AppTheme.extendedColors.alert.color, contentColor = AppTheme.extendedColors.alert.onColor) { Text(item.notifications.toString()) } }
                    }

                else -> null
            }

            // The click first invokes the entry's optional action with the Context (skipped when
            // it is null) and then always closes the drawer. The test tag uses the resolved title
            // string, so it follows the active locale.
            NavigationDrawerItem(
                label = {
                    if (item.showTrailingArrow) {
                        // The first label that needs the trailing arrow builds the vector and
                        // stores it in the file-level variable; later entries and recompositions
                        // reuse the stored instance.
                        var arrowRight = _arrowRight
                        if (arrowRight == null) {
                            // With autoMirror set, the icon is flipped in right-to-left layouts.
                            arrowRight = ImageVector.Builder(
                                name = "AutoMirrored.Rounded.ArrowRight",
                                defaultWidth = 24.0.dp,
                                defaultHeight = 24.0.dp,
                                viewportWidth = 24.0f,
                                viewportHeight = 24.0f,
                                autoMirror = true
                            ).apply {
                                path(
                                    fill = SolidColor(Color.Black),
                                    stroke = null,
                                    strokeLineWidth = 1.0f,
                                    strokeLineCap = StrokeCap.Butt,
                                    strokeLineJoin = StrokeJoin.Bevel,
                                    strokeLineMiter = 1.0f,
                                    pathFillType = PathFillType.NonZero
                                ) {
                                    // Path coordinates are in the 24 by 24 viewport units declared
                                    // on the builder.
                                    moveTo(11.71f, 15.29f)
                                    lineToRelative(2.59f, -2.59f)
                                    curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                                    lineTo(11.71f, 8.7f)
                                    curveToRelative(-0.63f, -0.62f, -1.71f, -0.18f, -1.71f, 0.71f)
                                    verticalLineToRelative(5.17f)
                                    curveToRelative(0.0f, 0.9f, 1.08f, 1.34f, 1.71f, 0.71f)
                                    close()
                                }
                            }.build()
                            _arrowRight = arrowRight
                        }
                        // SpaceBetween on a full-width row keeps the title at the start and pushes
                        // the arrow to the far end of the label area.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(title)

                            Icon(
                                imageVector = arrowRight,
                                contentDescription = null,
                                modifier = Modifier.size(24.dp)
                            )
                        }
                    } else {
                        // Entries without the trailing arrow show only the title.
                        Text(title)
                    }
                },
                selected = item.selected,
                onClick = {
                    item.onClick?.invoke(context)
                    closeDrawer()
                },
                modifier = Modifier
                    .padding(NavigationDrawerItemDefaults.ItemPadding)
                    .testTag("DrawerEntry_$title"),
                icon = icon,
                badge = badge,
            )
        }
    }
}

/**
 * The top-level counterpart to Drawer: it has no back row, and instead shows an optional profile
 * header above the same kind of entry list.
 */
@Composable
fun TopLevelMenu(
    topLevelDrawerUiState: TopLevelDrawerUiState,
    closeDrawer: () -> Unit,
) {
    // This collect overload is defined for StateFlow, so both flows always have a current value.
    // Collection pauses while the lifecycle is below STARTED.
    val profile by topLevelDrawerUiState.headerFlow.collectAsStateWithLifecycle()
    val entries by topLevelDrawerUiState.entriesFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxHeight(1f)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When the header value is null, the profile section is left out, but the entries still
        // render.
        profile?.let {
            Profile(
                header = it,
                onUserClicked = { topLevelDrawerUiState.onUserClicked(it.userInfo.unitNumber, it.userInfo.individualUuid) },
                onDigitalRecommendClicked = topLevelDrawerUiState.onDigitalRecommendClicked,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // Entries use the same renderer as Drawer, so the click, badge and arrow behaviour is
        // identical in both menus.
        entries.forEach { entry ->
            GetDrawerEntry(entry, context, closeDrawer)
        }
    }
}
