/*
 * Draws a controlled, pill-shaped search field in two forms: one collects a StateFlow of the
 * current text and hands each value to the other, which renders the TextField. The caller owns the
 * text. Every edit, and the clear button too, is only reported through onSearchTextChanged, so the
 * shown text changes only when the caller feeds a new value back.
 */
package org.valnoria.ldstools.ui.compose3.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R

/**
 * The search field over a list, fed by the screen's search text flow.
 */
@Composable
fun ToolsSearchBar(
    searchTextFlow: StateFlow<String>,
    onSearchTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: @Composable () -> Unit = { Text(stringResource(R.string.search)) },
) {
    // The flow is collected with the lifecycle, so it is read only while the screen is at least
    // started; the StateFlow's current value is shown from the first frame.
    val searchText by searchTextFlow.collectAsStateWithLifecycle()
    ToolsSearchBar(searchText, onSearchTextChanged, modifier, placeholder)
}

/**
 * A rounded one-line search field with a search icon, and a clear button while it holds text;
 * the keyboard's search key only closes the keyboard, as the list filters while typing.
 */
@Composable
fun ToolsSearchBar(
    searchText: String,
    onSearchTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: @Composable () -> Unit = { Text(stringResource(R.string.search)) },
) {
    // The focus manager is read during composition so that the search-key callback below can close
    // the keyboard later.
    val focusManager = LocalFocusManager.current
    TextField(
        value = searchText,
        onValueChange = onSearchTextChanged,
        modifier = modifier.fillMaxWidth(),
        placeholder = placeholder,
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        trailingIcon = if (searchText.isNotEmpty()) {
            {
                // Clearing goes through the same callback with an empty string, so the field
                // empties only once the caller passes that empty text back.
                IconButton(onClick = { onSearchTextChanged("") }) {
                    Icon(Icons.Filled.Clear, contentDescription = stringResource(R.string.clear))
                }
            }
        } else {
            // With no text there is no trailing slot at all, so the clear button never shows on an
            // empty field.
            null
        },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus() }),
        shape = CircleShape,
        colors = TextFieldDefaults.colors(
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
    )
}
