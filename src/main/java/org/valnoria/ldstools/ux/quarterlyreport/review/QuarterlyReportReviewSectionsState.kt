/*
 * Sections list state: still loading, or loaded with the section rows to show.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

sealed interface QuarterlyReportReviewSectionsState {
    object Loading : QuarterlyReportReviewSectionsState
    class Data(
        val data: List<QuarterlyReportReviewSectionUiModel>,
    ) : QuarterlyReportReviewSectionsState
}
