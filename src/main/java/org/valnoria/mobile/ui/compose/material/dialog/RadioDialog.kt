/*
 * Shows a modal dialog that lists options of any type T as radio rows, with an optional title and
 * optional cancel and confirm text buttons. The first RadioDialog lays out a themed Surface and
 * hands the rows to the private RadioDialogItems, which marks the row whose item equals
 * selectedItem and reports each tap through onItemSelected. The second overload unpacks a
 * RadioDialogUiState: it passes onConfirm as the row callback and leaves out the confirm button,
 * so tapping a row is what confirms.
 */
package org.valnoria.mobile.ui.compose.material.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Each button is drawn only when its click callback is non-null, so with both left null the bottom
 * Row stays empty. The default labels are the Android framework ok and cancel strings.
 */
@Composable
fun <T> RadioDialog(
    items: RadioDialogDataItems<T>,
    onItemSelected: (T) -> Unit,
    onDismissRequest: () -> Unit,
    title: String? = null,
    onConfirmButtonClicked: (() -> Unit)? = null,
    onDismissButtonClicked: (() -> Unit)? = null,
    confirmButtonText: String = stringResource(id = android.R.string.ok),
    dismissButtonText: String = stringResource(id = android.R.string.cancel),
    shape: Shape = MaterialTheme.shapes.medium,
    backgroundColor: Color = MaterialTheme.colors.surface,
    textButtonColor: Color = MaterialTheme.colors.primary,
    properties: DialogProperties = DialogProperties()
) {
    // onDismissRequest fires on a back press or an outside tap, as DialogProperties allows. It is
    // separate from onDismissButtonClicked, so callers can handle the two cases differently.
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        Surface(shape = shape, color = backgroundColor) {
            Column {
                if (title != null) {
                    Text(
                        text = title,
                        modifier = Modifier.padding(16.dp),
                        style = MaterialTheme.typography.h6,
                    )
                }
                // Tapping a row only calls onItemSelected. The dialog stays open unless the caller
                // removes it or changes selectedItem.
                RadioDialogItems(items, onItemSelected)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // The Row is arranged to the end in declaration order, so the dismiss button
                    // sits left of the confirm button.
                    if (onDismissButtonClicked != null) {
                        TextButton(onClick = { onDismissButtonClicked() }) {
                            Text(text = dismissButtonText, color = textButtonColor)
                        }
                    }
                    if (onConfirmButtonClicked != null) {
                        TextButton(onClick = { onConfirmButtonClicked() }) {
                            Text(text = confirmButtonText, color = textButtonColor)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun <T> RadioDialogItems(
    items: RadioDialogDataItems<T>,
    onItemSelected: (T) -> Unit
) {
    Column(
        modifier = Modifier.selectableGroup(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Rows are compared to selectedItem with ==. If no item is equal, no row is marked, and
        // items that are equal to each other are marked together.
        items.items.forEach { item ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .selectable(
                        selected = (item.item == items.selectedItem),
                        onClick = { onItemSelected(item.item) },
                        role = Role.RadioButton
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // onClick is null so the row's selectable modifier handles taps and radio
                // semantics. The button only shows the state.
                RadioButton(
                    selected = (item.item == items.selectedItem),
                    onClick = null
                )
                Text(
                    text = item.text(),
                    modifier = Modifier.padding(start = 16.dp),
                    style = MaterialTheme.typography.body1.merge(),
                )
            }
        }
    }
}

/**
 * No confirm button is shown: onConfirm receives the tapped row's item directly, and onDismiss
 * backs the cancel button.
 */
@Composable
fun <T> RadioDialog(
    dialogUiState: RadioDialogUiState<T>
) = with(dialogUiState) {
    RadioDialog(
        items = items,
        onItemSelected = onConfirm,
        onDismissRequest = onDismissRequest,
        title = title(),
        onConfirmButtonClicked = null,
        onDismissButtonClicked = onDismiss,
        confirmButtonText = confirmButtonText(),
        dismissButtonText = dismissButtonText()
    )
}
