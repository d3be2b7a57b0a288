/*
 * Builds the reject and edit prompts for an expense, each as a bottom-sheet body or as a centered
 * dialog. The four public entry points only pick string resources and forward them to one of two
 * shared implementations. Each implementation holds two pieces of remembered state: the chosen
 * RejectReason and the reason text that will be sent. Both render RejectEditContent, which reads
 * that state and reports changes back through callbacks. The confirm callback gets the text only
 * when it is not blank, and the cancel callback is used for every way of leaving.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.finance.expense.RejectReason
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField
import org.valnoria.ldstools.ui.compose3.text.DropDownMenu
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * Bounds for the dialog card's width; the inner box applies them with sizeIn, so the card stays
 * between 280 and 560 dp.
 */
private val dialogMinWidth = 280.dp
private val dialogMaxWidth = 560.dp
/**
 * Inset between the dialog surface's edge and its content, added on top of each row's own 16 dp
 * horizontal padding.
 */
private val dialogPadding = PaddingValues(all = 24.dp)

/**
 * Reject variant of the sheet; only the title, prompt and confirm label differ from the edit
 * variant.
 */
@Composable
fun RejectExpenseBottomSheet(
    onConfirmClicked: (String?) -> Unit,
    onCancelClicked: () -> Unit,
    modifier: Modifier = Modifier,
) = RejectEditExpenseBottomSheet(
    title = stringResource(R.string.reject_expense),
    description = stringResource(R.string.reject_reason_request),
    confirmButton = stringResource(R.string.reject),
    onConfirmClicked = onConfirmClicked,
    onCancelClicked = onCancelClicked,
    modifier = modifier,
)

@Composable
fun EditExpenseBottomSheet(
    onConfirmClicked: (String?) -> Unit,
    onCancelClicked: () -> Unit,
    modifier: Modifier = Modifier,
) = RejectEditExpenseBottomSheet(
    title = stringResource(R.string.edit_expense),
    description = stringResource(R.string.edit_reason_request),
    confirmButton = stringResource(R.string.edit),
    onConfirmClicked = onConfirmClicked,
    onCancelClicked = onCancelClicked,
    modifier = modifier,
)

/**
 * Sheet body with no window or scrim of its own, so the caller decides where it is hosted and how
 * it is dismissed.
 */
@Composable
private fun RejectEditExpenseBottomSheet(
    title: String,
    description: String,
    confirmButton: String,
    onConfirmClicked: (String?) -> Unit,
    onCancelClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Captured because the reason-change callback below is not composable and cannot call
    // stringResource, so it resolves text through the Context.
    val context = LocalContext.current
    // Both states are remembered per composition, so they reset to no selection and empty text
    // each time the sheet enters composition again.
    val rejectReasonState = remember { mutableStateOf<RejectReason?>(null) }
    val rejectReasonValueState = remember { mutableStateOf("") }
    Column(
        modifier = modifier.padding(vertical = 16.dp)
    ) {
        RejectEditContent(
            title,
            description,
            rejectReasonState.value,
            {
                rejectReasonState.value = it
                // Choosing a preset reason fills the text with its label, which enables confirm at
                // once; choosing OTHER clears the text, which disables confirm until the user
                // types something that is not blank.
                rejectReasonValueState.value = when (it) {
                    RejectReason.OTHER -> ""
                    else -> context.getString(it.stringId)
                }
            },
            rejectReasonValueState.value,
            { rejectReasonValueState.value = it },
            onConfirmClicked,
            onCancelClicked,
            confirmButton,
        )
    }
}

/**
 * Dialog form of the reject prompt, built from the same strings as RejectExpenseBottomSheet.
 */
@Composable
fun RejectExpenseDialog(
    onConfirmClicked: (String?) -> Unit,
    onCancelClicked: () -> Unit,
) = RejectEditExpenseDialog(
    title = stringResource(R.string.reject_expense),
    description = stringResource(R.string.reject_reason_request),
    confirmButton = stringResource(R.string.reject),
    onConfirmClicked = onConfirmClicked,
    onCancelClicked = onCancelClicked,
)

@Composable
fun EditExpenseDialog(
    onConfirmClicked: (String?) -> Unit,
    onCancelClicked: () -> Unit,
) = RejectEditExpenseDialog(
    title = stringResource(R.string.edit_expense),
    description = stringResource(R.string.edit_reason_request),
    confirmButton = stringResource(R.string.edit),
    onConfirmClicked = onConfirmClicked,
    onCancelClicked = onCancelClicked,
)

/**
 * Same state and content as the sheet implementation, but hosted in a Dialog window with a custom
 * card and dismissal on taps outside it.
 */
