/*
 * Keeps two reusable composable lambdas: a back-arrow icon with a localized content description,
 * and a slot that draws nothing.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

public object ComposableSingletonsTopLevelDrawerKt {
  public lateinit var backIcon: @Composable () -> Unit

  public lateinit var emptyContent: @Composable () -> Unit

  init {
    // The auto-mirrored arrow flips in right-to-left layouts, and the string labels it for screen
    // readers.
    backIcon = {
      Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
    }

    // Renders nothing
    emptyContent = {}
  }
}
