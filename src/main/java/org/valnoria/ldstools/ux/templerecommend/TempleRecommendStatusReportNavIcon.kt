/*
 * File-private builder returning a composable lambda that, when composed, calls NavUpIcon with the
 * given navigateUp callback.
 */
package org.valnoria.ldstools.ux.templerecommend

import androidx.compose.runtime.Composable

import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon

private fun TempleRecommendStatusReportNavIcon(navigateUp: () -> Unit):
    @Composable() () -> Unit = {
        NavUpIcon(navigateUp)
}
