package org.valnoria.ldstools.ux.priesthoodauthority

import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.PriesthoodOffice
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow

/**
 * Flows start null until loaded, so null means "not yet known" rather than empty.
 */
data class PriesthoodAuthorityUiState(
    val linesOfAuthorityFlow: StateFlow<List<PriesthoodLineOfAuthority>?>,
    val preferredName: StateFlow<String?>,
    val menuItemsFlow: StateFlow<List<PriesthoodMenuState>?>,
    val snackbarFlow: StateFlow<Event.Download?>,
    val currentOfficeFlow: StateFlow<PriesthoodOffice?>,
    val eventStateFlow: EventStateFlow<Event>,
    val formatPartialDate: (PartialDate?) -> String?,
    val saveFile: (directory: DocumentFile, loaWrapper: LoaWrapper) -> Unit,
    val showDownloadError: () -> Unit,
    val setCurrentLine: (PriesthoodLineOfAuthority) -> Unit,
)
