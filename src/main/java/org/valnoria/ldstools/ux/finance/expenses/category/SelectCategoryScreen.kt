/*
 * Shows a searchable list of finance categories in which the search bar sits over the top of the
 * list and slides away as the user scrolls. SelectCategoryScreen reads the search text and
 * callbacks from SelectCategoryUiState, measures the bar, and moves both the bar and the list by a
 * shared offset that a nested-scroll hook updates. CategoriesColumn draws a fixed
 * create-subcategory row followed by one row per category from the state's flow. Taps and text
 * edits go straight to the state's callbacks.
 */
package org.valnoria.ldstools.ux.finance.expenses.category

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.finance.category.DisplayFinanceCategory
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar

@Composable
fun SelectCategoryScreen(
    uiState: SelectCategoryUiState,
    modifier: Modifier = Modifier,
) {
    val searchText by uiState.searchTextFlow.collectAsState()

    // Measured height of the search bar in pixels, written by onSizeChanged; it is zero until the
    // first layout.
    val searchBoxHeightPx = remember { mutableFloatStateOf(0f) }
    // How far the bar is pushed up, kept between minus the bar height and zero.
    val searchBoxOffsetHeightPx = remember { mutableFloatStateOf(0f) }

    // Slides the search box out of view while scrolling, but keeps it shown while a search is active
    val nestedScrollConnection = remember(searchText) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (searchText.isEmpty()) {
                    val delta = available.y
                    val newOffset = searchBoxOffsetHeightPx.floatValue + delta
                    // Scrolling up gives a negative y, which moves the bar up until it is fully
                    // hidden. For example, with a 150 px bar at offset -130, a 40 px upward scroll
                    // gives -170, which is clamped to -150.
                    searchBoxOffsetHeightPx.floatValue = newOffset.coerceIn(-searchBoxHeightPx.floatValue, 0f)
                } else {
                    // A non-empty search keeps the bar fully shown, and this takes effect on the
                    // next scroll event.
                    searchBoxOffsetHeightPx.floatValue = 0f
                }
                // No scroll is consumed, so the list still scrolls by the full amount while the
                // bar moves alongside it.
                return Offset.Zero
            }
        }
    }

    val density = LocalDensity.current
    // Converted to dp only when the height or density changes; the result is used as the list's
    // bottom padding.
    val searchBoxHeightDp = remember(searchBoxHeightPx.floatValue, density) {
        with(density) { searchBoxHeightPx.floatValue.toDp() }
    }

    Box(
        modifier = modifier
            .nestedScroll(connection = nestedScrollConnection)
    ) {
        CategoriesColumn(
            searchText = searchText,
            searchBoxHeightDp = searchBoxHeightDp,
            onCreateSubcategory = uiState.onCreateSubcategoryClicked,
            categoriesFlow = uiState.categoriesFlow,
            onCategoryClicked = uiState.onCategoryClicked,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // Pushes the list below the bar. With a 150 px bar at offset -40, the list
                    // moves down 110 px, and it moves down zero once the bar is hidden.
                    // Translation does not change layout, so the bottom padding is what lets the
                    // last rows scroll back into view.
                    translationY = searchBoxHeightPx.floatValue + searchBoxOffsetHeightPx.floatValue
                },
        )

        // Declared after the list so it draws on top of it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged {
                    searchBoxHeightPx.floatValue = it.height.toFloat()
                }
                .graphicsLayer {
                    translationY = searchBoxOffsetHeightPx.floatValue
                }
        ) {
            ToolsSearchBar(
                searchText = searchText,
                onSearchTextChanged = uiState.onSearchTextChanged,
                placeholder = { Text(stringResource(R.string.search)) },
            )
        }
    }
}

@Composable
fun CategoriesColumn(
    searchText: String,
    searchBoxHeightDp: Dp,
    onCreateSubcategory: () -> Unit,
    categoriesFlow: StateFlow<List<DisplayFinanceCategory>>,
    onCategoryClicked: (DisplayFinanceCategory) -> Unit,
    modifier: Modifier = Modifier,
) {
    val categories by categoriesFlow.collectAsState()

    LazyColumn(
        contentPadding = PaddingValues(bottom = searchBoxHeightDp),
        modifier = modifier,
    ) {
        // Lazy list keys must be unique, so no category id may equal this fixed key.
        item(key = "CREATE_SUBCATEGORY", contentType = "SUBCATEGORY") {
            CreateSubcategoryItem(onCreateSubcategory, searchText)
        }
        // Category ids are used as keys, so they must not repeat within the list.
        items(
            items = categories,
            key = { it.id },
            contentType = { "CATEGORY" },
        ) { category ->
            CategoryItem(category, onCategoryClicked)
        }
    }
}

/**
 * The first row offers a new subcategory, named after the search text when there is one.
 */
@Composable
private fun CreateSubcategoryItem(onCreateSubcategory: () -> Unit, searchText: String) {
    // Search text made only of whitespace gets no supporting line here, even though the screen
    // still treats it as an active search.
    ListItem(
        headlineContent = { Text(stringResource(R.string.new_subcategory)) },
        supportingContent = searchText.takeIf { it.isNotBlank() }?.let { { Text(stringResource(R.string.quote, it)) } },
        leadingContent = { Icon(Icons.Filled.Add, null) },
        modifier = Modifier.clickable(onClick = onCreateSubcategory),
    )
}

@Composable
private fun CategoryItem(category: DisplayFinanceCategory, onCategoryClicked: (DisplayFinanceCategory) -> Unit) {
    // A tap passes the whole category back, and its name is resolved against the current Android
    // context.
    ListItem(
        headlineContent = { Text(category.getDisplayName(LocalContext.current).toString()) },
        modifier = Modifier.clickable { onCategoryClicked(category) },
    )
}
