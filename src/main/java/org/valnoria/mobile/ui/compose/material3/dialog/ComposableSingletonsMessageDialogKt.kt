package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Holds sample [MessageDialog] content, with and without an icon.
 */
@Suppress("ClassName")
object ComposableSingletonsMessageDialogKt {

  /**
   * Shows a [MessageDialog] without an icon.
   */
  internal val sampleMessageDialog: @Composable () -> Unit = {
    MessageDialog(
      onDismiss = { },
      title = "Title",
      message = "This is the content that goes in the text",
      onConfirm = { },
      onAlt = { },
    )
  }

  /**
   * Check mark icon used by [sampleMessageDialogWithIcon].
   */
  internal val checkIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.CheckCircle,
      contentDescription = null
    )
  }

  /**
   * Shows a [MessageDialog] with the check mark icon.
   */
  internal val sampleMessageDialogWithIcon: @Composable () -> Unit = {
    MessageDialog(
      onDismiss = { },
      title = "Title",
      message = "This is the content that goes in the text",
      icon = checkIcon,
      onConfirm = { },
      onAlt = { },
    )
  }
}
