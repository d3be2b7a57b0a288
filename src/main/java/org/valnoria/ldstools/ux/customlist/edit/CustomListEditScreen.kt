/*
 * Builds the screen for editing a custom list, where members can be reordered by dragging,
 * removed, or found through search and added. Content connects the Hilt ViewModels to the private
 * CustomListEditScreen. That composable collects the list name and snackbar flows, shows an undo
 * snackbar for each new non-null snackbar value, and puts CustomListEdit inside the navigation
 * scaffold. CustomListEdit shows search results while the search text has non-blank characters and
 * the draggable member list otherwise. Every user action goes back through callbacks on
 * CustomListEditUiState, so the composables hold no list data of their own.
 */
package org.valnoria.ldstools.ux.customlist.edit

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PersonAdd
import androidx.compose.material.icons.rounded.RemoveCircleOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.draggablelistitem.DraggableListItem
import org.valnoria.ldstools.ui.compose3.draggablelistitem.move
import org.valnoria.ldstools.ui.compose3.draggablelistitem.rememberListDragDropState
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.ext.toFileUri
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

/**
 * Navigation entry point. Content gets the edit ViewModel for this destination and asks for the
 * drawer ViewModel from the activity, so the drawer state belongs to the activity rather than to
 * this back stack entry.
 */
object CustomListEditScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: CustomListEditViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        HandleNavigation(viewModel, navController)

        HandleDialogUiState(viewModel.uiState.dialogStateFlow)

        // Drawer handling is passed as a composable lambda, so NavigationScaffold decides where it
        // is composed. navigateUp simply pops the NavController.
        CustomListEditScreen(
            uiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            navigateUp = { navController.navigateUp() },
        )
    }
}

/**
 * Stateless layout for the screen, driven entirely by uiState and drawerUiState, which lets the
 * preview render it with fake state.
 */
@Composable
private fun CustomListEditScreen(
    uiState: CustomListEditUiState,
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: @Composable (() -> Unit),
    modifier: Modifier = Modifier,
    navigateUp: () -> Unit,
) {
    val title by uiState.listNameFlow.collectAsStateWithLifecycle()
    // The value is read directly rather than through a delegate so it can serve as the
    // LaunchedEffect key and be smart-cast to non-null inside the effect.
    val snackbar = uiState.snackbarFlow.collectAsStateWithLifecycle().value
    // Resolved here because stringResource is composable and cannot be called inside the effect's
    // coroutine.
    val actionLabel = stringResource(R.string.undo)
    // Remembered so the same host, along with any snackbar it is showing, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    // A new snackbar value cancels the previous effect coroutine, which ends the pending
    // showSnackbar call, so the earlier item can no longer be undone from its snackbar.
    LaunchedEffect(snackbar) {
        // Null means there is nothing to announce, so no snackbar is shown.
        if (snackbar == null) {
            return@LaunchedEffect
        }

        // Suspends until the user taps Undo or the long-duration snackbar is dismissed.
        val result = snackbarHostState.showSnackbar(
            message = snackbar.displayName,
            actionLabel = actionLabel,
            duration = SnackbarDuration.Long,
        )
        when (result) {
            // Hands back the same snackbar value that was shown, so the undo applies to that item
            // and not to a newer one.
            SnackbarResult.ActionPerformed -> uiState.onUndoClicked(snackbar)
            SnackbarResult.Dismissed -> {}
        }
    }

    // The title falls back to an empty string while listNameFlow holds null. The nav icon and menu
    // objects are created and invoked inside their slots, and the scaffold padding is applied
    // after sizeForLarge.
    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        modifier = modifier,
        topBar = {
            ToolsAppBar(
                title = title ?: "",
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = { CustomListEditScreenNavIcon(navigateUp)() },
                actions = { with(CustomListEditScreenAppBarMenu(uiState)) { invoke() } },
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState) { Snackbar(it) }
        },
    ) { paddingValues ->
        CustomListEdit(
            uiState = uiState,
            modifier = Modifier
                .sizeForLarge()
                .padding(paddingValues),
        )
    }
}

/**
 * Shows the search bar above one LazyColumn that holds either search results or the reorderable
 * member list, depending on the search text.
 */
