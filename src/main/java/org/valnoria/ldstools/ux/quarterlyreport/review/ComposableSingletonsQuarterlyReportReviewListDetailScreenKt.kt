/*
 * Keeps one composable lambda that shows the given SnackbarData as a Material 3 Snackbar, built
 * once so every use shares the same instance.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsQuarterlyReportReviewListDetailScreen {
  internal val snackbar: @Composable ((SnackbarData) -> Unit) = composableLambdaInstance(
    64731972, false) @Composable { it: SnackbarData ->        Snackbar(it)
  } as @Composable ((SnackbarData) -> Unit)

}
