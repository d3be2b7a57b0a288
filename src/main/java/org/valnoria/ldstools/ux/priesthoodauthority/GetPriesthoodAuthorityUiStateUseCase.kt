/*
 * Builds the UI state for a priesthood line of authority screen by combining repository, network
 * and display-name flows, and exposes callbacks that change per-screen state. Each invoke call
 * creates its own state flows for the pending event, the downloading office, the snackbar and the
 * selected office. The returned state's callbacks write to those flows, and the derived flows are
 * held in the caller's scope through stateInDefault. The selected office decides which stored PDF
 * URI is checked and which menu items appear. A Download menu click sends Event.Download, and the
 * screen answers with the saveFile callback, which downloads into a chosen URI, records that URI
 * and sets a snackbar.
 */
package org.valnoria.ldstools.ux.priesthoodauthority

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import android.content.Intent
import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.outlined.FileOpen
import androidx.compose.material.icons.rounded.Download
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.PriesthoodOffice
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.core.common.context.ContentResolverUtil
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.repo.priesthoodauthority.PriesthoodAuthorityRepository
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ux.priesthoodauthority.help.PriesthoodAuthorityHelpRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.network.NetworkUtil

internal val PriesthoodAuthorityProgressIndicator: @Composable () -> Unit = {
    CircularProgressIndicator(
        modifier = Modifier.size(16.dp),
        strokeWidth = 2.dp,
    )
}

/**
 * Holds only injected dependencies and keeps no per-screen state, so every invoke call gets fresh
 * flows.
 */
