/*
 * Holds composable lambdas for the reject and edit expense sheets' toolbar buttons and previews.
 * The top app bar reuses the close button as its navigation icon, and the preview surfaces read
 * their content back from here.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

// Shared composable lambdas for the reject and edit expense bottom sheets.
public object RejectEditBottomSheetComposables {
  /**
   * Click handlers throughout are empty lambdas, so these buttons only display; descriptions come
   * from string resources.
   */
  internal val lambda1: @Composable () -> Unit = {
    IconButton(onClick = {}) {
      Icon(
        imageVector = Icons.Default.Close,
        contentDescription = stringResource(R.string.close)
      )
    }
  }

  /**
   * TopAppBar is marked experimental in Material 3, so this opt-in is needed to call it without an
   * experimental-API diagnostic.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  internal val lambda2: @Composable () -> Unit = {
    TopAppBar(
      title = {
        Text(text = stringResource(R.string.reject_reimbursement_claim))
      },
      navigationIcon = RejectEditBottomSheetComposables.lambda1,
      actions = {
        IconButton(onClick = {}) {
          Icon(
            imageVector = Icons.Default.Check,
            contentDescription = stringResource(R.string.save)
          )
        }
      }
    )
  }

  /**
   * Same save button as the app bar action, but typed with a RowScope receiver so it fits
   * row-scoped slots such as actions.
   */
  internal val lambda3: @Composable RowScope.() -> Unit = {
    IconButton(onClick = {}) {
      Icon(
        imageVector = Icons.Default.Check,
        contentDescription = stringResource(R.string.save)
      )
    }
  }

  /**
   * These four alias the top-level preview lambdas; lambda4 and lambda6 feed the matching Surface
   * wrappers.
   */
  internal val lambda4: @Composable () -> Unit = RejectExpensePreviewContent

  internal val lambda5: @Composable () -> Unit = RejectExpensePreviewSurface

  internal val lambda6: @Composable () -> Unit = EditExpensePreviewContent

  internal val lambda7: @Composable () -> Unit = EditExpensePreviewSurface
}
