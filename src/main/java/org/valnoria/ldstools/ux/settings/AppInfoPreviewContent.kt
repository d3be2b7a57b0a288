/*
 * Builds AppInfo preview content from a state flow that nothing updates, holding one statistics
 * row and one button whose click handler does nothing.
 */
package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.ui.compose.sizeForLarge

/**
 * The lambda is created once and reused as ComposableSingletonsAppInfoScreen.appInfoPreview.
 */
internal object AppInfoPreviewContent {
    // App info with one sample statistic and a FID button
    val content: @Composable () -> Unit = {
        AppInfo(
            MutableStateFlow(
                listOf(
                    UiModel.Statistics("FinanceCalls", "Finance Calls", "30.000 s"),
                    UiModel.Button("FID", "FID", AppInfoScreenFidClick),
                ),
            ),
            Modifier.sizeForLarge(),
        )
    }
}