class GetPriesthoodAuthorityUiStateUseCase @Inject constructor(
    internal val priesthoodAuthorityRepository: PriesthoodAuthorityRepository,
    private val individualRepository: IndividualRepository,
    private val dateUtil: DateUtil,
    private val networkUtil: NetworkUtil,
    internal val contentResolverUtil: ContentResolverUtil,
    internal val externalIntents: ExternalIntents,
) {
    operator fun invoke(
        scope: CoroutineScope,
        individualUuid: IndividualUuid,
        unitNumber: UnitNumber,
        navigate: (NavRoute) -> Unit,
        navigateIntent: (Intent) -> Unit,
    ): PriesthoodAuthorityUiState {
        // Per-call state: a pending one-shot event, the office whose PDF is downloading (null when
        // none) and the current snackbar (null means nothing to show).
        val eventFlow = MutableEventStateFlow<Event>(null)
        val downloadingOfficePdfFlow = MutableStateFlow<PriesthoodOffice?>(null)
        val snackbarFlow = MutableStateFlow<SnackbarState?>(null)

        val selectedOfficeFlow = MutableStateFlow<PriesthoodOffice?>(null)
        // Combining with downloadingOfficePdfFlow re-runs the lookup when a download starts or
        // ends, although the downloading value itself is dropped. A stored URI is kept only if its
        // MIME type validates and otherwise becomes null. With no office selected, the flow emits
        // null.
        val pdfUriFlow: Flow<Uri?> = selectedOfficeFlow
            .combine(downloadingOfficePdfFlow) { selectedOffice, downloadingOffice ->
                selectedOffice to downloadingOffice
            }.flatMapLatest { (selectedOffice, _) ->
                selectedOffice?.let { office ->
                    priesthoodAuthorityRepository.getPlaUriFlow(office)
                        .mapLatest { uri ->
                            uri.takeIf { contentResolverUtil.validateUriMimeType(it.toString()) }
                        }
                } ?: MutableStateFlow(null)
            }

        // Shared as a StateFlow that starts at null, so the line lookup and the returned state
        // read the same name subscription.
        val preferredNameFlow = individualRepository
            .findDisplayNameByUuidFlow(individualUuid.value, unitNumber.value)
            .stateInDefault(scope, null)

        // When either the lines or the display name change, the authority query restarts for those
        // lines. Its rows are grouped by their line into one PriesthoodLineOfAuthority each, and
        // groupBy keeps the row order inside each group.
        val priesthoodLineFlow = priesthoodAuthorityRepository.getPriesthoodLinesByUuidFlow(individualUuid.value)
            .combine(preferredNameFlow) { line, displayName -> line to displayName }
            .flatMapLatest { (line, displayName) ->
                priesthoodAuthorityRepository.getPriesthoodAuthorityByUuidAndOfficesFlow(individualUuid.value, line)
                    .mapLatest { priesthoodLine ->
                        priesthoodLine.groupBy { it.line }
                            .map { (office, holders) ->
                                PriesthoodLineOfAuthority(
                                    office = office,
                                    lineOfAuthority = holders.map { holder ->
                                        when {
                                            // Rows flagged missing become a Missing placeholder.
                                            // An entry keeps its own name when that name is
                                            // non-empty or no display name is loaded yet;
                                            // otherwise the display name fills in. For example,
                                            // name "" with display name D gives D, and name null
                                            // with display name null falls through to "".
                                            holder.missing -> PriesthoodHolder.Missing
                                            else -> PriesthoodHolder.Entry(
                                                name = holder.name.takeIf { !it.isNullOrEmpty() || displayName == null } ?: displayName ?: "",
                                                line = holder.line,
                                                birthDate = holder.birthDate,
                                                special = holder.special,
                                                priesthood = holder.priesthood,
                                                ordinationDate = holder.ordinationDate,
                                            )
                                        }
                                    }
                                )
                            }
                    }
            }

        // Only the connected flag of each connection update is used.
        val isConnectedFlow: Flow<Boolean> = networkUtil.connectionInfoFlow().mapLatest { it.isConnected }

        val priesthoodLineOfAuthorityFlow =
            priesthoodLineFlow.stateInDefault(scope, emptyList())

        // Rebuilt whenever any of the four inputs changes, and an empty list until the first
        // combined value arrives.
        val menuItemsFlow = combine(
            downloadingOfficePdfFlow,
            isConnectedFlow,
            pdfUriFlow,
            selectedOfficeFlow,
        ) { downloadingPla, isConnected, plaUri, selectedOffice ->
            buildList {
                // Open and Download appear only while connected. Help is added in every case,
                // always last.
                if (isConnected) {
                    // Open needs a validated stored URI and is hidden while the selected office is
                    // the one downloading.
                    if (plaUri != null && downloadingPla != selectedOffice) {
                        add(
                            AppBarMenuItem.Icon(
                                imageVector = Icons.Outlined.FileOpen,
                                text = { stringResource(R.string.open_line_of_authority) },
                                action = { navigateIntent(externalIntents.createPdfIntent(plaUri)) }
                            )
                        )
                    }

                    // While this office downloads, the Download item's click does nothing (the
                    // built AppBarMenuItem has no item of custom content for a progress indicator).
                    if (downloadingPla == selectedOffice) {
                        // This branch also runs when nothing is downloading and no office is
                        // selected, because both values are null and compare equal.
                        add(
                            AppBarMenuItem.Icon(
                                imageVector = Icons.Rounded.Download,
                                text = { stringResource(R.string.download_line_of_authority) },
                                action = { },
                            )
                        )
                    } else {
                        // Reached when another office is downloading or none is. With no selected
                        // office, the let skips the send and the click does nothing.
                        add(
                            AppBarMenuItem.Icon(
                                imageVector = Icons.Rounded.Download,
                                text = { stringResource(R.string.download_line_of_authority) },
                                action = {
                                    selectedOffice?.let { eventFlow.send(Event.Download(it)) }
                                }
                            )
                        )
                    }
                }
                add(
                    AppBarMenuItem.Icon(
                        imageVector = Icons.AutoMirrored.Outlined.HelpOutline,
                        text = { stringResource(R.string.menu_help) },
                        action = {
                            navigate(PriesthoodAuthorityHelpRoute.createRoute(unitNumber.value, individualUuid.value))
                        }
                    )
                )
            }
        }.stateInDefault(scope, emptyList())

        return PriesthoodAuthorityUiState(
            priesthoodLineOfAuthorityFlow,
            preferredNameFlow,
            menuItemsFlow,
            snackbarFlow.asStateFlow(),
            selectedOfficeFlow.asStateFlow(),
            eventFlow,
            // formats a holder's date
            { dateUtil.formatDayEventDate(it) },
            // downloads the line of authority PDF for an office into the chosen uri
            { uri: Uri, office: PriesthoodOffice ->
                scope.launch {
                    // Marking the office as downloading swaps in the no-op Download item and hides
                    // Open until the await returns. Clearing it before the result is checked
                    // restores the menu after either outcome.
                    downloadingOfficePdfFlow.value = office
                    val wasSuccessful =
                        priesthoodAuthorityRepository.getPriesthoodLineOfAuthorityPdfAsync(uri, office).await()
                    downloadingOfficePdfFlow.value = null
                    if (wasSuccessful) {
                        // The URI is recorded for the office, which lets pdfUriFlow offer Open for
                        // it. The snackbar action opens the new PDF.
                        priesthoodAuthorityRepository.savePlaUriAsync(uri, office)
                        val newIntent = externalIntents.createPdfIntent(uri)
                        snackbarFlow.value = SnackbarState(R.string.download_complete) {
                            navigateIntent(newIntent)
                        }
                    } else {
                        // A failed download shows an error snackbar with no action.
                        snackbarFlow.value = SnackbarState(R.string.error_download_failed, null)
                    }
                }
            },
            // dismisses the snackbar
            { snackbarFlow.value = null },
            // selects the shown office
            { selectedOfficeFlow.value = it },
        )
    }
}
