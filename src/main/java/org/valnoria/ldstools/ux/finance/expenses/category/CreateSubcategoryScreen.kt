/*
 * Renders a scrollable form for creating a subcategory from a CreateSubcategoryUiState: a
 * read-only parent-category field, an editable name field and an optional list of permission
 * switches. Every displayed value is collected from state flows on the ui state. Every user action
 * goes back out through the callbacks that state supplies. The composable keeps no state of its
 * own beyond the scroll position, so the state object owns both the data and the reaction to
 * edits.
 */
package org.valnoria.ldstools.ux.finance.expenses.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.text.clickableTextField
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
fun CreateSubcategoryScreen(
    uiState: CreateSubcategoryUiState,
    modifier: Modifier,
) {
    // The caller's modifier comes first and vertical scrolling is added after it, so the whole
    // form scrolls as one column.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Collection pauses while the lifecycle is below STARTED, and each emission recomposes
        // only the readers of that value; a null parent category is shown as empty text.
        val parentCategory by uiState.parentCategoryFlow.collectAsStateWithLifecycle()
        val name by uiState.nameFlow.collectAsStateWithLifecycle()

        Spacer(modifier = Modifier.height(16.dp))

        // Typing is ignored through the no-op onValueChange, and clickableTextField makes the
        // field act as a button that calls onChangeParentCategoryClicked to choose the parent.
        DayNightTextField(
            value = parentCategory?.name.orEmpty(),
            onValueChange = {},
            label = { Text(text = stringResource(id = R.string.category)) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clickableTextField(onClick = uiState.onChangeParentCategoryClicked),
            trailingIcon = { Icon(Icons.Default.KeyboardArrowDown, stringResource(id = R.string.select_drop_down)) },
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The field is controlled: it shows only what nameFlow emits, so text typed here appears
        // only if onNameChange feeds it back into that flow.
        DayNightTextField(
            value = name,
            onValueChange = uiState.onNameChange,
            label = { Text(text = stringResource(id = R.string.name)) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        )

        Spacer(modifier = Modifier.height(16.dp))

        val permissions by uiState.permissions.collectAsStateWithLifecycle()
        // With an empty permission list, both headings and the rows are left out entirely.
        if (permissions.isNotEmpty()) {
            Text(
                text = stringResource(id = R.string.permissions),
                style = AppTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
            )

            Text(
                text = stringResource(id = R.string.subcategory_permission_desc),
                style = AppTheme.typography.bodyMedium,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The Switch has a null onCheckedChange, so it only displays the state; the row-wide
            // toggleable handles taps and passes the permission itself, not a new boolean. A
            // flipped switch therefore appears only once the permissions flow emits the updated
            // item, and rows with enabled false ignore taps.
            permissions.forEach { permission ->
                ListItem(
                    headlineContent = {
                        Text(text = permission.name)
                    },
                    trailingContent = {
                        Switch(
                            checked = permission.checked,
                            onCheckedChange = null,
                            enabled = permission.enabled,
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .toggleable(
                            value = permission.checked,
                            enabled = permission.enabled,
                            onValueChange = { uiState.onPermissionClicked.invoke(permission) }
                        ),
                )
            }
        }
    }
}

@PreviewAllDevices
@Composable
fun CreateSubcategoryScreenPreview() {
    AppTheme {
    }
}
