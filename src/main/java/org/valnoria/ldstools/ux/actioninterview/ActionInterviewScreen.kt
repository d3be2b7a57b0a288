/*
 * Hosts the action interview feature inside the navigation scaffold and picks a layout from the
 * window size and whether a detail is open. Compact windows show either the sections list or one
 * section's detail, and other sizes show both through ActionInterviewListDetailScreen. The view
 * model supplies all the state: the open flag, the section name, menu items, list and detail
 * states, unit selection and action events, which HandleEvents passes back to the view model with
 * the NavController. Back presses and the app bar's up icon follow one rule: in Detail mode they
 * close the detail, and otherwise they navigate up.
 */
package org.valnoria.ldstools.ux.actioninterview

import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import org.valnoria.ldstools.model.webservice.tools.actioninterview.nameResId
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import org.valnoria.mobile.ui.compose.WindowSize
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

/**
 * Maps the window size and the detail-open flag to a layout. On COMPACT an open detail gives
 * Detail and a closed one gives List. Every other size gives ListAndDetail and ignores the flag.
 */
@Composable
private fun getScreenType(size: WindowSize, expanded: Boolean) =
    when (size) {
        WindowSize.COMPACT -> if (expanded) ScreenType.Detail else ScreenType.List
        else -> ScreenType.ListAndDetail
    }

object ActionInterviewScreen {
    @Composable
    fun Content(
        navController: NavController,
        windowSize: WindowSize,
        viewModel: ActionInterviewViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // On compact windows the screen switches between List and Detail whenever this flag
        // changes.
        val isDetailOpen by viewModel.isDetailOpenFlow.collectAsStateWithLifecycle()
        val sectionName by viewModel.sectionNameFlow.collectAsStateWithLifecycle()
        val screenType = getScreenType(windowSize, isDetailOpen)

        // Intercepts system back. In Detail mode it calls the detail state's onBackClicked instead
        // of leaving the screen, the same as the up icon below.
        BackHandler {
            if (screenType == ScreenType.Detail) {
                viewModel.personUiState.onBackClicked()
            } else {
                viewModel.navigateUp()
            }
        }

        HandleNavigation(viewModel, navController)
        HandleEvents(viewModel, navController)

        // In Detail mode the title is the section name's string resource, or the empty string
        // resource while sectionName is null. In every other mode, ListAndDetail included, it is
        // the list title.
        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController = navController) },
            topBar = {
                val title = if (screenType == ScreenType.Detail) sectionName
                    ?: R.string.empty_string else R.string.report_action_interview_list
                ToolsAppBar(
                    title = stringResource(title),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        NavUpIcon(onClick = {
                            if (screenType == ScreenType.Detail) {
                                viewModel.personUiState.onBackClicked()
                            } else {
                                viewModel.navigateUp()
                            }
                        })
                    },
                    actions = {
                        if (screenType != ScreenType.List) {
                            // The menu appears in Detail and ListAndDetail modes but never on the
                            // bare list, and its items are collected only while it is shown.
                            AppBarMenu(menuItems = viewModel.menuItemsFlow.collectAsStateWithLifecycle().value)
                        }
                    },
                )
            },
        ) { paddingValues ->
            val contentModifier = Modifier.padding(paddingValues)
            // All three branches take their states from the same view model, so a change of layout
            // does not reset the list or detail state held there.
            when (screenType) {
                ScreenType.List -> ActionInterviewListScreen(
                    uiState = viewModel.sectionsUiState,
                    unitSelectionUiState = viewModel.unitSelectionUiState,
                    modifier = contentModifier.sizeForLarge(),
                )

                ScreenType.Detail -> ActionInterviewDetailScreen(
                    uiState = viewModel.personUiState,
                    dateUtil = viewModel.dateUtil,
                    modifier = contentModifier.sizeForLarge(),
                )

                // The interaction callbacks are wired only in this mode, where both panes are
                // visible at once.
                ScreenType.ListAndDetail -> ActionInterviewListDetailScreen(
                    detailUiState = viewModel.personUiState,
                    listUiState = viewModel.sectionsUiState,
                    unitSelectionUiState = viewModel.unitSelectionUiState,
                    dateUtil = viewModel.dateUtil,
                    onInteractWithList = { viewModel.interactWithList() },
                    onInteractWithDetails = { viewModel.interactWithDetails() },
                    modifier = contentModifier,
                )
            }
        }

        // Composed in every layout, outside the scaffold, and given the same unitSelectionUiState
        // as the chip at the top of the list.
        UnitSelectionBottomSheet(
            uiState = viewModel.unitSelectionUiState,
            modifier = Modifier.sizeBottomSheetForLarge(),
        )
    }

    @Composable
    fun HandleEvents(viewModel: ActionInterviewViewModel, navController: NavController) {
        // Whenever the collected action event is non-null, it is passed with the NavController to
        // processActionEvent; a null value does nothing.
        viewModel.actionEventFlow.collectAsStateWithLifecycle().value?.also { event ->
            viewModel.processActionEvent(navController, event)
        }
    }
}

/**
 * The action interview sections, grouped under their headers; a tap opens the section's
 * individuals.
 */
@Composable
internal fun ActionInterviewListScreen(
    uiState: ActionInterviewUiState.ActionInterviewSections,
    unitSelectionUiState: UnitSelectionUiState,
    modifier: Modifier = Modifier,
    showBottomBar: Boolean = false,
) {
    // Both flows are collected here, so the list recomposes when the sections load or the
    // selection changes.
    val sectionState by uiState.displaySectionsListFlow.collectAsStateWithLifecycle()
    val selectedSection by uiState.selectedSectionFlow.collectAsStateWithLifecycle()

    Column(modifier = modifier) {
        // The row scrolls horizontally so that a wide chip is not clipped on a narrow pane.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 8.dp),
        ) {
            UnitSelectionChip(unitSelectionUiState.chipStateFlow)
        }

        // Loading fills the rest of the column with a centred spinner, and Data renders headers
        // and sections in list order.
        when (val state = sectionState) {
            ActionInterviewSectionState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }

            is ActionInterviewSectionState.Data -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(state.data) { model ->
                    when (model) {
                        is SectionsUiModel.Header -> TextHeader(stringResource(model.title))
                        is SectionsUiModel.Section -> {
                            // In the side-by-side layout the open section stays marked.
                            val selected = showBottomBar && model.value.id == selectedSection?.id
                            // A null selectedSection never matches, so no row is highlighted. On
                            // the compact list showBottomBar keeps its false default, so no row is
                            // highlighted there either. A tap passes the whole section model to
                            // onSectionClicked.
                            ListItem(
                                headlineContent = { Text(stringResource(model.value.type.nameResId)) },
                                colors = if (selected) {
                                    ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.surfaceContainerHighest)
                                } else {
                                    ListItemDefaults.colors()
                                },
                                modifier = Modifier.clickable { uiState.onSectionClicked(model) },
                            )
                        }
                    }
                }
            }
        }
    }
}
