/*
 * Keeps one reusable composable lambda that shows the nav_reports string as title text.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

public object ComposableSingletonsReportsDrawerKt {
  /**
   * Assigned in init, so any read finds it set.
   */
  public lateinit var title: @Composable () -> Unit

  init {
    title = {
      Text(stringResource(R.string.nav_reports))
    }
  }
}
