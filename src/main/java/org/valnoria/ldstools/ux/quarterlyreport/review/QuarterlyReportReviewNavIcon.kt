/*
 * Wraps a NavUpIcon bound to the given callback into a composable lambda, for slots that take
 * content rather than a direct composable call.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon

@Composable
@Suppress("LocalVariableName")
internal fun quarterlyReportReviewNavIcon(
    onNavUp: () -> Unit,
    ): @Composable () -> Unit {

    val NavUpIcon_onNavUp = onNavUp
    return {
        NavUpIcon(NavUpIcon_onNavUp)
    }
}
