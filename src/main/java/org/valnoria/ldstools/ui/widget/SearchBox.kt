/*
 * Draws a search text field inside a padded box on the theme's sub-surface colour, with previews
 * in light and dark themes. The field shows only the text passed in and reports each edit through
 * onTextChange. The caller must store that value and pass it back, as the last preview does with
 * remembered state. The clear button also goes through onTextChange by sending an empty string.
 * How the field is raised and coloured depends on the App2Theme colours.
 */
package org.valnoria.ldstools.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.theme.App2Theme
import org.valnoria.ldstools.ui.theme.AppTheme

@Suppress("ComposableModifierFactory")
@Composable
fun SearchBox(
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = {
        Icon(Icons.Default.Search, contentDescription = null)
    },
    trailingIcon: @Composable (() -> Unit)? = null
) {
    // While there is text, a clear button replaces the caller's trailing icon
    val clearTrailingIcon: (@Composable () -> Unit)? = when (text.isEmpty()) {
        true -> trailingIcon
        // This lambda is used only while text is non-empty. Clicking it asks the caller for "",
        // and once that empty text comes back, the first branch brings back the caller's
        // trailingIcon, or no icon if it was null.
        false -> {
            {
                IconButton(onClick = { onTextChange("") }) {
                    Icon(Icons.Default.Clear, contentDescription = null)
                }
            }
        }
    }

    Box(
        modifier
            .background(App2Theme.colors.subSurface)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // A light theme gives the surface a 4 dp shadow. A dark theme uses 0 dp, so the field sits
        // flat on the sub-surface background.
        val surfaceElevation = when (App2Theme.colors.isLight) {
            true -> 4.dp
            false -> 0.dp
        }
        Surface(elevation = surfaceElevation) {
            // The small shape is copied with all four corners set to zero size, which gives the
            // field square corners.
            val shape = MaterialTheme.shapes.small.copy(ZeroCornerSize)
            // The keyboard shows Done as its action key. No keyboardActions are passed, so this
            // widget adds no handler of its own for that key.
            val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
            val textFieldColors = with(TextFieldDefaults) {
                // Both indicator colours are transparent, which hides the underline a Material
                // TextField draws under its text in focused and unfocused states. The field
                // background uses the theme surface colour, against the subSurface colour of the
                // outer box.
                textFieldColors(backgroundColor = App2Theme.colors.surface, focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent)
            }
            TextField(
                value = text,
                onValueChange = onTextChange,
                Modifier.fillMaxWidth(),
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = clearTrailingIcon,
                keyboardOptions = keyboardOptions,
                shape = shape,
                colors = textFieldColors
            )
        }
    }
}

@Preview
@Composable
fun SearchBoxPreview() {
    AppTheme(darkTheme = false) {
        SearchBox(
            text = "",
            onTextChange = { },
            placeholder = {
                Text("Search")
            },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Preview
@Composable
fun SearchBoxPreviewDark() {
    AppTheme(darkTheme = true) {
        SearchBox(
            text = "",
            onTextChange = { },
            placeholder = {
                Text("Search")
            },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Preview
@Composable
fun SearchBoxPreviewListDark() {
    AppTheme(darkTheme = false) {
        // Keeping the text in remembered state lets this preview react to typing and to the clear
        // button. The two previews above ignore edits and always show the placeholder.
        val itemTextState = remember { mutableStateOf("") }
        Column(Modifier.fillMaxWidth()) {
            SearchBox(
                text = itemTextState.value,
                onTextChange = {
                    itemTextState.value = it
                },
                placeholder = {
                    Text("Search")
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
