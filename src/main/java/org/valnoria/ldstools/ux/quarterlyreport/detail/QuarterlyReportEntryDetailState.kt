/*
 * The detail screen's state is either loading or loaded with a list of quarter data.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail

sealed interface QuarterlyReportEntryDetailState {
    object Loading : QuarterlyReportEntryDetailState
    class Data(val data: List<QuarterData>) : QuarterlyReportEntryDetailState
}