@Composable
private fun CustomListEdit(
    uiState: CustomListEditUiState,
    modifier: Modifier = Modifier
) {
    // The State object is kept as well as the delegated value because DraggablePhotoItem is given
    // the State itself, not a snapshot of the list.
    val listItemsState = uiState.customListItemFlow.collectAsStateWithLifecycle()
    val listItems by listItemsState
    val searchItems by uiState.individualSearchFlow.collectAsStateWithLifecycle()
    val searchText by uiState.searchTextFlow.collectAsStateWithLifecycle()

    val context = LocalContext.current
    val lazyListState = rememberLazyListState()
    // The lambda reads listItems through its delegate each time it runs, so every drag step uses
    // the list as last emitted, not the one from the first composition.
    val dragDropState = rememberListDragDropState(
        lazyListState,
        { from: Int, to: Int -> listItems.move(from, to) },
    )
    Column(modifier = modifier) {
        // The bar shows whatever searchTextFlow holds and reports edits only through
        // onSearchTextChanged, so typing updates the bar only once that flow emits.
        ToolsSearchBar(
            searchText = searchText,
            onSearchTextChanged = uiState.onSearchTextChanged,
            placeholder = { Text(stringResource(R.string.add_to_group_search_text)) },
        )
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState,
        ) {
            // The choice is based on isNotBlank, so text made only of spaces, such as "  ", still
            // shows the member list.
            when {
                searchText.isNotBlank() -> {
                    // Search rows have no keys, so their item state follows position, not
                    // identity.
                    items(searchItems) { individual ->
                        SearchItem(
                            uiState = uiState,
                            individual = individual,
                            context = context,
                        )
                    }
                }

                else -> {
                    // Keying by uuid keeps remembered photo paths and drag state attached to the
                    // same member when rows move. LazyColumn requires these keys to be unique, so
                    // a uuid appearing twice would fail.
                    itemsIndexed(
                        listItems,
                        key = { _, item -> item.uuid },
                    ) { index, customListItem ->
                        // Full-size member photo path, recomputed only when the item changes
                        val photoPath = remember(customListItem) {
                            FileUtil2.getPhotoPath(
                                context,
                                FeatureType.MEMBERS_PHOTOS,
                                customListItem.unitNumber,
                                customListItem.uuid,
                                false
                            )
                        }
                        // The same index goes to the wrapper and to the inner item, so the drag
                        // state and the row agree on which position is being dragged.
                        DraggableListItem(
                            listDragDropState = dragDropState,
                            index = index,
                            modifier = Modifier,
                        ) { isDragging ->
                            DraggablePhotoItem(
                                dragDropState = dragDropState,
                                item = customListItem,
                                uiState = uiState,
                                listItems = listItemsState,
                                photoRef = photoPath,
                                index = index,
                                isDragging = isDragging,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * One search result row. Tapping it toggles membership: a member already in the list is removed,
 * and anyone else is added. The trailing icon shows which of these a tap will do.
 */
@Composable
private fun SearchItem(
    uiState: CustomListEditUiState,
    individual: SearchIndividual,
    context: Context,
) {
    ListItem(
        modifier = Modifier.clickable {
            when {
                // Removal from search passes null as the first argument and identifies the member
                // by individual uuid and display name.
                individual.isInList -> uiState.onDeleteClicked(
                    null,
                    individual.individual.uuid,
                    individual.individual.displayName,
                )

                else -> uiState.addIndividualToList(individual.individual)
            }
        },
        headlineContent = { Text(individual.individual.displayName) },
        supportingContent = { Text(individual.individual.unitName) },
        leadingContent = {
            val photoFileUri = when {
                // Unlike the list rows, this path is not remembered, so it is recomputed on every
                // composition of the row. When photos are disabled, PersonPhoto gets null.
                individual.photoEnabled -> FileUtil2.getPhotoPath(
                    context,
                    FeatureType.MEMBERS_PHOTOS,
                    individual.individual.unitNumber,
                    individual.individual.uuid,
                    false
                ).toFileUri()

                else -> null
            }
            PersonPhoto(
                photoFileUri,
                null,
                Modifier.size(40.dp)
            )
        },
        trailingContent = {
            when {
                // Uses the same isInList test as the click handler, so the icon always matches the
                // action a tap performs.
                individual.isInList -> Icon(
                    imageVector = Icons.Rounded.RemoveCircleOutline,
                    contentDescription = stringResource(R.string.referral_remove_menu)
                )

                else -> Icon(
                    imageVector = Icons.Rounded.PersonAdd,
                    contentDescription = stringResource(R.string.add_to_group)
                )
            }
        },
    )
}

/**
 * Renders the private screen once for each state from CustomListUiStatePreviewProvider, without
 * ViewModels or navigation.
 */
@Suppress("LongMethod")
@PreviewAllDevices
@Composable
fun CustomListEditPreview(
    @PreviewParameter(CustomListUiStatePreviewProvider::class) customListEditUiState: CustomListEditUiState,
) {
    // A null or empty flow and no-op callbacks give the drawer something inert to render in the
    // preview.
    val drawerUiState = DrawerUiState(
        MutableStateFlow(null),
        MutableStateFlow(emptyList()),
        {},
        {},
        {},
        {},
        {},
        {},
        MutableStateFlow(false),
    )

    // AppTheme and Surface supply the colors and background that the screen otherwise gets from
    // the app theme.
    AppTheme {
        Surface {
            CustomListEditScreen(
                uiState = customListEditUiState,
                drawerUiState = drawerUiState,
                handleDrawerNavigation = {},
                navigateUp = {},
            )
        }
    }
}
