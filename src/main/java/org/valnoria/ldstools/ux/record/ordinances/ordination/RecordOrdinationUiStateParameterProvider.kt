/*
 * Supplies one preview RecordOrdinationUiState for Compose tooling, built only from inert values.
 * Every callback is a no-op, and every flow is a MutableStateFlow fixed at an empty, null, false
 * or true start value. The string-producing lambdas return empty strings, so nothing here runs
 * use-case logic or touches repositories. The preview therefore shows the screen with no
 * individual, date, office, recommendation, pending work or dialog.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow

internal class RecordOrdinationUiStateParameterProvider : PreviewParameterProvider<RecordOrdinationUiState> {
    /**
     * The sequence has a single element, so preview tooling renders one variant. Connection,
     * lookup and record-enabled flows start true, so those controls draw in their enabled state,
     * while invalidMrnFlow is false so no MRN error shows.
     */
    override val values: Sequence<RecordOrdinationUiState> =
        sequenceOf(
            RecordOrdinationUiState(
                officiatorUiState = RecordOrdinationOfficiatorUiState(
                    onOfficiatorOptionClicked = {},
                    defaultOptionFlow = MutableStateFlow(null),
                    officiatorOptionsFlow = MutableStateFlow(emptyList()),
                    officiatorFlow = MutableStateFlow(null),
                    officiatorOptionFlow = MutableStateFlow(null),
                    officiatorMrnFlow = MutableStateFlow(TextFieldValue()),
                    showOfficiatorMrnFlow = MutableStateFlow(false),
                    updateOfficiator = {},
                    removeOfficiator = {},
                    onMrnTextChanged = {},
                    setShowOfficiatorMrn = {},
                    setOfficiatorOption = {},
                    setOfficiator = {},
                    setOfficiatorMrn = {},
                ),
                actions = RecordOrdinationActionsUiState(
                    onEditClicked = {},
                    onDateSelected = {},
                    onOfficeClicked = {},
                    onRecordOrdination = {},
                    onLookupClicked = {},
                    onCloseClicked = {},
                    getDeleteDialog = {},
                ),
                menuItemsFlow = MutableStateFlow(emptyList()),
                connectionFlow = MutableStateFlow(true),
                lookupButtonEnabledFlow = MutableStateFlow(true),
                dateFlow = MutableStateFlow(null),
                priesthoodOfficeFlow = MutableStateFlow(OfficeData(null, false)),
                individualFlow = MutableStateFlow(null),
                pendingFlow = MutableStateFlow(null),
                recordEnabledFlow = MutableStateFlow(true),
                recommendationFlow = MutableStateFlow(null),
                dialogFlow = MutableStateFlow(null),
                officesToShowFlow = MutableStateFlow(emptyList()),
                invalidMrnFlow = MutableStateFlow(false),
                getOrdinationDetails = { _, _ -> "" },
                showDatePicker = {},
                formatDate = { "" },
            )
        )
}
