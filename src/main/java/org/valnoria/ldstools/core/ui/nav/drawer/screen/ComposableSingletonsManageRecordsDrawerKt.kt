package org.valnoria.ldstools.core.ui.nav.drawer.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

/**
 * Shared title lambda, created once in init, so recomposition sees an unchanged instance and can
 * skip work.
 */
public object ComposableSingletonsManageRecordsDrawerKt {
  public lateinit var lambda1: @Composable () -> Unit

  init {
    lambda1 = {
      Text(stringResource(R.string.manage_records))
    }
  }
}
