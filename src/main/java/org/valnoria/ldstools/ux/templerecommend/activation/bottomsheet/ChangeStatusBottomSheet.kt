/*
 * Shows a modal bottom sheet where the user picks one option from the given ChangeStatus in a
 * radio-style list and confirms it with a save button. The choice is kept in remembered local
 * state that starts at the first option. Tapping a row replaces that choice and redraws the radio
 * icons, and the button passes the current choice to status.onClicked. Dismissing the sheet, or
 * giving it an empty option list, calls status.onDismissed instead.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.core.ui.ext.transparentContainerColors
import org.valnoria.ldstools.ux.templerecommend.activation.ActionBottomSheet

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
internal fun ChangeStatusBottomSheet(status: ActionBottomSheet.ChangeStatus) {
    val onDismissed = status.onDismissed
    val sheetState = rememberModalBottomSheetState()
    ModalBottomSheet(
        onDismissRequest = onDismissed,
        sheetState = sheetState,
        modifier = sizeBottomSheetForLarge(),
    ) {
        // The column scrolls so long option lists still reach the save button. The navigation-bar
        // inset padding is applied even while that bar is hidden, so the layout does not jump when
        // the bar appears.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val options = status.options
            // Nothing to choose from, so close the sheet
            if (options.none()) return@ModalBottomSheet status.onDismissed()
            // There are no remember keys, so the first option is chosen only once for this sheet.
            // neverEqualPolicy makes every assignment count as a change, even tapping the row that
            // is already selected. For options [A, B, C], the selection starts at A, and tapping C
            // sets it to C.
            val selectedOptionState = remember { mutableStateOf(options.first(), neverEqualPolicy()) }

            // The header is shown only when titleId is non-null.
            status.titleId?.also {
                TextHeader(
                    text = stringResource(it),
                )
            }

            options.forEach { option ->
                ListItem(
                    headlineContent = { Text(option.text) },
                    modifier = Modifier.clickable {
                        selectedOptionState.value = option
                    },
                    supportingContent = option.subText?.let { { Text(it) } },
                    leadingContent = {
                        Icon(
                            imageVector = if (option == selectedOptionState.value) Icons.Default.RadioButtonChecked else Icons.Default.RadioButtonUnchecked,
                            contentDescription = null,
                        )
                    },
                    colors = ListItemDefaults.transparentContainerColors(),
                )
            }

            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth(),
            ) {
                OutlinedButton(
                    onClick = { status.onClicked(selectedOptionState.value) },
                    modifier = Modifier.padding(end = 8.dp, bottom = 8.dp),
                ) {
                    Text(stringResource(R.string.save))
                }
            }
        }
    }
}
