package org.valnoria.ldstools.ux.actioninterview

import androidx.compose.runtime.Composable
import org.valnoria.mobile.ui.compose.WindowSize

@Composable
private fun getScreenType(size: WindowSize, expanded: Boolean) =
    when (size) {
        // Compact windows show one pane at a time, and the expanded flag picks detail over list;
        // any wider size shows both.
        WindowSize.COMPACT -> if (expanded) ScreenType.Detail else ScreenType.List
        else -> ScreenType.ListAndDetail
    }
