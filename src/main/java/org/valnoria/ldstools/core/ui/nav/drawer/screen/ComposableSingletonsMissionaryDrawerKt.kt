/*
 * Keeps one reusable composable lambda that shows the nav_missionary string as title text.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

public object ComposableSingletonsMissionaryDrawerKt {
  public lateinit var title: @Composable () -> Unit

  init {
    // stringResource looks the text up on each composition, so it follows the current locale.
    title = {
      Text(stringResource(R.string.nav_missionary))
    }
  }
}
