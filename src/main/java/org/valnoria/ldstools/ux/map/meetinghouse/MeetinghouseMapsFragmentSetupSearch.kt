package org.valnoria.ldstools.ux.map.meetinghouse

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.platform.SoftwareKeyboardController
import org.valnoria.ldstools.ux.meetinghouse.MeetinghouseMapsViewModel

internal fun onSearchTextChangeHandler(viewModel: MeetinghouseMapsViewModel): (String) -> Unit = viewModel::onSearchTextChange

/**
 * The keyboard is hidden before the query is submitted.
 */
internal fun MeetinghouseMapsFragment.submitQueryHandler(keyboardController: SoftwareKeyboardController?): (String) -> Unit = {
    keyboardController?.hide()
    onQueryTextSubmit(it)
}

/**
 * Accepts a Boolean change and does nothing with it.
 */
internal val ignoreBooleanChange: (Boolean) -> Unit = { }

/**
 * Reads the query state when the key arrives, so the latest text is used.
 */
internal fun MeetinghouseMapsFragment.keyEventHandler(
    keyboardController: SoftwareKeyboardController?,
    query: State<String>
): (KeyEvent) -> Boolean = {
    handleEnterKey(it, query.value, keyboardController)
}

@Composable
internal fun MeetinghouseMapsFragment.ClearSearchIcon() {
    // The icon has no content description; tapping it clears the search text.
    Icon(Icons.Outlined.Close,
        null,
        Modifier.clickable { viewModel.onSearchTextChange("") })
}
