/*
 * Renders a category picker: an exposed dropdown whose read-only text field shows the current
 * category from a StateFlow, and whose menu lists the given categories. Picking an item calls
 * onSelectionChanged and closes the menu; the field changes only when the caller updates
 * categoryStateFlow. The open state is local and is lost when the picker leaves composition.
 */
package org.valnoria.mobile.about.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A read-only field that opens the list of categories; picking one passes it to
 * onSelectionChanged. A non-blank validation message shows below the field as an error.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackDropDownMenu(
    label: String,
    categoryStateFlow: StateFlow<String>,
    onSelectionChanged: (String) -> Unit,
    categories: List<String>,
    modifier: Modifier = Modifier,
    validationMessageFlow: StateFlow<String?> = MutableStateFlow(null),
) {
    // collectAsState is not lifecycle-aware, so collection continues for as long as this stays in
    // composition.
    val category by categoryStateFlow.collectAsState()
    val validationMessage by validationMessageFlow.collectAsState()
    var expanded by remember { mutableStateOf(false) }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = modifier,
    ) {
        // readOnly plus an empty onValueChange means the text shown comes only from
        // categoryStateFlow. Any non-null message fills the supporting slot, but error colors need
        // a non-blank one, so a blank message takes space without error styling.
        OutlinedTextField(
            value = category,
            onValueChange = {},
            readOnly = true,
            label = { Text(label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            supportingText = validationMessage?.let { message -> { Text(message) } },
            isError = !validationMessage.isNullOrBlank(),
            modifier = Modifier
                .menuAnchor(MenuAnchorType.PrimaryNotEditable)
                .fillMaxWidth(),
        )
        // Tapping outside the menu or pressing back closes it through onDismissRequest.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // Items keep the list's order; an empty list opens an empty menu.
            categories.forEach { item ->
                DropdownMenuItem(
                    text = { Text(item) },
                    onClick = {
                        onSelectionChanged(item)
                        expanded = false
                    },
                )
            }
        }
    }
}
