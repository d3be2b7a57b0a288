/*
 * Shows the notification center screen, reacting to clicks and dismissals through a view model.
 * Content places NotificationCenter inside a NavigationScaffold whose app bar offers up navigation
 * and a clear-all action. NotificationCenter collects the list flow and chooses between a blank
 * box, an empty message and a lazy list. NotificationItem turns each DisplayNotification into
 * slots for NotificationCard, which lays them out and styles them through applyTextStyle.
 * HandleEvent watches two view model flows, navigates when one holds a value, then resets that
 * flow.
 */
package org.valnoria.ldstools.ux.notification

import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.directory.list.DirectoryListRoute
import org.valnoria.ldstools.ux.directory.profile.missionary.ReturnedMissionaryProfileRoute
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.mobile.navigation.navigate
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.model.data.notification.DisplayNotification
import org.valnoria.ldstools.ui.theme.AppTheme

object NotificationCenterScreen {

    /**
     * Runs HandleNavigation and HandleEvent on every composition before building the scaffold, so
     * navigation requests from the view model are handled while this screen is shown. The drawer
     * view model is scoped to the activity rather than to this destination. Clicks and dismissals
     * in the list are passed straight to the view model.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: NotificationCenterViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        HandleNavigation(viewModel, navController)
        HandleEvent(viewModel, navController)

        val drawerUiState = drawerViewModel.drawerUiState
        NavigationScaffold(
            drawerUiState = drawerUiState,
            { HandleDrawerNavigation(drawerViewModel, navController) },
            Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.actions_and_notifications),
                    navigationIcon = { NavUpIcon(onClick = { navController.navigateUp() }) },
                    actions = {
                        IconButton(onClick = { viewModel.clearAllNotifications() }) {
                            Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.clear_all))
                        }
                    }
                )
            },
        ) { paddingValues ->
            NotificationCenter(
                notificationsFlow = viewModel.notificationsFlow,
                onNotificationClicked = { viewModel.onNotificationClicked(it) },
                onNotificationDismissed = { viewModel.clearNotification(it) },
                modifier = Modifier
                    .sizeForLarge()
                    .padding(paddingValues),
            )
        }
    }

    /**
     * Runs during composition: each flow is read with collectAsState, and a non-null value
     * triggers navigation followed by a reset call with that same value. Without the reset, a
     * later recomposition that still reads the same value would navigate again.
     */
    @Composable
    fun HandleEvent(viewModel: NotificationCenterViewModel, navController: NavController) {
        val unitType = viewModel.navigateToDirectoryFlow.collectAsState().value
        if (unitType != null) {
            // Empty the whole back stack before opening the directory
            while (navController.popBackStack()) {
            }
            // The directory route is built from the unit type read from the flow, and it is
            // navigated to after the pop loop has ended.
            navController.navigate(DirectoryListRoute.createRoute(unitType))
            viewModel.resetNavigateToDirectoryFlow(unitType)
        }
        // A returned missionary opens the returned missionary profile, as the drawer's event does.
        viewModel.showReturnedMissionaryBottomSheetFlow.collectAsState().value?.let { missionary ->
            navController.navigate(ReturnedMissionaryProfileRoute.createRoute(missionary.missionEraUuid.value, missionary.individualUuid.value))
            viewModel.resetShowReturnedMissionaryBottomSheetFlow(missionary)
        }
    }

}

/**
 * A null list draws only an empty Box with the given modifier and returns early. An empty list
 * shows the no-notifications text instead, so the two cases look different on screen. Any other
 * list is drawn as a LazyColumn with one NotificationItem for each entry.
 */
@Composable
fun NotificationCenter(
    notificationsFlow: StateFlow<List<DisplayNotification>?>,
    onNotificationClicked: (notification: DisplayNotification) -> Unit,
    onNotificationDismissed: (notification: DisplayNotification) -> Unit,
    modifier: Modifier = Modifier,
) {
    val notifications = notificationsFlow.collectAsState().value ?: run {
        Box(modifier)
        return
    }

    if (notifications.isEmpty()) {
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(16.dp),
                text = stringResource(org.valnoria.ldstools.R.string.no_notifications)
            )
        }
    } else {
        LazyColumn(
            modifier
        ) {
            // Items are keyed by position only, so the click and dismiss lambdas receive the
            // notification object itself rather than an index.
            items(notifications) { notification ->
                NotificationItem(
                    notification = notification,
                    onNotificationClicked = onNotificationClicked,
                    onNotificationDismissed = onNotificationDismissed,
                )
            }
        }
    }
}

