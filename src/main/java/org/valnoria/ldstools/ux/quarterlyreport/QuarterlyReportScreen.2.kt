package org.valnoria.ldstools.ux.quarterlyreport

import org.valnoria.mobile.ui.compose.WindowSize

/**
 * A null display type yields a null screen type; submission report ignores window size and open
 * state.
 */
internal fun getScreenType(
    windowSize: WindowSize,
    isSectionOpen: Boolean,
    quarterlyReportUnitDisplayType: QuarterlyReportUnitDisplayType?
): ScreenType? =
    quarterlyReportUnitDisplayType?.let {
        if (it == QuarterlyReportUnitDisplayType.SUBMISSION_REPORT) {
            ScreenType.SUBMISSION_REPORT
        } else {
            when (windowSize) {
                WindowSize.COMPACT -> if (isSectionOpen) ScreenType.DETAILS else ScreenType.LIST
                else -> ScreenType.LIST_AND_DETAILS
            }
        }
    }
