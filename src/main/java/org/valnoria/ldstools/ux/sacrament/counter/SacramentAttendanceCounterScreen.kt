/*
 * Draws the counter entirely from a SacramentAttendanceCounterUiState that carries both the state
 * flows and every callback, so this composable keeps no state of its own. Sections, the current
 * count and the total are collected with collectAsStateWithLifecycle, which stops collecting while
 * the lifecycle is below started. Every tap goes straight to a lambda on the ui state; only copy
 * and save add an argument, the Context and the displayed total.
 */
package org.valnoria.ldstools.ux.sacrament.counter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Remove
import androidx.compose.material3.Button
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

/**
 * The counter: the running count with - and + (tap the number to type it), the counted sections
 * (each editable and removable), the total, and next section / copy / save.
 */
@Composable
fun SacramentAttendanceCounterScreen(uiState: SacramentAttendanceCounterUiState, displayDate: String, modifier: Modifier = Modifier) {
    val sections by uiState.sectionsFlow.collectAsStateWithLifecycle()
    val currentCount by uiState.currentCountFlow.collectAsStateWithLifecycle()
    val totalCount by uiState.totalCountFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Called on every composition, so the ui state's dialog flow is watched for as long as the
    // counter is on screen.
    HandleDialogUiState(uiState.dialogStateFlow)

    Column(modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(displayDate, style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.sacrament_counter_total, totalCount), style = MaterialTheme.typography.headlineMedium)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(24.dp)) {
            FilledIconButton(onClick = uiState.decreaseCount) { Icon(Icons.Rounded.Remove, stringResource(R.string.sacrament_counter_decrease)) }
            // Tapping the number only calls showEditCountDialog; no count is typed here.
            Text(currentCount.toString(), Modifier.clickable(onClick = uiState.showEditCountDialog), style = MaterialTheme.typography.displayLarge)
            FilledIconButton(onClick = uiState.increaseCount) { Icon(Icons.Rounded.Add, stringResource(R.string.sacrament_counter_increase)) }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = uiState.onNextSectionClick) { Text(stringResource(R.string.sacrament_counter_next_section)) }
            TextButton(onClick = { uiState.copyToClipboard(context) }) { Text(stringResource(R.string.copy)) }
            // Save sends the totalCount read in this composition, the same number shown in the
            // heading above.
            Button(onClick = { uiState.onSaveClick(totalCount) }) { Text(stringResource(R.string.save)) }
        }
        LazyColumn(Modifier.fillMaxWidth()) {
            // Rows are keyed by section.id so a text field's state stays with its section when
            // another is deleted; duplicate ids make the lazy list throw. Labels count from 1, so
            // index 0 shows as section 1, and the numbers shift when a row above is removed.
            itemsIndexed(sections, key = { _, section -> section.id }) { index, section ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // This is a controlled field: each keystroke goes to updateSectionCount as raw
                    // text with the section id, and the field only shows what section.count
                    // becomes, so input that does not change the count is not kept. The number
                    // keyboard does not stop pasted non-digits.
                    OutlinedTextField(
                        value = section.count.toString(),
                        onValueChange = { uiState.updateSectionCount(it, section.id) },
                        modifier = Modifier.weight(1f),
                        label = { Text(stringResource(R.string.sacrament_counter_section, index + 1)) },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                    )
                    IconButton(onClick = { uiState.deleteSection(section.id) }) { Icon(Icons.Rounded.Delete, stringResource(R.string.delete)) }
                }
            }
        }
    }
}
