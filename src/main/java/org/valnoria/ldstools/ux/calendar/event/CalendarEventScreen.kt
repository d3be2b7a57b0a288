/*
 * Renders the detail view of one calendar event inside the navigation drawer scaffold. Content
 * takes its view models from Hilt and hands their state to the stateless CalendarEventScreen. That
 * composable draws the app bar, with a menu collected from the state, and passes the body to the
 * public EventDetails. The public EventDetails collects the details, colour and info flows and
 * draws nothing until details is non-null. It then stacks a coloured header and, when present, an
 * info section in one scrollable card. Taps on the name, calendar, location and description go
 * back to lambdas carried in the UI models.
 */
package org.valnoria.ldstools.ux.calendar.event

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.LocationCity
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ui.theme.CalendarColor
import org.valnoria.ldstools.ui.theme.CalendarPalette
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

@Stable
object CalendarEventScreen {

    /**
     * Entry point for the navigation graph: it gets the screen's view model and the drawer model,
     * then delegates to the stateless composable.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: CalendarEventViewModel = hiltViewModel(),
        // the drawer view model is scoped to the activity so it is shared across screens
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Lets navigation requests raised by the view model be carried out through this
        // controller.
        HandleNavigation(viewModel, navController)

        CalendarEventScreen(
            uiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            navigateUp = navController::navigateUp,
        )
    }

}

/**
 * Takes every dependency as a parameter, which lets CalendarEventPreview render it with preview
 * state and no-op callbacks.
 */
@Composable
internal fun CalendarEventScreen(
    uiState: CalendarEventUiState,
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: @Composable () -> Unit,
    modifier: Modifier,
    navigateUp: () -> Unit,
) {
    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        modifier = modifier,
        topBar = {
            ToolsAppBar(
                stringResource(R.string.event_view_title),
                Modifier.fillMaxWidth(),
                navigationIcon = {
                    NavUpIcon(onClick = navigateUp)
                },
                actions = {
                    val menuItems = uiState.menuItemsFlow.collectAsStateWithLifecycle()
                    AppBarMenu(menuItems.value)
                },
            )
        },
    ) { innerPadding ->
        EventDetails(
            uiState,
            Modifier
                .sizeForLarge()
                .padding(innerPadding)
        )
    }
}

@Composable
fun EventDetails(uiState: CalendarEventUiState, modifier: Modifier = Modifier) {
    // While details are null this returns early and draws nothing, so the colour and info flows
    // below are not collected in that composition.
    val details = uiState.detailsFlow.collectAsStateWithLifecycle().value ?: return

    val colorName = uiState.colorFlow.collectAsStateWithLifecycle()
    // A null colour name falls back to UNKNOWN before the palette lookup, so getColor always
    // receives a value.
    val color = CalendarPalette.getColor(colorName.value ?: org.valroro.membertools.shared.sync.data.CalendarColor.UNKNOWN)
    val info = uiState.infoFlow.collectAsStateWithLifecycle().value

    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
    ) {
        ElevatedCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 8.dp)
        ) {
            // Resolves to the private overload by its argument types; the header comes first and
            // the info rows, if any, follow in the same card.
            EventDetails(color, details, Modifier.fillMaxWidth())
            if (info != null) {
                EventInfo(info, Modifier.fillMaxWidth())
            }
        }
    }
}

/**
 * Draws the header block with the calendar colour as background and every text in its matching
 * onColor.
 */
@Composable
private fun EventDetails(
    color: CalendarColor,
    details: CalendarEventUiModel.Details,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current

    Column(
        modifier = modifier
            .clip(AppTheme.shapes.medium)
            .background(color.color)
            .padding(16.dp)
    ) {
        // The name is built once and the same text is given to both the ClickableText and its
        // handler, so the click offset indexes the text that was shown.
        val eventName = details.name()
        ClickableText(
            text = eventName,
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.headlineMedium.copy(color = color.onColor),
            onClick = { details.onNameClick(eventName, it) },
        )

        Spacer(modifier = Modifier.height(16.dp))
        // Date and time are built from the Context read at the top of this function.
        Text(
            text = details.date(context),
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.titleMedium.copy(color = color.onColor),
        )
        Text(
            text = details.time(context),
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.bodyLarge.copy(color = color.onColor)
        )
        // The repeat note appears only when the event repeats.
        if (details.repeats) {
            Text(
                text = stringResource(R.string.event_repeats),
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography.bodyLarge.copy(color = color.onColor),
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
        // Same pattern as the name: one instance shared by display and click handler so offsets
        // match.
        val calendarName = details.calendar()
        ClickableText(
            text = calendarName,
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.bodyLarge.copy(color = color.onColor),
            onClick = { details.onCalendarClick(calendarName, it) },
        )
    }
}

/**
 * Adds the optional info rows to the enclosing Column; each row appears only when its value is
 * non-null.
 */
@Composable
fun ColumnScope.EventInfo(info: CalendarEventUiModel.Info, modifier: Modifier) {
    val contact = info.contact
    val location = info.location()
    val description = info.description()
    val rooms = info.rooms

    // True if at least one row will be drawn; it gates both spacers so an empty section adds no
    // gap. For example, with only rooms set you get a spacer, the rooms row, then a spacer.
    val visible = contact != null || location != null || description != null || rooms != null

    if (visible) {
        Spacer(modifier = Modifier.height(16.dp))
    }

    // Only this row uses the caller's modifier; the other rows build their own full-width
    // modifier.
    if (contact != null) {
        ListItem(
            modifier = modifier,
            headlineContent = {
                Text(contact.name)
            },
            supportingContent = contact.supportingText?.let {
                {
                    Text(it)
                }
            },
            leadingContent = { Icon(Icons.Default.Person, null) },
        )
    }

    if (location != null) {
        ListItem(
            modifier = Modifier
                .fillMaxWidth()
                .combinedClickable(
                    onLongClick = info.onLocationLongClick,
                    onClick = info.onLocationClick
                ),
            headlineContent = {
                Text(location)
            },
            leadingContent = { Icon(Icons.Default.LocationOn, null) },
        )
    }

    if (description != null) {
        ListItem(
            modifier = Modifier.Companion.fillMaxWidth(),
            headlineContent = {
                ClickableText(
                    text = description,
                    modifier = Modifier.Companion.fillMaxWidth(),
                    style = AppTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface),
                    onClick = { info.onDescriptionClick(description, it) }
                )
            },
            leadingContent = { Icon(Icons.Default.Description, null) },
        )
    }

    // Rooms are plain text with no click handling.
    if (rooms != null) {
        ListItem(
            modifier = Modifier.Companion.fillMaxWidth(),
            headlineContent = {
                Text(rooms)
            },
            leadingContent = { Icon(Icons.Default.LocationCity, null) },
        )
    }

    if (visible) {
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Previews the full screen once for each state from CalendarEventUiStateParameterProvider, with
 * the preview drawer state and empty callbacks.
 */
@PreviewAllDevices
@Composable
fun CalendarEventPreview(
    @PreviewParameter(CalendarEventUiStateParameterProvider::class) uiState: CalendarEventUiState,
) {
    AppTheme {
        CalendarEventScreen(
            uiState = uiState,
            drawerUiState = DrawerUiState.previewUiState,
            handleDrawerNavigation = {},
            modifier = Modifier.fillMaxSize(),
            navigateUp = {},
        )
    }
}
