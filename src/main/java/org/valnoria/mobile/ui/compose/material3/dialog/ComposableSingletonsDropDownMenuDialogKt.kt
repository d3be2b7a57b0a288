package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable

/**
 * Holds a sample [DropDownMenuDialog] with fixed content.
 */
@Suppress("ClassName")
object ComposableSingletonsDropDownMenuDialogKt {

  /**
   * Shows a [DropDownMenuDialog] with sample values and no-op callbacks.
   */
  internal val lambda1: @Composable () -> Unit = {
    DropDownMenuDialog(
      onConfirmValue = {},
      title = "Title",
      supportingText = "Here is some supporting text",
      initialValue = "Initial",
      options = listOf("A", "B", "C"),
      onToStringOption = { "" },
      onChangeValue = { },
      onDismiss = {}
    )
  }
}
