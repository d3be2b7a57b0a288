package org.valnoria.ldstools.ux.unitstatistics

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.screen.ScreenType
import org.valnoria.mobile.ui.compose.WindowSize

@Composable
internal fun getScreenType(
    windowSize: WindowSize,
    isShowingIndividuals: Boolean,
): ScreenType = when (windowSize) {
    // Compact windows show one pane, so the individuals flag picks detail or list; wider sizes
    // always show both panes.
    WindowSize.COMPACT -> if (isShowingIndividuals) ScreenType.DETAIL else ScreenType.LIST
    else -> ScreenType.LIST_DETAIL
}
