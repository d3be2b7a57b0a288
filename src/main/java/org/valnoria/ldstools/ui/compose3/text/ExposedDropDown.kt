/*
 * Provides dropdown pickers and an autocomplete text field built on Material 3 dropdown menus. The
 * three DropDownMenu overloads each show a read-only DayNightTextField anchored to an
 * ExposedDropdownMenuBox and keep their own remembered expanded flag, which a tap on the field
 * toggles and which dismissal or a pick clears. The overloads differ only in how rows are drawn:
 * as plain strings, as items mapped through toText, or as caller-drawn content given a dismiss
 * callback. AutoCompleteTextField instead lets the user type and opens a non-focusable menu while
 * the field has focus. Each composable picks outlined colors in light theme and filled colors
 * otherwise.
 */
package org.valnoria.ldstools.ui.compose3.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.window.PopupProperties
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * Nothing is stored here: the caller must pass the picked string back as selectedText after
 * onOptionSelected, or the field keeps showing the old value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropDownMenu(
    options: List<String>,
    onOptionSelected: (text: String) -> Unit,
    selectedText: String,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
) {

    // remember keeps the open/closed flag across recompositions, but it resets to closed when this
    // composable leaves the composition.
    val expanded = remember { mutableStateOf(false) }

    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = !expanded.value },
        modifier = modifier
    ) {
        // readOnly with a no-op onValueChange makes the field display-only; menuAnchor ties the
        // menu's position and width to this field.
        DayNightTextField(
            value = selectedText,
            onValueChange = { },
            readOnly = true,
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth(),
            label = label,
            leadingIcon = leadingIcon,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
            isError = isError,
            colors = if (AppTheme.colors.isLight) {
                // Light theme gets outlined colors and any other theme gets the filled
                // textFieldColors, the same choice made in each composable here.
                ExposedDropdownMenuDefaults.outlinedTextFieldColors()
            } else {
                ExposedDropdownMenuDefaults.textFieldColors()
            },
        )

        // Tapping outside runs only onDismissRequest, so the menu closes without calling
        // onOptionSelected.
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
        ) {
            // With an empty list the menu opens with no rows; duplicate strings show as separate
            // rows that report the same text.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    onClick = {
                        onOptionSelected(option)
                        expanded.value = false
                    }
                )
            }
        }
    }
}

/**
 * selected is the shown string, not a T, so the caller keeps it in step with the chosen value, for
 * example by passing toText of that value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> DropDownMenu(
    options: List<T>,
    onOptionSelected: (optionValue: T) -> Unit,
    selected: String,
    toText: @Composable (T) -> String,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    enabled: Boolean = true,
) {

    val expanded = remember { mutableStateOf(false) }

    // enabled masks the flag rather than clearing it, so a flag left true while disabled shows the
    // menu open again as soon as enabled returns to true.
    ExposedDropdownMenuBox(
        expanded = enabled && expanded.value,
        onExpandedChange = { expanded.value = !expanded.value },
        modifier = modifier
    ) {
        DayNightTextField(
            value = selected,
            onValueChange = { },
            enabled = enabled,
            readOnly = true,
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth(),
            label = label,
            leadingIcon = leadingIcon,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = enabled && expanded.value) },
            isError = isError,
            colors = if (AppTheme.colors.isLight) {
                ExposedDropdownMenuDefaults.outlinedTextFieldColors()
            } else {
                ExposedDropdownMenuDefaults.textFieldColors()
            },
        )

        ExposedDropdownMenu(
            expanded = enabled && expanded.value,
            onDismissRequest = { expanded.value = false },
        ) {
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(toText(option)) },
                    onClick = {
                        onOptionSelected(option)
                        expanded.value = false
                    }
                )
            }
        }
    }
}

/**
 * There is no selection callback here: each row is drawn by itemContent, which gets the standard
 * menu item padding and a dismissMenu lambda and must handle the pick itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> DropDownMenu(
    items: List<T>,
    selected: String,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    enabled: Boolean = true,
    itemContent: @Composable ColumnScope.(item: T, scaffoldPadding: PaddingValues, dismissMenu: () -> Unit) -> Unit,
) {

    val expanded = remember { mutableStateOf(false) }

    ExposedDropdownMenuBox(
        expanded = enabled && expanded.value,
        onExpandedChange = { expanded.value = !expanded.value },
        modifier = modifier
    ) {
        DayNightTextField(
            value = selected,
            onValueChange = { },
            enabled = enabled,
            readOnly = true,
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth(),
            label = label,
            leadingIcon = leadingIcon,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = enabled && expanded.value) },
            isError = isError,
            colors = if (AppTheme.colors.isLight) {
                ExposedDropdownMenuDefaults.outlinedTextFieldColors()
            } else {
                ExposedDropdownMenuDefaults.textFieldColors()
            },
        )

        ExposedDropdownMenu(
            expanded = enabled && expanded.value,
            onDismissRequest = { expanded.value = false },
        ) {
            // dismissMenu only sets the flag to false; if itemContent never calls it, the menu
            // stays open after a pick until the user dismisses it.
            items.forEach { item ->
                itemContent(item, MenuDefaults.DropdownMenuItemContentPadding) { expanded.value = false }
            }
        }
    }
}

/**
 * Options are shown exactly as given; any filtering against the typed text must happen in the
 * caller before options is passed in.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun AutoCompleteTextField(
    text: String,
    onTextChange: (String) -> Unit,
    options: List<String>,
    onOptionSelected: (text: String) -> Unit,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
) {

    val expanded = remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {

        // The menu follows focus: gaining focus opens it and losing focus closes it, with no tap
        // toggle as in the dropdowns.
        DayNightTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusEvent { state -> expanded.value = state.hasFocus },
            label = label,
            leadingIcon = leadingIcon,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded.value) },
            colors = if (AppTheme.colors.isLight) {
                ExposedDropdownMenuDefaults.outlinedTextFieldColors()
            } else {
                ExposedDropdownMenuDefaults.textFieldColors()
            },
        )

        // An empty options list hides the menu without clearing the flag, so it reappears once
        // typing yields options again; a non-focusable popup leaves keyboard focus in the field so
        // typing continues while the menu shows.
        DropdownMenu(
            expanded = expanded.value && options.isNotEmpty(),
            onDismissRequest = { expanded.value = false },
            modifier = Modifier.fillMaxWidth(),
            properties = PopupProperties(focusable = false),
        ) {
            // A pick closes the menu while the field keeps focus, so it stays closed until the
            // next focus event sets the flag from hasFocus again.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    onClick = {
                        onOptionSelected(option)
                        expanded.value = false
                    }
                )
            }
        }
    }
}
