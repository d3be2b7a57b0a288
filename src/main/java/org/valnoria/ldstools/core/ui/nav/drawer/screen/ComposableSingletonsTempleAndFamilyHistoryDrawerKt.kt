/*
 * Keeps one reusable composable lambda that shows the temple_and_family_history string as title
 * text.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

public object ComposableSingletonsTempleAndFamilyHistoryDrawerKt {
  public lateinit var title: @Composable () -> Unit

  init {
    // stringResource resolves during composition, so a locale change shows the new translation.
    title = {
      Text(stringResource(R.string.temple_and_family_history))
    }
  }
}
