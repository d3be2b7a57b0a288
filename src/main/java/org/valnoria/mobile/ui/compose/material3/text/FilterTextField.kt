/*
 * Renders a single-line text input inside a pill-shaped, tonally elevated Surface, using
 * SearchBarColors and search-bar styling without a full search bar. The field holds no text state
 * of its own: the caller's value is shown, with null shown as empty text, and each edit goes
 * straight to onValueChange. Pressing the keyboard's Go action only clears focus and submits
 * nothing. The default trailing slot shows a close button only while the value is non-empty.
 */
package org.valnoria.mobile.ui.compose.material3.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * A FilterTextField is a simplified [SearchBar] implementation. Every change of the given
 * [value] is reported immediately through [onValueChange]. Only a subset of [SearchBar]
 * customization parameters are allowed.
 */
@Composable
fun FilterTextField(
    value: String?,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 8.dp),
    enabled: Boolean = true,
    placeholder: @Composable () -> Unit = {},
    leadingIcon: @Composable (() -> Unit)? = null,
    onTrailingIconButtonClicked: (() -> Unit)? = null,
    trailingIcon: @Composable () -> Unit = {
        if (!value.isNullOrEmpty()) {
            // The button only invokes onTrailingIconButtonClicked and never empties the text
            // itself, so the caller must clear the value there; with a null callback a tap does
            // nothing.
            IconButton(onClick = { onTrailingIconButtonClicked?.invoke() }) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                )
            }
        }
    },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: SearchBarColors = SearchBarDefaults.colors(),
    contentPadding: PaddingValues = TextFieldDefaults.contentPaddingWithoutLabel(),
) {
    // Read here so the onGo keyboard action below can drop focus from the field.
    val focusManager = LocalFocusManager.current
    // The leading icon is offset by +4.dp and the trailing icon by -4.dp, pulling both 4.dp toward
    // the center.
    val searchBarIconOffsetX = 4.dp
    // The same shape is passed to the Surface and to DecorationBox so the outline and the input
    // decoration match.
    val surfaceShape = CircleShape

    val containerColor = colors.containerColor
    // Derived from the container color for the Surface's content, while the typed text color is
    // set separately to onSurface in textStyle.
    val contentColor = contentColorFor(containerColor)

    // The Surface paints the background, because DecorationBox below gets an empty container
    // lambda and draws none.
    Surface(
        modifier = modifier,
        shape = surfaceShape,
        color = containerColor,
        contentColor = contentColor,
        tonalElevation = SearchBarDefaults.TonalElevation,
    ) {
        // Fully controlled field: the text changes only when the caller passes back the new value.
        // imeAction is forced to Go via copy, which keeps the caller's other keyboard options but
        // overrides any IME action they chose.
        BasicTextField(
            value = value ?: "",
            onValueChange = onValueChange,
            modifier = Modifier
                .defaultMinSize(minHeight = TextFieldDefaults.MinHeight),
            enabled = enabled,
            readOnly = false,
            textStyle = LocalTextStyle.current.merge(
                TextStyle(color = MaterialTheme.colorScheme.onSurface),
            ),
            keyboardOptions = keyboardOptions.copy(imeAction = ImeAction.Go),
            keyboardActions = KeyboardActions(onGo = { focusManager.clearFocus() }),
            singleLine = true,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
            decorationBox =
                @Composable { innerTextField ->
                    TextFieldDefaults.DecorationBox(
                        value = value ?: "",
                        innerTextField = innerTextField,
                        enabled = enabled,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        placeholder = placeholder,
                        // icons are shifted towards the center like in the search bar input field
                        leadingIcon = leadingIcon?.let { leading ->
                            { Box(Modifier.offset(x = searchBarIconOffsetX)) { leading() } }
                        },
                        trailingIcon = {
                            Box(Modifier.offset(x = -searchBarIconOffsetX)) { trailingIcon() }
                        },
                        shape = surfaceShape,
                        colors = colors.inputFieldColors,
                        contentPadding = contentPadding,
                        container = {},
                    )
                },
        )
    }
}

/**
 * The value is a constant and onValueChange ignores input, so typing in the preview never changes
 * the text; the close button shows because the value is non-empty.
 */
@Preview
@Composable
private fun Preview() {
    val value = "Mormon"
    MaterialTheme {
        Surface {
            FilterTextField(
                value = value,
                onValueChange = {},
            )
        }
    }
}
