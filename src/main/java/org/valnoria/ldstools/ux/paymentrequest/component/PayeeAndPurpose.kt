/*
 * Shows a payee header, a clickable row for the current payee and a text field for the purpose,
 * all driven by a PayeeAndPurposeState. Both state flows are collected with lifecycle awareness,
 * so each new emission recomposes the view. User actions are not handled here but passed back
 * through the state's callbacks.
 */
package org.valnoria.ldstools.ux.paymentrequest.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
fun PayeeAndPurpose(
    state: PayeeAndPurposeState,
    modifier: Modifier = Modifier,
) {
    // Nothing is shown until a payee is available
    val payee = state.payeeFlow.collectAsStateWithLifecycle().value ?: return
    val purpose by state.purposeFlow.collectAsStateWithLifecycle()

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = modifier) {
        TextHeader(stringResource(id = R.string.payee))
        // When the payee has no subtitle, supportingContent stays null and the row shows only the
        // name; otherwise a lambda drawing the subtitle is built.
        ListItem(
            headlineContent = { Text(text = payee.name) },
            supportingContent = payee.subtitle?.let { s -> { Text(s) } },
            leadingContent = { PersonPhoto(payee.photoRef, null, Modifier.size(40.dp)) },
            modifier = modifier.clickable(onClick = state.onPayeeClick),
        )

        // The field is controlled: it always shows the purpose flow's latest value, and edits only
        // go to onPurposeChange, so typed text appears once the flow emits it.
        DayNightTextField(
            value = purpose,
            onValueChange = { s: String -> state.onPurposeChange(s) },
            modifier = modifier.padding(horizontal = 16.dp),
            label = { Text(stringResource(id = R.string.purpose)) },
        )
    }
}

@PreviewAllDevices
@Composable
fun PayeeAndPurposePreview() {
    AppTheme {
    }
}
