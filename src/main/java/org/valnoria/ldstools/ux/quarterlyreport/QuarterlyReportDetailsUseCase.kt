/*
 * Builds the details UI state by turning the selected section into a live list of entry UI models.
 * The section flow passes through unchanged and also drives the entries flow. Each new section
 * switches to the repository's flow for that report and section, and each emitted list is mapped
 * to UI models. The result is held as a StateFlow in the caller's scope. Refresh state and
 * callbacks pass through as given.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.model.repository.report.QuarterlyReportRepository
import org.valnoria.mobile.ext.stateInDefault

class QuarterlyReportDetailsUseCase @Inject constructor(
    private val quarterlyReportRepository: QuarterlyReportRepository,
) {

    /**
     * The entries StateFlow is created in the given coroutineScope and starts from an empty list.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        selectedSectionFlow: StateFlow<QuarterlyReportSectionUiModel?>,
        refreshingFlow: StateFlow<Boolean>,
        onEntryClick: (QuarterlyReportEntryUiModel) -> Unit,
        onRefresh: () -> Unit,
    ): QuarterlyReportDetailsUiState {
        return QuarterlyReportDetailsUiState(
            selectedSectionFlow = selectedSectionFlow,
            entriesFlow = selectedSectionFlow
                .flatMapLatest { selectedSection ->
                    if (selectedSection == null) {
                        // A null selection yields an empty list without querying the repository.
                        flowOf(emptyList())
                    } else {
                        // flatMapLatest drops the previous section's flow when the selection
                        // changes, so entries from an older section stop arriving.
                        with(selectedSection) { quarterlyReportRepository.getEntriesForReportAndSectionFlow(reportId, sectionId) }
                    }
                }
                .mapLatest { data ->
                    data.map { entry ->
                        with(entry) {
                            // The repository entry's name becomes the description.
                            QuarterlyReportEntryUiModel(
                                reportId = reportId,
                                sectionId = sectionId,
                                entryType = entryType,
                                actual = entry.actual,
                                potential = entry.potential,
                                description = name,
                            )
                        }
                    }
                }
                .stateInDefault(coroutineScope, emptyList()),
            refreshingFlow = refreshingFlow,
            onEntryClick = onEntryClick,
            onRefresh = onRefresh,
        )
    }
}
