package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable

/**
 * Holds a sample [MenuOptionsDialog] with fixed content.
 */
@Suppress("ClassName")
object ComposableSingletonsMenuOptionsDialogKt {

  /**
   * Shows a [MenuOptionsDialog] with three sample options.
   */
  internal val sampleMenuOptionsDialog: @Composable () -> Unit = {
    MenuOptionsDialog(
      onDismiss = { },
      title = "Options",
      supportingText = "Here is some supporting text",
      options = List(3) { MenuOptionsDialogItem(label = { "Option ${it + 1}" }) { } },
    )
  }
}
