/*
 * Keeps one reusable composable lambda that shows the htvt_header string as title text.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

public object ComposableSingletonsMinisteringAndWelfareDrawerKt {
  /**
   * Assigned in init, so any read finds it set.
   */
  public lateinit var title: @Composable () -> Unit

  init {
    title = {
      Text(stringResource(R.string.htvt_header))
    }
  }
}
