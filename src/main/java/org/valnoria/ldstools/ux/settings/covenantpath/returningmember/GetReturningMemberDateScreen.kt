/*
 * Shows a list of members, each with an optional formatted date, inside the app's drawer scaffold.
 * Content gets the screen ViewModel and a drawer ViewModel from Hilt, wires up navigation and
 * dialog handling, then passes state and callbacks to GetReturningMemberDateScreen. That function
 * lays out the app bar and scaffold. ReturningMembersList collects the member flow and draws one
 * clickable row per member, sending each click to the ui state.
 */
package org.valnoria.ldstools.ux.settings.covenantpath.returningmember

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.core.ui.HandleDialogUiState
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerViewModel
import org.valnoria.ldstools.core.ui.requireActivity
import org.valnoria.ldstools.ui.nav.defaultDrawerNavigator
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.nav.NavigationScaffold
import org.valnoria.ldstools.core.ui.sizeForLarge
import org.valnoria.ldstools.core.ui.widget.appbar.ToolsAppBar
import org.valnoria.ldstools.core.ui.widget.menu.NavUpIcon
import org.valnoria.ldstools.ui.nav.DrawerNavigatorImpl

object GetReturningMemberDateScreen {

    /**
     * drawerModel is taken with the activity as owner, so screens in the same activity share one
     * drawer ViewModel, while model belongs to the current ViewModelStoreOwner.
     */
    @Composable
    fun Content(
        navController: NavController,
        model: ReturningMemberDateViewModel = hiltViewModel(),
        drawerModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        HandleNavigation(model, navController)
        HandleDialogUiState(model.uiState.dialogFlow)
        // navigateUp is remembered per navController, so the lambda stays the same object across
        // recompositions; the Boolean that popBackStack returns is dropped.
        GetReturningMemberDateScreen(
            state = model.uiState,
            drawerViewModel = drawerModel,
            drawerNavigator = navController.defaultDrawerNavigator(),
            navigateUp = remember(navController) { { navController.popBackStack() } },
        )
    }
}

/**
 * The scaffold's paddingValues are applied to the list, so the content sits clear of the top bar.
 */
@Composable
fun GetReturningMemberDateScreen(
    state: ReturningMemberDateUiState,
    drawerViewModel: DrawerViewModel,
    drawerNavigator: DrawerNavigatorImpl,
    navigateUp: () -> Unit,
) = NavigationScaffold(
    drawerUiState = drawerViewModel.drawerUiState,
    drawerNavigator = drawerNavigator,
    modifier = Modifier.fillMaxSize(),
    topBar = {
        ToolsAppBar(
            title = stringResource(R.string.cpp_returning),
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = { NavUpIcon(onClick = navigateUp) },
        )
    },
) { paddingValues ->
    ReturningMembersList(
        state = state,
        modifier = Modifier
            .sizeForLarge()
            .padding(paddingValues)
    )
}

/**
 * Draws every member at once in a scrolling Column, not a lazy list, so all rows are composed; an
 * empty list draws nothing.
 */
@Composable
fun ReturningMembersList(
    state: ReturningMemberDateUiState,
    modifier: Modifier,
) {
    // Collects only while the lifecycle is at least STARTED; each new list recomposes the rows.
    val returningMembers by state.returningMembersFlow.collectAsStateWithLifecycle()

    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        returningMembers.forEach { returningMember ->
            val dateString = returningMember.returningStatusChanged.let {
                state.formatPartialDate(it)
            }
            // Keyed on state and returningMember, so the click lambda is reused and rebuilt only
            // when either changes.
            val onClick = remember(state, returningMember) {
                {
                    state.onReturningMemberClick(returningMember)
                }
            }
            // When dateString is null, supportingContent is null and ListItem draws no second
            // line.
            ListItem(
                headlineContent = { Text(returningMember.displayName) },
                supportingContent = dateString?.let {
                    { Text(it) }
                },
                modifier = Modifier
                    .clickable(onClick = onClick)
            )
        }
    }
}
