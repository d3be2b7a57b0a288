package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable

/**
 * Holds a sample [ProgressIndicatorDialog] with fixed content.
 */
@Suppress("ClassName")
object ComposableSingletonsProgressIndicatorDialogKt {

  /**
   * Shows a [ProgressIndicatorDialog] with sample text and a no-op dismiss callback.
   */
  internal val sampleProgressIndicatorDialog: @Composable () -> Unit = {
    ProgressIndicatorDialog(
      title = "Title",
      supportingText = "Here is some supporting text",
      onDismiss = {},
    )
  }
}
