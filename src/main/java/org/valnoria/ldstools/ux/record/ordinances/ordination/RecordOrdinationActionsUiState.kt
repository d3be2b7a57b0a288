/*
 * Groups seven action callbacks into one value, so they can be passed as a single parameter.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination

import androidx.compose.runtime.Stable
import org.valnoria.ldstools.core.data.PriesthoodOffice

/**
 * Compose treats this holder as stable, and equality compares each lambda by reference.
 */
@Stable
data class RecordOrdinationActionsUiState(
    val onEditClicked: () -> Unit,
    val onDateSelected: (millis: Long) -> Unit,
    val onOfficeClicked: (PriesthoodOffice) -> Unit,
    val onRecordOrdination: () -> Unit,
    val onLookupClicked: () -> Unit,
    val onCloseClicked: () -> Unit,
    val getDeleteDialog: () -> Unit,
)
