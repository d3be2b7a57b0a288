/*
 * Bundles the quarterly report list screen's state as StateFlows for the quarter, sections,
 * banner, app bar actions and refresh flag, together with the callbacks for section taps and
 * refresh requests.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.util.Quarter

data class QuarterlyReportListUiState(
    val quarterFlow: StateFlow<Quarter?>,
    val sectionsFlow: StateFlow<QuarterlyReportSectionsState>,
    val bannerFlow: StateFlow<QuarterlyReportBannerUiState?>,
    val actionsFlow: StateFlow<List<AppBarMenuItem>>,
    val refreshingFlow: StateFlow<Boolean>,
    val onSectionClick: (QuarterlyReportSectionUiModel) -> Unit,
    val onRefresh: () -> Unit,
) : QuarterlyReportUiState
