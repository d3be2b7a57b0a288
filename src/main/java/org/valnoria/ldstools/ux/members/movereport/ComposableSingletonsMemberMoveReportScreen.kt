/*
 * Holds ready-made composable lambdas for the move report pager. One shows every page with
 * callbacks that ignore their arguments, and the other wraps that lambda in a full-size Surface.
 */
package org.valnoria.ldstools.ux.members.movereport

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Pager over all pages with no-op page and navigation callbacks
internal val pagerContent: @Composable () -> Unit = {
    MemberMoveReportPager(
        MemberMoveReportViewModel.Page.entries,
        { _ -> },
        { _, _ -> },
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * Passes pagerContent as the Surface body, so any change to that pager call also shows up here.
 */
internal val surfacePagerContent: @Composable () -> Unit = {
    Surface(
        modifier = Modifier.fillMaxSize(),
        content = pagerContent
    )
}
