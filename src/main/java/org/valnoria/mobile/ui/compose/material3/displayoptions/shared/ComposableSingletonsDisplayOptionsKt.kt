package org.valnoria.mobile.ui.compose.material3.displayoptions.shared

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

// Shared composable content: the text size controls with their defaults, and the same inside a default Surface.
internal object ComposableSingletonsDisplayOptionsKt {
  /**
   * Text size controls with their defaults, without a surrounding surface.
   */
  val lambda1: @Composable () -> Unit = {
      TextSizeContent()
  }


  /**
   * Reuses lambda1 inside a default Surface, giving it surface colors.
   */
  val lambda2: @Composable () -> Unit = {
      Surface(content = lambda1)
  }
}
