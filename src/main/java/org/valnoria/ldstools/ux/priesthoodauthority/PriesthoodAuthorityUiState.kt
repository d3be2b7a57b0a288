/*
 * Groups the state flows and callbacks that the priesthood authority screen reads and calls.
 */
package org.valnoria.ldstools.ux.priesthoodauthority

import android.net.Uri
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.PriesthoodOffice
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem

/**
 * The screen collects the StateFlow fields and calls the lambdas. The eventStateFlow carries
 * one-off events such as Download.
 */
data class PriesthoodAuthorityUiState(
    val linesOfAuthorityFlow: StateFlow<List<PriesthoodLineOfAuthority>?>,
    val preferredName: StateFlow<String?>,
    val menuItemsFlow: StateFlow<List<AppBarMenuItem>?>,
    val snackbarFlow: StateFlow<SnackbarState?>,
    val currentOfficeFlow: StateFlow<PriesthoodOffice?>,
    val eventStateFlow: EventStateFlow<Event>,
    val formatPartialDate: (PartialDate?) -> String?,
    val saveFile: (uri: Uri, office: PriesthoodOffice) -> Unit,
    val showDownloadError: () -> Unit,
    val setCurrentLine: (PriesthoodOffice) -> Unit,
)
