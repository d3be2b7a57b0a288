/*
 * Renders the screen for choosing a payment request category. Content hooks the view model up to
 * navigation, the drawer scaffold and an app bar whose close icon calls onUpClicked, then hands
 * the UI state to SelectCategoryScreen. That composable stacks a search bar over a category list
 * inside a Box. A nested scroll connection shifts an offset so the bar slides up out of view as
 * the list scrolls, and it pins the bar open while search text is present. Search text changes and
 * category clicks go straight to callbacks carried in SelectCategoryUiState.
 */
package org.valnoria.ldstools.ux.paymentrequest.category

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
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.domain.finance.category.DisplayFinanceCategory
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar

object PaymentRequestCategoriesScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: PaymentRequestCategoriesViewModel = hiltViewModel(),
        // The drawer view model is shared across screens through the hosting activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        HandleNavigation(viewModel, navController)

        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.select_category),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavCloseIcon(onClick = viewModel::onUpClicked) },
                )
            }
        ) { padding ->
            SelectCategoryScreen(
                state = viewModel.selectCategoryUiState,
                modifier = Modifier
                    .sizeForLarge()
                    .padding(padding),
            )
        }
    }
}

@Composable
internal fun SelectCategoryScreen(
    state: SelectCategoryUiState,
    modifier: Modifier = Modifier,
) {
    // searchText is read as Compose state, so a text change recomposes and rebuilds the scroll
    // connection below with the current value.
    val searchText by state.searchTextFlow.collectAsState()

    // 搜索框的高度和可视化 Y 轴偏移量
    val searchBoxHeightPx = remember { mutableFloatStateOf(0f) }
    // The offset stays between minus the bar height (bar fully hidden) and 0 (bar fully shown).
    val searchBoxOffsetHeightPx = remember { mutableFloatStateOf(0f) }
    // 监听 LazyColumn 的滚动事件，实现搜索框隐藏和显示
    val nestedScrollConnection = remember(searchText) {
        // The object is keyed on searchText because onPreScroll captures that value. Without the
        // key it would keep testing stale text.
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // With a bar height of 120, an upward drag of -50 moves the offset from 0 to -50.
                // A further -100 clamps at -120, and a drag of +30 then gives -90. Any non-empty
                // search text resets the offset to 0.
                searchBoxOffsetHeightPx.floatValue =
                    if (searchText.isNotEmpty()) 0f
                    else (searchBoxOffsetHeightPx.floatValue + available.y).coerceIn(-searchBoxHeightPx.floatValue, 0f)
                // Returning zero consumes none of the scroll, so the list still scrolls by the
                // full amount.
                return Offset.Zero
            }
        }
    }
    val density = LocalDensity.current
    // The pixel height is converted to dp for use as the list's bottom padding.
    val searchBoxHeightDp = with(density) { searchBoxHeightPx.floatValue.toDp() }

    Box(
        modifier = modifier
            .nestedScroll(nestedScrollConnection)
    ) {
        // The list is drawn first so the search bar composed after it sits on top inside the Box.
        CategoriesColumn(
            flow = state.categoriesFlow,
            searchBoxHeightDp = searchBoxHeightDp,
            onCategoryClicked = state.onCategoryClicked,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // The list is pushed down by the bar height plus the (negative) offset, so its
                    // top follows the bar's bottom edge. With a height of 120 and an offset of
                    // -120, the translation is 0.
                    translationY = searchBoxHeightPx.floatValue + searchBoxOffsetHeightPx.floatValue
                }
        )

        // The measured height of this box drives both the clamp range and the list shift. It is 0
        // until the first layout, so nothing moves before then.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { size ->
                    searchBoxHeightPx.floatValue = size.height.toFloat()
                }
                .graphicsLayer {
                    // The bar moves up by the offset, between 0 and its own full height.
                    translationY = searchBoxOffsetHeightPx.floatValue
                }
        ) {
            ToolsSearchBar(
                searchTextFlow = state.searchTextFlow,
                onSearchTextChanged = state.onSearchTextChanged,
                placeholder = {},
            )
        }
    }
}

@SuppressLint("FlowOperatorInvokedInComposition")
@Composable
private fun CategoriesColumn(
    flow: StateFlow<List<DisplayFinanceCategory>>,
    searchBoxHeightDp: Dp,
    onCategoryClicked: (DisplayFinanceCategory) -> Unit,
    modifier: Modifier = Modifier,
) {
    val categories by flow.collectAsState()

    // Bottom padding equal to the bar height keeps the last rows reachable while the list is
    // translated down by up to that amount.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(
            bottom = searchBoxHeightDp,
        )
    ) {
        // Rows are keyed by adapterId so they keep their identity as the list is filtered.
        // LazyColumn throws if two items share a key.
        items(
            items = categories,
            key = { it.adapterId },
            contentType = { "CATEGORY" }
        ) {category ->
            ListItem(
                headlineContent = { Text(text = category.getDisplayName(LocalContext.current)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onCategoryClicked(category) }
            )
        }
    }
}
