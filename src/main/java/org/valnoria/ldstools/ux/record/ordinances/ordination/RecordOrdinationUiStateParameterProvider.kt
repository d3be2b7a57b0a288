package org.valnoria.ldstools.ux.record.ordinances.ordination

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Supplies a single fixed state for Compose previews: every flow is a constant MutableStateFlow
 * and every callback is a no-op, so nothing in the preview reacts to input.
 */
internal class RecordOrdinationUiStateParameterProvider : PreviewParameterProvider<RecordOrdinationUiState> {
    /**
     * Only one value is provided, so a preview using this provider renders exactly one variant;
     * add more entries to the sequence to preview other states.
     */
    override val values: Sequence<RecordOrdinationUiState> =
        sequenceOf(
            RecordOrdinationUiState(
                officiatorState = RecordOrdinationOfficiatorUiState(
                    onAddOfficiator = {},
                    ordination = MutableStateFlow(null),
                    individualList = MutableStateFlow(emptyList()),
                    editingOfficiator = MutableStateFlow(null),
                    editOrdinationDate = MutableStateFlow(null),
                    unitOfficiatorQuery = MutableStateFlow(TextFieldValue()),
                    isNetworkAvailable = MutableStateFlow(true),
                    onUnitOfficiatorQueryChange = {},
                    onTriggerFindOfficiator = {},
                    onOfficeSelected = {},
                    onOrdainedHere = {},
                    onClearEditingOfficiator = {},
                    onUpdateOfficiant = {},
                    onFindOfficiant = {},
                ),
                actionsState = RecordOrdinationActionsUiState(
                    onBackClicked = {},
                    onSaveClicked = {},
                    onPriesthoodOfficeSelected = {},
                    onAddDateSelected = {},
                    onRemoveDateSelected = {},
                    onAddRecordClerkSelected = {},
                    onRemoveRecordClerkSelected = {},
                ),
                ordinations = MutableStateFlow(emptyList()),
                isValid = MutableStateFlow(true),
                showDatesError = MutableStateFlow(true),
                adjustedOrdination = MutableStateFlow(null),
                officeData = MutableStateFlow(OfficeData(null, false)),
                dateTimePickerArgs = MutableStateFlow(null),
                findOfficiatorState = MutableStateFlow(null),
                networkAvailable = MutableStateFlow(true),
                searchTerm = MutableStateFlow(null),
                editingData = MutableStateFlow(null),
                clerks = MutableStateFlow(emptyList()),
                clerksDialog = MutableStateFlow(false),
                displayOfficiantDetails = { _, _ -> "" },
                findOrdination = {},
                formatDate = { "" }
            )
        )
}
