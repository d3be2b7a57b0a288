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
  internal val lambda1: @Composable () -> Unit = {
    MessageDialog(
      onDismiss = { },
      title = "Title",
      message = "This is the content that goes in the text",
      onConfirm = { },
      onAlt = { },
    )
  }

  /**
   * Check mark icon used by [lambda3].
   */
  internal val lambda2: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.CheckCircle,
      contentDescription = null
    )
  }

  /**
   * Shows a [MessageDialog] with the check mark icon.
   */
  internal val lambda3: @Composable () -> Unit = {
    MessageDialog(
      onDismiss = { },
      title = "Title",
      message = "This is the content that goes in the text",
      icon = lambda2,
      onConfirm = { },
      onAlt = { },
    )
  }
}