/**
 * The title falls back from text to resource id to an empty string, so it is never null. The
 * message stays null when both of its sources are null, and then the card shows no secondary line.
 * Only thumbnail and move-record notifications get an icon, and only move-record ones get a
 * tertiary status line coloured by getStatusColor.
 */
@Composable
private fun NotificationItem(
    notification: DisplayNotification,
    onNotificationClicked: (notification: DisplayNotification) -> Unit,
    onNotificationDismissed: (notification: DisplayNotification) -> Unit,
) {
    // A notification carries either its text or the resource ids of its text.
    val title = notification.title ?: notification.titleId?.let { stringResource(it) }.orEmpty()
    val message = notification.message ?: notification.messageId?.let { stringResource(it) }
    NotificationCard(
        modifier = Modifier.clickable { onNotificationClicked(notification) },
        icon = when (notification) {
            is DisplayNotification.ThumbnailNotification -> {
                { PersonPhoto(notification.thumbnailData, null, Modifier.size(40.dp)) }
            }

            is DisplayNotification.MoveRecordNotification -> {
                { Icon(notification.icon, contentDescription = null) }
            }

            else -> null
        },
        secondaryText = message?.let { { Text(it) } },
        tertiaryText = if (notification is DisplayNotification.MoveRecordNotification) {
            { Text(stringResource(notification.statusTextId), color = notification.getStatusColor()) }
        } else {
            null
        },
        trailing = {
            IconButton(onClick = { onNotificationDismissed(notification) }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        },
        text = { Text(title) },
    )
}

/**
 * Each text slot is wrapped in its own typography style before layout: bodyLarge for the main
 * text, bodyMedium for the second and third lines, labelSmall for the overline and bodySmall for
 * the trailing slot. A slot passed as null takes no space. The icon and trailing boxes are added
 * only when their slot exists.
 */
@Composable
fun NotificationCard(
    modifier: Modifier = Modifier,
    icon: @Composable (() -> Unit)? = null,
    secondaryText: @Composable (() -> Unit)? = null,
    tertiaryText: @Composable (() -> Unit)? = null,
    overlineText: @Composable (() -> Unit)? = null,
    trailing: @Composable (() -> Unit)? = null,
    text: @Composable () -> Unit,
) {
    val typography = AppTheme.typography
    val styledText = applyTextStyle(typography.bodyLarge, text)
    val styledSecondaryText = applyTextStyle(typography.bodyMedium, secondaryText)
    val styledTertiaryText = applyTextStyle(typography.bodyMedium, tertiaryText)
    val styledOverlineText = applyTextStyle(typography.labelSmall, overlineText)
    val styledTrailing = applyTextStyle(typography.bodySmall, trailing)

    // Merging descendants lets accessibility services read the card's texts as one node, and the
    // 88dp minimum keeps short cards at a steady height.
    val semanticsModifier = modifier
        .semantics(mergeDescendants = true) {}
        .heightIn(min = 88.dp)

    Column(modifier = semanticsModifier.padding(top = 12.dp)) {
        Row {
            if (icon != null) {
                // 56dp is the 40dp photo size used by NotificationItem plus the 16dp start
                // padding, so a 40dp icon fits its box exactly.
                val minSize = 16.dp + 40.dp
                Box(
                    modifier = Modifier
                        .sizeIn(minWidth = minSize, minHeight = minSize)
                        .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                        .align(Alignment.CenterVertically),
                    contentAlignment = Alignment.CenterStart
                ) {
                    icon()
                }
            }
            // The weight gives the text column all the width that the icon and trailing boxes
            // leave, so long titles wrap instead of pushing the close button off the card.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp)
            ) {
                // Slots are drawn top to bottom: overline, main text, secondary line, then
                // tertiary line.
                styledOverlineText?.invoke()
                styledText?.invoke()
                styledSecondaryText?.invoke()
                styledTertiaryText?.invoke()
            }
            if (styledTrailing != null) {
                // The trailing box is aligned to the top rather than centered, so the close button
                // stays level with the title line.
                Box(
                    modifier = Modifier.padding(top = 16.dp, end = 16.dp, bottom = 16.dp),
                    contentAlignment = Alignment.TopCenter
                ) {
                    styledTrailing()
                }
            }
        }

        HorizontalDivider(
            modifier = modifier.padding(top = 12.dp)
        )
    }
}

// Wraps the slot so its content uses the given text style; a missing slot stays null.
private fun applyTextStyle(
    textStyle: TextStyle,
    icon: @Composable (() -> Unit)?,
): @Composable (() -> Unit)? {
    if (icon == null) return null
    // The returned lambda is a new slot, and the style applies only to Text calls made inside the
    // original slot.
    return {
        ProvideTextStyle(textStyle, icon)
    }
}
