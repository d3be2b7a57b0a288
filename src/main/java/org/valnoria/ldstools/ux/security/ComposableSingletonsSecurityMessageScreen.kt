/*
 * Keeps composable lambdas as shared values: an OK label for a button row, and a preview of the
 * info-unavailable screen that the Surface-wrapped preview reuses as its content.
 */
package org.valnoria.ldstools.ux.security

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.ldstools.R

public object ComposableSingletonsSecurityMessageScreen {
  // Content of the dialog's confirm button
  internal val okButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.ok))
  }

  /**
   * The empty click handler makes the preview inert.
   */
  internal val infoUnavailablePreview: @Composable () -> Unit = {
    SecurityMessageScreen(message = SecurityMessage.INFO_UNAVAILABLE, onButtonClicked =
        {})
  }

  // Preview content wrapped in a Surface
  internal val infoUnavailablePreviewOnSurface: @Composable () -> Unit = {
    Surface(content = infoUnavailablePreview)
  }
}
