/*
 * Holds three composable lambdas, each built once and kept in this object for reuse. The first
 * shows a SnackbarData as a Material 3 Snackbar. The other two fill a row with the localized yes
 * or no label as Text.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

object `ComposableSingletons$QuarterlyReportReviewDetailScreenKt` {
  internal val snackbar: @Composable ((SnackbarData) -> Unit) = composableLambdaInstance(
    -316373366, false) @Composable { it: SnackbarData ->        Snackbar(it)
  } as @Composable ((SnackbarData) -> Unit)


  /**
   * The RowScope receiver is ignored, so the label adds no row layout of its own. The string
   * resource is resolved during composition, so it follows the current locale.
   */
  internal val yesButtonLabel: @Composable (RowScope.() -> Unit) = composableLambdaInstance(
    1158529877, false) @Composable { _: RowScope ->        Text(stringResource(R.string.yes))
  } as @Composable (RowScope.() -> Unit)


  internal val noButtonLabel: @Composable (RowScope.() -> Unit) = composableLambdaInstance(
    1133950206, false) @Composable { _: RowScope ->        Text(stringResource(R.string.no))
  } as @Composable (RowScope.() -> Unit)

}
