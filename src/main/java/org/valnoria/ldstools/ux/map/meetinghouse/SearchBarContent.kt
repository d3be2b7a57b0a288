/*
 * Builds a docked search bar that stays in sync with the fragment's view model. The query text
 * comes from searchTextFlow, and each edit goes to onSearchQueryChange. A submit, whether from the
 * search action or from a Tab or Enter key press, calls onSearchSubmit with the keyboard
 * controller. The class is itself a composable function object, so an instance can be passed
 * wherever composable content is expected. The bar never expands: active is fixed false, the
 * change callback is ignored and content is empty.
 */
package org.valnoria.ldstools.ux.map.meetinghouse

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DockedSearchBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import org.valnoria.ldstools.R

private class SearchBarContent(
    private val fragment: MeetinghouseMapsFragment,
    private val keyboardController: SoftwareKeyboardController?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The state updates on each searchTextFlow emission, with collection paused while the
        // lifecycle is below the default STARTED state, so the field always shows the view model's
        // current text.
        val searchTextState = fragment.viewModel.searchTextFlow.collectAsStateWithLifecycle()
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            DockedSearchBar(
                query = searchTextState.value,
                onQueryChange = fragment.viewModel::onSearchQueryChange,
                onSearch = { fragment.viewModel.onSearchSubmit(keyboardController) },
                active = false,
                onActiveChange = { },
                modifier = Modifier.align(Alignment.TopCenter).padding(16.dp)
                    .onKeyEvent {
                        // Only KeyDown is matched, so one press submits once rather than again on
                        // key up. Returning true consumes the key so it is not passed on.
                        if (it.type == KeyEventType.KeyDown && (it.key == Key.Tab || it.key == Key.Enter)) {
                            fragment.viewModel.onSearchSubmit(keyboardController)
                            true
                        } else {
                            // All other keys are left unconsumed so normal typing still reaches
                            // the text field.
                            false
                        }
                    },
                placeholder = {
                    Text(text = stringResource(R.string.address_city_or_zip), style = LocalTextStyle.current.copy(fontStyle = FontStyle.Italic, color = MaterialTheme.colorScheme.onSurfaceVariant))
                },
                leadingIcon = {
                    Icon(Icons.Default.Search, contentDescription = null)
                },
                trailingIcon = if (searchTextState.value.isNotEmpty()) {
                    {
                        // This slot exists only while the query is non-empty; with empty text
                        // trailingIcon is null and no clear button is shown.
                        IconButton(
                            onClick = {
                                fragment.viewModel.onClearSearchTextClick()
                            }
                        ) {
                            // The search icon is decorative with a null description, but the clear
                            // button gets a spoken label because it is actionable.
                            Icon(Icons.Default.Close, contentDescription = stringResource(R.string.clear))
                        }
                    }
                } else null,
                content = {}
            )
        }
    }
}
