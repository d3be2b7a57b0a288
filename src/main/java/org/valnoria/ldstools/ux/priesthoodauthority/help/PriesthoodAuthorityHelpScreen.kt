/*
 * Renders the priesthood-line help page. Content connects the screen's view model to navigation
 * handling and places the page inside a scaffold with the shared drawer and an app bar that has an
 * up button. It then passes the view model's uiState to HelpScreen, a stateless scrolling column
 * of headers, list items and bullet points built from string resources. Its only interactive
 * element is the correction button, which calls the state's onRequestCorrectionClicked. The
 * preview renders HelpScreen with states from a parameter provider inside a Material theme.
 */
package org.valnoria.ldstools.ux.priesthoodauthority.help

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.core.ui.nav.NavigationScaffold
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerViewModel
import org.valnoria.ldstools.core.ui.requireActivity
import org.valnoria.ldstools.core.ui.widget.appbar.ToolsAppBar
import org.valnoria.ldstools.core.ui.widget.menu.NavUpIcon
import org.valnoria.ldstools.ui.nav.defaultDrawerNavigator
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ux.onboarding.visibility.composables.BulletPoint

object PriesthoodAuthorityHelpScreen {
    /**
     * drawerViewModel is obtained with the activity as its owner, so every screen in that activity
     * shares one drawer state, while viewModel defaults to an instance scoped to this destination.
     */
    @Composable
    fun Content(
        controller: NavController,
        viewModel: PriesthoodAuthorityHelpViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        HandleNavigation(viewModel, controller)
        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            drawerNavigator = controller.defaultDrawerNavigator(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.menu_help),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        NavUpIcon(onClick = { viewModel.navigateUp() })
                    }
                )
            }
        ) { contentPadding ->
            Box(
                modifier = Modifier
                    .padding(contentPadding)
            ) {
                // The scaffold padding is applied on the surrounding Box, so the help content
                // starts below the top bar instead of under it.
                HelpScreen(
                    state = viewModel.uiState,
                    modifier = Modifier
                )
            }
        }
    }
}

/**
 * HelpScreen takes only state, not the view model, so the preview can drive it with sample states.
 * The sections always appear in a fixed order: authority info, tracing, correcting, then
 * validating.
 */
@Composable
fun HelpScreen(state: PriesthoodAuthorityHelpUiState, modifier: Modifier = Modifier) {
    // The help text can be taller than the screen, so the column scrolls. rememberScrollState
    // keeps the scroll position across recompositions, and the caller's modifier is applied before
    // the scroll.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        TextHeader(stringResource(R.string.info_concerning_priesthood_line_title))
        // The icon is decorative, so contentDescription is null and screen readers skip it.
        ListItem(headlineContent = {
            Icon(
                imageVector = Icons.Filled.Verified,
                contentDescription = null,
                modifier = Modifier.size(25.dp),
            )
        })
        BulletPoint(stringResource(R.string.melchizedek_priesthood_conferral))
        BulletPoint(stringResource(R.string.ordination_to_high_priest))
        TextHeader(stringResource(R.string.trace_priesthood_title))
        ListItem(headlineContent = {
            Text(stringResource(R.string.trace_priesthood_summary))
        })
        ListItem(headlineContent = {
            Text(stringResource(R.string.trace_priesthood_location_summary))
        })
        TextHeader(stringResource(R.string.correcting_priesthood_line_title))
        ListItem(headlineContent = {
            Text(stringResource(R.string.correcting_priesthood_line_summary))
        })
        // The horizontal padding keeps the button off the screen edges, since it sits in a plain
        // Row rather than a ListItem.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The click handler comes straight from the state, so what the button does is decided
            // by whoever builds the state.
            OutlinedButton(onClick = state.onRequestCorrectionClicked) {
                // The icon has a null description because the label text beside it already says
                // what the button does; the end padding separates it from that label.
                Icon(
                    imageVector = Icons.Filled.Send,
                    contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp),
                )
                Text(
                    text = stringResource(R.string.request_correction_of_priesthood_line),
                    textAlign = TextAlign.Center,
                )
            }
        }
        TextHeader(stringResource(R.string.validate_priesthood_line_title))
        ListItem(headlineContent = {
            Text(stringResource(R.string.validate_priesthood_line_summary))
        })
        BulletPoint(stringResource(R.string.validate_priesthood_line_point_1))
        BulletPoint(stringResource(R.string.validate_priesthood_line_point_2))
        // Leaves a 16dp gap after the last bullet so the content does not end flush with the
        // bottom when scrolled to the end.
        Spacer(Modifier.size(16.dp))
    }
}

/**
 * Renders once for each state from the provider. MaterialTheme and Surface supply the colors and
 * typography that the screen's components read, and the default modifier is used.
 */
@Preview
@Composable
private fun PriesthoodAuthorityHelpPreview(
    @PreviewParameter(PriesthoodAuthorityHelpUiStateParameterProvider::class) uiState: PriesthoodAuthorityHelpUiState,
) {
    MaterialTheme {
        Surface {
            HelpScreen(
                state = uiState,
            )
        }
    }
}
