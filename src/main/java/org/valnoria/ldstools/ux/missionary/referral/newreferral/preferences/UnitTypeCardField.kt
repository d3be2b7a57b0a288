/*
 * Draws a read-only text field that anchors a dropdown of unit types and lets the user pick one.
 * As an extension on ExposedDropdownMenuBoxScope it can only run inside an ExposedDropdownMenuBox,
 * which supplies menuAnchor and ExposedDropdownMenu. One shared expanded holder drives both the
 * trailing arrow and the menu's visibility, and dismissing or choosing sets it back to false.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.preferences

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.missionary.UnitType
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField

@Composable
private fun ExposedDropdownMenuBoxScope.UnitTypeCardField(
    selectedUnitType: State<UnitType?>,
    expanded: MutableState<Boolean>,
    unitTypes: State<List<UnitType>>,
    onUnitSelected: (UnitType) -> Unit,
) {
    // Shows the selected unit's display name resource, or a fixed fallback resource when nothing
    // is selected; edits are dropped because the field only serves as the menu anchor.
    DayNightTextField(
        value = stringResource(selectedUnitType.value?.displayName ?: R.string.empty_string),
        onValueChange = {},
        readOnly = true,
        label = {  },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded.value) },
        colors = ExposedDropdownMenuDefaults.textFieldColors(),
        modifier = Modifier
            .menuAnchor()
            .fillMaxWidth()
    )

    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
    ) {
        // Items appear in list order, and each one closes the menu before reporting its unit type
        // to the caller.
        unitTypes.value.forEach { unitType ->
            DropdownMenuItem(
                text = { Text(stringResource(unitType.displayName)) },
                onClick = {
                    expanded.value = false
                    onUnitSelected(unitType)
                }
            )
        }
    }
}