@Composable
fun RejectEditExpenseDialog(
    title: String,
    description: String,
    confirmButton: String,
    onConfirmClicked: (String?) -> Unit,
    onCancelClicked: () -> Unit,
) {
    // Same state setup as the sheet: the Context is for resolving labels in callbacks, and the
    // remembered values reset when the dialog leaves composition.
    val context = LocalContext.current
    val rejectReasonState = remember { mutableStateOf<RejectReason?>(null) }
    val rejectReasonValueState = remember { mutableStateOf("") }
    // Back presses and other platform dismiss requests go to onCancelClicked, the same callback
    // used by the outer tap area and the Cancel button.
    Dialog(onDismissRequest = onCancelClicked) {
        // Label from Material 3's resources, announced as the card's content description.
        val dialogDescription = stringResource(androidx.compose.material3.R.string.m3c_dialog)
        // Fills the dialog window so that any tap outside the card lands here and cancels.
        // Indication is null, so these taps show no ripple.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onCancelClicked,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Card container. propagateMinConstraints passes the 280 dp minimum on to the Surface,
            // so the card never renders narrower than that.
            Box(
                modifier = Modifier
                    .sizeIn(minWidth = dialogMinWidth, maxWidth = dialogMaxWidth)
                    .semantics {
                        // Marks this node as a dialog for accessibility services.
                        this.dialog()
                        contentDescription = dialogDescription
                    }
                    // consumes clicks on the dialog so they don't reach the dismissing outer box
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { }
                    ),
                propagateMinConstraints = true
            ) {
                // Visible card: extraLarge shape with 6 dp tonal elevation on the surface color.
                Surface(
                    shape = AppTheme.shapes.extraLarge,
                    color = MaterialTheme.colorScheme.surface,
                    tonalElevation = 6.dp,
                ) {
                    Column(modifier = Modifier.padding(dialogPadding)) {
                        RejectEditContent(
                            title,
                            description,
                            rejectReasonState.value,
                            {
                                // Same rule as the sheet: OTHER clears the text, and any other
                                // reason fills it with the resolved label.
                                rejectReasonState.value = it
                                rejectReasonValueState.value = when (it) {
                                    RejectReason.OTHER -> ""
                                    else -> context.getString(it.stringId)
                                }
                            },
                            rejectReasonValueState.value,
                            { rejectReasonValueState.value = it },
                            onConfirmClicked,
                            onCancelClicked,
                            confirmButton,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Stateless content shared by both hosts. It shows the title, prompt, reason dropdown, a free-text
 * field for OTHER, and the action buttons. All state lives in the caller and changes only through
 * the callbacks.
 */
@Composable
private fun ColumnScope.RejectEditContent(
    title: String,
    description: String,
    rejectReason: RejectReason?,
    onRejectReasonChange: (RejectReason) -> Unit,
    rejectReasonValue: String,
    onRejectReasonValueChange: (String) -> Unit,
    onConfirmClicked: (String?) -> Unit,
    onCancelClicked: () -> Unit,
    confirmButton: String,
) {
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        color = MaterialTheme.colorScheme.onSurface,
        style = AppTheme.typography.headlineSmall,
    )

    Text(
        text = description,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = AppTheme.typography.bodyMedium,
    )

    // Lists every RejectReason entry. With no selection, the shown value falls back to
    // R.string.empty_string instead of a reason label.
    DropDownMenu(
        options = RejectReason.entries,
        onOptionSelected = onRejectReasonChange,
        selected = stringResource(id = rejectReason?.stringId ?: R.string.empty_string),
        toText = { stringResource(it.stringId) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        label = { Text(text = stringResource(id = R.string.reject_reason)) },
    )

    // The free-text field appears only for OTHER. For the other reasons the text still holds the
    // preset label and is what confirm sends.
    AnimatedVisibility(visible = rejectReason == RejectReason.OTHER) {
        // The IME Done action follows the same rule as the confirm button: it does nothing while
        // the text is blank and otherwise confirms with the text.
        DayNightTextField(
            value = rejectReasonValue,
            onValueChange = onRejectReasonValueChange,
            label = { Text(text = stringResource(id = R.string.reject_reason)) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                if (rejectReasonValue.isNotBlank()) onConfirmClicked(rejectReasonValue.takeIf { it.isNotBlank() })
            }),
        )
    }

    // The buttons sit at the end, 8 dp apart, and wrap onto another line if the width cannot fit
    // both labels.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        mainAxisAlignment = MainAxisAlignment.End,
        mainAxisSpacing = 8.dp
    ) {
        TextButton(onClick = onCancelClicked) { Text(text = stringResource(R.string.cancel)) }
        // Enabled only for non-blank text, so for example OTHER with only spaces typed keeps it
        // disabled.
        TextButton(
            onClick = { onConfirmClicked(rejectReasonValue.takeIf { it.isNotBlank() }) },
            enabled = rejectReasonValue.isNotBlank()
        ) { Text(text = confirmButton) }
    }
}

/**
 * Previews the reject sheet with no-op callbacks. The 150 dp maximum height clips the layout to a
 * sheet-like strip.
 */
@PreviewAllDevices
@Composable
fun RejectExpenseBottomSheetPreview() {
    AppTheme {
        RejectExpenseBottomSheet(
            onConfirmClicked = {},
            onCancelClicked = {},
            modifier = Modifier.sizeIn(maxHeight = 150.dp)
        )
    }
}

/**
 * Edit counterpart of the preview above, with the same no-op callbacks and height cap.
 */
@PreviewAllDevices
@Composable
fun EditExpenseBottomSheetPreview() {
    AppTheme {
        EditExpenseBottomSheet(
            onConfirmClicked = {},
            onCancelClicked = {},
            modifier = Modifier.sizeIn(maxHeight = 150.dp)
        )
    }
}
