/*
 * Keeps one reusable composable lambda that shows the manage_records string as title text.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

public object ComposableSingletonsManageRecordsDrawerKt {
  /**
   * Assigned in init, so it is set before any caller reads it.
   */
  public lateinit var title: @Composable () -> Unit

  init {
    title = {
      Text(stringResource(R.string.manage_records))
    }
  }
}
