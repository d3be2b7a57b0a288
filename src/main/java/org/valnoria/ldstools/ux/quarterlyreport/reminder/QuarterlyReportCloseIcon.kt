/*
 * Returns a composable lambda that draws NavCloseIcon with the given handler only when invoked.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon

fun QuarterlyReportCloseIcon(onCloseClick: () -> Unit): @Composable () -> Unit = {
        NavCloseIcon(onCloseClick)
}
