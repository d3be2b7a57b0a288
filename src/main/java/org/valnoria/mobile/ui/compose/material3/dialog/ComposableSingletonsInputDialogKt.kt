package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable

/**
 * Holds sample [InputDialog] and [TwoInputDialog] content.
 */
@Suppress("ClassName")
object ComposableSingletonsInputDialogKt {

  /**
   * Shows an [InputDialog] with sample values and no-op callbacks.
   */
  internal val lambda1: @Composable () -> Unit = {
    InputDialog(
      onConfirmValue = {},
      title = "Title",
      supportingText = "Here is some supporting text",
      defaultValue = "Default Value",
      onValidateValue = { },
      onDismiss = { },
      minLines = 1,
      maxLines = 20,
    )
  }

  /**
   * Shows a [TwoInputDialog] with sample values and no-op callbacks.
   */
  internal val lambda2: @Composable () -> Unit = {
    TwoInputDialog(
      onConfirmValue = {},
      title = "Title",
      supportingText = "Here is some supporting text",
      initialValue1 = "First",
      initialValue2 = "Second",
      onValidateValues = { },
      onDismiss = { },
    )
  }
}
