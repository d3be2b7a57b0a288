/*
 * Hosts the app's screen content inside a modal navigation drawer and draws a profile header row
 * for use within it. ModalMainDrawer ties the drawer state to two switches: the nav graph in the
 * sheet is enabled only while the drawer is open, and drag gestures work only then. As a result,
 * the closed drawer cannot be swiped open, and callers must open it through drawerState. Profile
 * holds no state of its own and reads every displayed value and flag from the header it is given.
 * It reports taps only through the two callbacks.
 */
package org.valnoria.ldstools.core.ui.nav.drawer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import org.valnoria.ldstools.core.designsystem.icons.AppIcons
import org.valnoria.ldstools.core.designsystem.icons.filled.TempleRecommend
import org.valnoria.ldstools.core.designsystem.theme.AppTheme
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.ext.transparentContainerColors
import org.valnoria.ldstools.core.ui.image.PersonPhoto

/**
 * Callers pass the same drawerState that they animate open; closeDrawer is handed to the nav graph
 * so it can close the sheet itself.
 */
@Composable
fun ModalMainDrawer(
    drawerState: DrawerState,
    closeDrawer: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The sheet's testTagsAsResourceId semantics expose Compose test tags as Android resource ids
    // for UI automation inside the drawer.
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            ModalDrawerSheet(
                modifier = Modifier
                    .semantics { testTagsAsResourceId = true }
            ) {
                // Passing drawerState.isOpen as enabled disables the graph whenever the drawer is
                // not in its open state.
                DrawerNavGraph(
                    enabled = drawerState.isOpen,
                    closeDrawer = closeDrawer,
                )
            }
        },
        gesturesEnabled = drawerState.isOpen,
        content = content,
    )
}

/**
 * Both callbacks are supplied by the caller; the row only decides which one a tap fires.
 */
@Composable
fun Profile(
    header: Profile,
    onUserClicked: () -> Unit,
    onDigitalRecommendClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The whole row is clickable for onUserClicked, and the 64 dp photo is drawn with no
            // content description.
            ListItem(
                headlineContent = { Text(text = header.userInfo.preferredName) },
                modifier = Modifier.fillMaxWidth()
                    .clickable {
                        onUserClicked()
                    },
                leadingContent = {
                    PersonPhoto(header.userInfo.photoUriFlow, null, Modifier.size(64.dp))
                },
                trailingContent = {
                    if (header.showDigitalRecommend) {
                        // The tooltip and the icon's content description use the same string
                        // resource, and the whole block is skipped when showDigitalRecommend is
                        // false.
                        TooltipBox(
                            positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
                            tooltip = { PlainTooltip { Text(text = stringResource(R.string.show_digital_recommend)) } },
                            state = rememberTooltipState(),
                        ) {
                            // The alert badge depends on both flags: if showDigitalRecommend is
                            // false, showTempleRecommendAlert has no visible effect.
                            BadgedBox(
                                badge = {
                                    if (header.showTempleRecommendAlert)
                                        Badge(
                                            containerColor = AppTheme.extendedColors.alert.color,
                                            contentColor = AppTheme.extendedColors.alert.onColor,
                                        )
                                },
                            ) {
                                // The icon has its own clickable, so a tap on it is handled by
                                // that innermost handler and fires onDigitalRecommendClicked
                                // rather than the row's onUserClicked.
                                Icon(
                                    imageVector = AppIcons.Filled.TempleRecommend,
                                    contentDescription = stringResource(R.string.show_digital_recommend),
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .clickable {
                                            onDigitalRecommendClicked()
                                        },
                                    tint = MaterialTheme.colorScheme.primary,
                                )
                            }
                        }
                    }
                },
                colors = ListItemDefaults.transparentContainerColors(),
            )
        }
    }
}
