/*
 * Gives Compose previews one fixed screen state, with static flows and no-op callbacks.
 */
package org.valnoria.ldstools.ux.priesthoodauthority

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem

class PriesthoodAuthorityUiStatePreviewProvider : PreviewParameterProvider<PriesthoodAuthorityUiState> {

    /**
     * This is never assigned, so the preview always shows a null list of lines.
     */
    private var lineOfAuthority: List<PriesthoodLineOfAuthority>? = null

    /**
     * The getter runs on every access, so each read builds a new sequence with new flows.
     */
    override val values: Sequence<PriesthoodAuthorityUiState>
        get() = sequenceOf(
            PriesthoodAuthorityUiState(
                linesOfAuthorityFlow = MutableStateFlow(lineOfAuthority),
                preferredName = MutableStateFlow("Someone"),
                menuItemsFlow = MutableStateFlow(emptyList<AppBarMenuItem>()),
                snackbarFlow = MutableStateFlow<SnackbarState?>(null),
                currentOfficeFlow = MutableStateFlow(null),
                eventStateFlow = MutableEventStateFlow(null),
                formatPartialDate = { it?.let { "SOME DATE" } },
                saveFile = { _, _ -> },
                showDownloadError = {},
                setCurrentLine = {},
            )
        )

}
