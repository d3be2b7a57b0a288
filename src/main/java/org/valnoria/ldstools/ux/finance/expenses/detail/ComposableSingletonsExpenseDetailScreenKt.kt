/*
 * Holds reusable composable lambdas for the expense detail screen: a translucent full-screen scrim
 * and a banner with fixed content. lambda_2 draws a Surface tinted with onSurface at 25% alpha and
 * gives it the empty lambda_1 as its content. Its clickable has no indication and an empty
 * handler, so taps land on the scrim without a ripple and do nothing. lambda_4 wraps lambda_3 in a
 * Surface; lambda_3 gives Banner an error-icon state with fixed text.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.ux.finance.expenses.detail.component.ExpenseBannerUiState

public object `ComposableSingletons$ExpenseDetailScreenKt` {
  internal val lambda_1: @Composable () -> Unit = {
  }

  internal val lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = {
      val interactionSource = remember {
        MutableInteractionSource()
      }
      Surface(
        modifier = Modifier.fillMaxSize().clickable(interactionSource = interactionSource,
            indication = null) {
            },
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.25f),
        content = lambda_1,
      )
  }

  internal val lambda_3: @Composable () -> Unit = {
      Banner(state = MutableStateFlow(ExpenseBannerUiState(text = {
          "No EFT details exist for this participant"}, icon = Icons.Filled.Error)),
          modifier = Modifier.fillMaxWidth())
  }

  internal val lambda_4: @Composable () -> Unit = {
      Surface(content = lambda_3)
  }
}
