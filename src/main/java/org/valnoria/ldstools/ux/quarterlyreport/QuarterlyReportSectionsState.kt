/*
 * Section list state: Loading until sections arrive, then Data holding the section models.
 */
package org.valnoria.ldstools.ux.quarterlyreport

sealed interface QuarterlyReportSectionsState {
    object Loading : QuarterlyReportSectionsState
    class Data(
        val data: List<QuarterlyReportSectionUiModel>
    ) : QuarterlyReportSectionsState
}
