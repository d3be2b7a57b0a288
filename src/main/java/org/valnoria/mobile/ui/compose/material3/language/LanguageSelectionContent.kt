/*
 * Renders a searchable, sectioned list of languages driven by a LanguageSelectionUiState. The
 * filter text and the grouped language map are collected as lifecycle-aware state, each group
 * becomes a sticky header followed by its rows, and row or delete clicks go back to the ui state
 * together with the caller's languageSelectionData map. Clearing the filter sets a local flag so
 * the list scrolls to the top once the next language map arrives, and starting a scroll clears
 * keyboard focus. Dialogs from the ui state's dialog flow are drawn alongside the content, and two
 * previews feed it a fake state.
 */
package org.valnoria.mobile.ui.compose.material3.language

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.mobile.ui.compose.material3.LibraryThemeMaterial3
import org.valnoria.mobile.ui.compose.material3.R
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.ProgressIndicatorDialogUiState
import org.valnoria.mobile.ui.compose.material3.text.FilterTextField
import org.valnoria.mobile.ui.compose.material3.text.ListItemTextHeader
import org.valnoria.mobile.ui.compose.ui.PreviewLibraryDefault

/**
 * Generic over the item type so the same T reaches the click callbacks; languageSelectionData is
 * passed unchanged to every onLanguageClicked and onDeleteClicked call and defaults to an empty
 * map.
 */
@Composable
fun <T : LanguageItem> LanguageSelectionContent(
    uiState: LanguageSelectionUiState<T>,
    languageSelectionData: Map<String, Any> = emptyMap(),
) {
    val languageMapList by uiState.languageMapListFlow.collectAsStateWithLifecycle()
    val filterText by uiState.filterTextFlow.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    val listState = rememberLazyListState()
    // Set only by the clear button and reset by the effect keyed on languageMapList, so typing in
    // the filter never triggers a scroll.
    var scrollToTop by remember { mutableStateOf(false) }

    // The effect restarts each time scrolling starts or stops, but only the start clears focus,
    // which drops focus from the filter field while the user scrolls.
    LaunchedEffect(listState.isScrollInProgress) {
        if (listState.isScrollInProgress) {
            focusManager.clearFocus()
        }
    }

    Column {
        LanguageSelectionFilterTextField(
            value = filterText,
            onValueChange = { filterText -> uiState.setFilterText(filterText) },
            onClearClicked = {
                uiState.setFilterText("")
                scrollToTop = true
            },
        )

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState
        ) {
            // Sections appear in the map's iteration order; each header uses the type's nameId as
            // its key and "Header" as its content type.
            languageMapList.forEach { (lanugageItemType, languageList) ->
                stickyHeader(
                    lanugageItemType.nameId,
                    "Header"
                ) {
                    ListItemTextHeader(text = stringResource(lanugageItemType.nameId))
                }

                // Rows are addressed by index with no explicit key, so they are identified by
                // position within the section.
                items(languageList.size) { index ->
                    val item = languageList[index]

                    // Both callbacks ignore the value handed back by the row and use the captured
                    // item, which is the same object.
                    LanguageSelectionItem(
                        item = item,
                        type = lanugageItemType,
                        onLanguageClicked = {
                            uiState.onLanguageClicked(
                                item,
                                languageSelectionData
                            )
                        },
                        onDeleteClicked = {
                            uiState.onDeleteClicked(
                                item,
                                languageSelectionData
                            )
                        },
                    )
                }
            }
        }
    }

    // After the filter is cleared, scroll back to the top once the list has been updated
    LaunchedEffect(languageMapList) {
        // Example: after the filter holds "fi" and clear is tapped, the flag is true,
        // setFilterText("") leads to a new map, this effect restarts, scrolls to item 0, then
        // resets the flag.
        if (scrollToTop) {
            listState.animateScrollToItem(0)
            scrollToTop = false
        }
    }

    // Called after the column so any dialog from the flow is composed on top of the list.
    uiState.dialogUiStateFlow.HandleDialogUiState()
}

@Composable
private fun LanguageSelectionFilterTextField(
    value: String,
    onValueChange: (String) -> Unit,
    onClearClicked: () -> Unit,
) {
    // The search icon has no content description, so accessibility services treat it as
    // decorative.
    FilterTextField(
        value = value,
        onValueChange = onValueChange,
        placeholder = { Text(stringResource(R.string.uikit_search)) },
        leadingIcon = { Icon(imageVector = Icons.Outlined.Search, contentDescription = null) },
        onClearClicked = onClearClicked,
    )
}

/**
 * The current-language badge takes precedence over the delete button, so a downloaded current
 * language shows no delete action; rows in other sections show nothing trailing. A null subtitle
 * gives no supporting content.
 */
@Composable
internal fun <T : LanguageItem> LanguageSelectionItem(
    item: T,
    type: LanguageItemType,
    onLanguageClicked: (T) -> Unit,
    onDeleteClicked: (T) -> Unit,
) {
    ListItem(
        headlineContent = { Text(item.title) },
        modifier = Modifier.clickable { onLanguageClicked(item) },
        supportingContent = item.subtitle?.let { subtitle -> { Text(subtitle) } },
        trailingContent = when {
            item.isCurrentLanguage -> {
                { CurrentLanguageBadge() }
            }

            type == LanguageItemType.DOWNLOADED -> {
                {
                    IconButton(
                        onClick = { onDeleteClicked(item) }
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.Delete,
                            contentDescription = stringResource(R.string.uikit_accessibility_delete_x, item.title)
                        )
                    }
                }
            }

            else -> null
        }
    )
}

@PreviewLibraryDefault
@Composable
private fun LanguageSelectionContentPreview() {
    LibraryThemeMaterial3 {
        Surface {
            LanguageSelectionContent(uiState = fakeState())
        }
    }
}

@PreviewLibraryDefault
@Composable
private fun LanguageSelectionDialogPreview() {
    // copy keeps the fake languages and replaces only the dialog flow, so this preview shows the
    // progress dialog over the list.
    val fakeState = fakeState().copy(
        dialogUiStateFlow = MutableStateFlow(
            ProgressIndicatorDialogUiState(
                message = { "Downloading Danish..." }
            )
        )
    )
    LibraryThemeMaterial3 {
        Surface {
            LanguageSelectionContent(uiState = fakeState)
        }
    }
}

/**
 * English is marked current in both groups, so the preview shows the badge in each section and
 * delete buttons only beside the other downloaded languages.
 */
private fun fakeState(): LanguageSelectionUiState<LanguageItem> {
    data class LanguageItemImpl(
        override val title: String,
        override val subtitle: String,
        override val isCurrentLanguage: Boolean = false,
    ) : LanguageItem

    val fakeLanguages = mapOf(
        LanguageItemType.DOWNLOADED to listOf(
            LanguageItemImpl("Albanian", "Shquip"),
            LanguageItemImpl("English", "English", isCurrentLanguage = true),
            LanguageItemImpl("Finnish", "Suomi")
        ),
        LanguageItemType.ALL to listOf(
            LanguageItemImpl("Afrikaans", "Afrikaans"),
            LanguageItemImpl("Albanian", "Shquip"),
            LanguageItemImpl("English", "English", isCurrentLanguage = true),
            LanguageItemImpl("Finnish", "Suomi")
        )
    )

    // Only the language map flow is supplied; every other constructor parameter takes its default.
    return LanguageSelectionUiState(
        languageMapListFlow = MutableStateFlow(fakeLanguages)
    )
}
