/*
 * Shows the help screen: a scrollable list of help entries inside the shared navigation scaffold,
 * plus a bottom sheet of what's-new notes. Content gets both from HelpViewModel. The menuItems
 * list feeds HelpMenu, and showBottomSheetFlow drives WhatsNewBottomSheet. Tapping an entry runs
 * that entry's action with the hosting activity. The sheet stays up while the flow holds a
 * non-null list, and its dismiss request goes back to the view model through dismissBottomSheet.
 */
package org.valnoria.ldstools.ux.help

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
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
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.theme.AppTheme

object HelpScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: HelpViewModel = hiltViewModel(),
        // drawer state is shared across screens, so it is scoped to the activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        HandleNavigation(viewModel, navController)

        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.menu_help),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavUpIcon({ navController.navigateUp() }) },
                )
            },
        ) { innerPadding ->

            HelpMenu(
                items = viewModel.menuItems,
                modifier = Modifier
                    .sizeForLarge()
                    .padding(innerPadding),
            )

            // Composed inside the scaffold content next to the menu; it draws nothing while the
            // flow holds null, so it can stay in the tree permanently.
            WhatsNewBottomSheet(
                showBottomSheetFlow = viewModel.showBottomSheetFlow,
                dismissBottomSheet = { viewModel.dismissBottomSheet() },
            )
        }
    }
}

@Composable
fun WhatsNewBottomSheet(
    showBottomSheetFlow: StateFlow<List<WhatsNewItem>?>,
    dismissBottomSheet: () -> Unit
) {
    // Collection follows the lifecycle, so updates are gathered only while the screen is at least
    // started; a null value means no sheet.
    val items = showBottomSheetFlow.collectAsStateWithLifecycle()
    // Remembered outside the null check so the same state object is reused across recompositions;
    // skipping the partial state makes the sheet open fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet exists only while the list is non-null, so it stays on screen until the flow emits
    // null after a dismiss; an empty list still shows it with only the header.
    items.value?.let {
        ModalBottomSheet(
            onDismissRequest = dismissBottomSheet,
            modifier = Modifier.sizeBottomSheetForLarge(),
            sheetState = sheetState,
        ) {
            WhatsNewList(
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility),
                items = it,
            )
        }
    }
}

@Composable
private fun WhatsNewList(items: List<WhatsNewItem>, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        CardHeader(stringResource(id = R.string.whats_new))
        // Each entry gets a header from its title, then its body as the headline and its version,
        // formatted through tips_version, as supporting text.
        items.forEach { item ->
            TextHeader(stringResource(id = item.title))
            ListItem(
                headlineContent = { Text(stringResource(id = item.body)) },
                supportingContent = {
                    Text(stringResource(id = R.string.tips_version, item.version))
                },
            )
        }
        // Leaves a small gap below the final entry.
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
internal fun HelpMenu(items: List<HelpUiModel>, modifier: Modifier = Modifier) {
    // Read here, during composition, because the click lambda is not composable and cannot read
    // LocalContext itself.
    val context = LocalContext.current

    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
    ) {
        items.forEach { item ->
            ListItem(
                headlineContent = { Text(stringResource(item.menuItem.title)) },
                modifier = Modifier.clickable {
                    // The action receives the activity found from the captured context rather than
                    // the context itself.
                    item.action.invoke(context.requireActivity())
                },
                supportingContent = { item.menuItem.subText?.let { Text(stringResource(it)) } },
            )
        }
    }
}

/**
 * Previews just the menu with the provider's items, without the scaffold, view models or bottom
 * sheet.
 */
@PreviewAllDevices
@Composable
fun HelpPreview(@PreviewParameter(HelpUiModelPreviewProvider::class) menuItems: List<HelpUiModel>) {
    AppTheme {
        Surface {
            HelpMenu(menuItems)
        }
    }
}
