/*
 * Models the summary list as either still loading or a loaded list of display summaries.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

import org.valnoria.ldstools.model.data.covenantpath.DisplayCovenantPathSummary

sealed class CovenantPathSummaryState {
    object Loading : CovenantPathSummaryState()
    data class Data(val data: List<DisplayCovenantPathSummary>) : CovenantPathSummaryState()
}
