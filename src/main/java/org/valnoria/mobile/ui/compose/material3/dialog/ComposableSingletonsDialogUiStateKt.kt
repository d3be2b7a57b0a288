package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable

/**
 * Holds the composable lambda that renders the library dialogs for a [DialogUiState].
 */
@Suppress("ClassName")
object ComposableSingletonsDialogUiStateKt {

  /**
   * Shows the library dialogs for the given [DialogUiState].
   */
  internal val libraryDialogs: @Composable (DialogUiState<*>) -> Unit = {
    LibraryDialogs(it)
  }
}
