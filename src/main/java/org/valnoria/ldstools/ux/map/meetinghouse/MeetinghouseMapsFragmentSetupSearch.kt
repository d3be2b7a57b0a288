/*
 * Builds the Compose search bar shown over the meetinghouse map, together with the small handlers
 * it is wired to. Typed text goes straight to the view model's search text, and that flow is
 * collected back as the bar's query. Submitting hides the keyboard and calls the fragment's
 * onQueryTextSubmit, while key events go to handleEnterKey with the current query. The bar stays
 * collapsed, because active is fixed at false and activation changes are dropped.
 */
package org.valnoria.ldstools.ux.map.meetinghouse

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.DockedSearchBar
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ux.meetinghouse.MeetinghouseMapsViewModel

internal fun onSearchTextChangeHandler(viewModel: MeetinghouseMapsViewModel): (String) -> Unit = viewModel::onSearchTextChange

/**
 * Hides the soft keyboard before submitting. A null controller just skips the hide, and the query
 * is still submitted.
 */
internal fun MeetinghouseMapsFragment.submitQueryHandler(keyboardController: SoftwareKeyboardController?): (String) -> Unit = {
    keyboardController?.hide()
    onQueryTextSubmit(it)
}

/**
 * Drops the bar's activation requests, which keeps it from expanding because active is always
 * passed as false.
 */
internal val ignoreBooleanChange: (Boolean) -> Unit = { }

/**
 * Reads query.value when each event arrives, not when the handler is built, so Enter always sees
 * the latest text.
 */
internal fun MeetinghouseMapsFragment.keyEventHandler(
    keyboardController: SoftwareKeyboardController?,
    query: State<String>
): (KeyEvent) -> Boolean = {
    handleEnterKey(it, query.value, keyboardController)
}

@Composable
internal fun MeetinghouseMapsFragment.ClearSearchIcon() {
    // Clearing goes through onSearchTextChange, the same path as typing. The text flow becomes
    // empty, and the next recomposition removes this icon.
    Icon(Icons.Outlined.Close,
        null,
        Modifier.clickable { viewModel.onSearchTextChange("") })
}

/**
 * The search bar over the map: it edits the view model's query, submits it to the fragment on
 * search or Enter, and shows the clear icon while the query is not empty.
 */
@Composable
internal fun MeetinghouseMapsSearch(
    fragment: MeetinghouseMapsFragment,
    keyboardController: SoftwareKeyboardController?,
) {
    // Collection pauses while the lifecycle is below STARTED, so the bar only tracks the query
    // while visible.
    val query = fragment.viewModel.searchTextFlow.collectAsStateWithLifecycle()
    DockedSearchBar(
        query = query.value,
        onQueryChange = onSearchTextChangeHandler(fragment.viewModel),
        onSearch = fragment.submitQueryHandler(keyboardController),
        active = false,
        onActiveChange = ignoreBooleanChange,
        modifier = Modifier.fillMaxWidth().padding(16.dp)
            .onKeyEvent(fragment.keyEventHandler(keyboardController, query)),
        placeholder = { Text(text = stringResource(R.string.address_city_or_zip)) },
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        trailingIcon = if (query.value.isNotEmpty()) {
            { fragment.ClearSearchIcon() }
        } else null,
        content = {},
    )
}
