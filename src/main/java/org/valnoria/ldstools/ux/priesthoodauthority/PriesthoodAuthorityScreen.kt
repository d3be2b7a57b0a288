/*
 * Renders the priesthood line of authority screen and connects its UI state to Android's
 * document-creation picker. Content collects the selected office, snackbar state and menu items
 * from the view model's state, shows each snackbar with an optional Open action, and places the
 * body inside the navigation scaffold. HandleEvents turns a pending Download event into a
 * save-document launch, and the chosen URI goes back to the state's saveFile callback together
 * with the current office. The top-level composable lambdas assemble an information card from two
 * list items.
 */
package org.valnoria.ldstools.ux.priesthoodauthority

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.designsystem.icons.AppIcons
import org.valnoria.ldstools.core.designsystem.icons.filled.ChurchSymbol as FilledChurchSymbol
import org.valnoria.ldstools.core.designsystem.icons.outlined.ChurchSymbol
import org.valnoria.ldstools.core.designsystem.theme.AppTheme
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valroro.membertools.shared.sync.data.PriesthoodOffice
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.core.ui.nav.NavigationScaffold
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerViewModel
import org.valnoria.ldstools.core.ui.requireActivity
import org.valnoria.ldstools.core.ui.sizeForLarge
import org.valnoria.ldstools.core.ui.widget.appbar.ToolsAppBar
import org.valnoria.ldstools.core.ui.widget.menu.NavUpIcon
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.nav.defaultDrawerNavigator

// Outlined symbol on the light theme, filled symbol otherwise
internal val IconLogoComposable: @Composable () -> Unit = {
    Icon(
        imageVector = if (AppTheme.light) AppIcons.Outlined.ChurchSymbol else AppIcons.Filled.FilledChurchSymbol,
        contentDescription = null,
    )
}

internal val HeadlineParagraph1Composable: @Composable () -> Unit = {
    Text(stringResource(R.string.borken_priesthood_line_paragraph1))
}

internal val LeadingContentParagraph1Composable: @Composable () -> Unit = {
    Icon(Icons.Outlined.Info, contentDescription = null)
}

internal val HeadlineParagraph2Composable: @Composable () -> Unit = {
    Text(stringResource(R.string.borken_priesthood_line_paragraph2))
}

internal val LeadingContentParagraph2Composable: @Composable () -> Unit = {}

/**
 * Both items use the surfaceVariant container color. The second has an empty leading slot and is
 * indented 24dp from the start.
 */
internal val PriesthoodAuthorizedSection: @Composable ColumnScope.() -> Unit = {
    ListItem(
        headlineContent = HeadlineParagraph1Composable,
        leadingContent = LeadingContentParagraph1Composable,
        colors = ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
    )
    ListItem(
        headlineContent = HeadlineParagraph2Composable,
        modifier = Modifier.padding(start = 24.dp),
        leadingContent = LeadingContentParagraph2Composable,
        colors = ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
    )
}

/**
 * The section is a ColumnScope lambda, so it can be passed directly as the Card's content.
 */
internal val PriesthoodAuthorizedCard: @Composable () -> Unit = {
    Card(content = PriesthoodAuthorizedSection)
}

object PriesthoodAuthorityScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: PriesthoodAuthorityViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        val uiState = viewModel.uiState
        // Collected with lifecycle awareness. Its latest value is passed to HandleEvents on every
        // recomposition.
        val currentOffice = uiState.currentOfficeFlow.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        val context = LocalContext.current
        // The snackbar state is collected here and never cleared by this screen.
        val snackBar = uiState.snackbarFlow.collectAsStateWithLifecycle().value
        // The effect is keyed on the snackbar state, so a new SnackbarState restarts it and
        // cancels any snackbar still showing. A null value ends the effect at once.
        LaunchedEffect(snackBar) {
            snackBar ?: return@LaunchedEffect
            val action = snackBar.action
            // The Open label appears only when the state carries an action. That action runs only
            // if the user taps it before the short duration ends.
            val result = snackbarHostState.showSnackbar(
                message = context.getString(snackBar.message),
                actionLabel = if (action != null) context.getString(R.string.open) else null,
                duration = SnackbarDuration.Short
            )
            if (result == SnackbarResult.ActionPerformed && action != null) action()
        }

        HandleNavigation(viewModel, navController)
        // Receives the current office as a plain value, so the launcher callback below uses
        // whatever office is current.
        HandleEvents(uiState.eventStateFlow, currentOffice.value, uiState.saveFile)

        NavigationScaffold(
            drawerNavigator = defaultDrawerNavigator(navController),
            drawerUiState = drawerViewModel.drawerUiState,
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.priesthood_line_of_authority),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavUpIcon(onClick = { viewModel.navigateUp() }) },
                    actions = {
                        AppBarMenu(
                            viewModel.uiState.menuItemsFlow.collectAsStateWithLifecycle().value.orEmpty()
                        )
                    },
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { paddingValues ->
            Box(
                modifier = Modifier.padding(paddingValues),
                contentAlignment = Alignment.TopStart,
            ) {
                PriesthoodAuthorityScreen(uiState, Modifier.sizeForLarge())
            }
        }
    }

    @Composable
    fun HandleEvents(
        eventFlow: EventStateFlow<Event>,
        currentOffice: PriesthoodOffice?,
        saveFile: (Uri, PriesthoodOffice) -> Unit,
    ) {
        // Nothing is set up until an office is selected, because both the file name and the
        // saveFile call need one.
        currentOffice ?: return
        val context = LocalContext.current

        // The suggested file name is the localized title with the office name inserted, plus
        // ".pdf".
        val filename = stringResource(
            R.string.priesthood_line_of_authority_with_office,
            stringResource(currentOffice.stringId)
        ) + ".pdf"

        val saveContract = CreateDocumentPersistable()
        // A null URI, meaning no document was created, is ignored. Otherwise the PDF is saved
        // there for the current office.
        val saveDocument = rememberLauncherForActivityResult(saveContract) { uri ->
            uri ?: return@rememberLauncherForActivityResult
            saveFile(uri, currentOffice)
        }

        // Returns when no event is pending.
        val event = eventFlow.collectAsStateWithLifecycle().value ?: return
        when (event) {
            is Event.Download -> SideEffect {
                saveDocument.launch(filename)
            }
        }
        // mark the event as handled
        eventFlow.reset(event)
    }
}
