/*
 * Holds composable lambdas for the quarterly report review list: a snackbar renderer, a full-width
 * explanation item for a lazy list, and a preview of QuarterlyReportReviewListScreen fed with
 * fixed sample state. Each lambda is built once as a field of this object. The last one wraps the
 * preview in a Surface, so the screen draws on a themed background.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.util.Quarter
import org.valnoria.ldstools.ux.quarterlyreport.AlertLevel
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportBannerUiState

object `ComposableSingletons$QuarterlyReportReviewListScreenKt` {
  /**
   * Each SnackbarData passed in becomes one Material 3 Snackbar, the same rendering used by the
   * other review screens.
   */
  internal val lambda_1: @Composable ((SnackbarData) -> Unit) = composableLambdaInstance(
    905100839, false) @Composable { it: SnackbarData ->      Snackbar(it)
  } as @Composable ((SnackbarData) -> Unit)


  /**
   * Runs in LazyItemScope, so it is meant to sit as an item in a lazy list. It ignores that scope
   * and fills the row width, with 16 dp of side padding and 4 dp above and below.
   */
  internal val lambda_2: @Composable (LazyItemScope.() -> Unit) = composableLambdaInstance(
    -1804677644, false) @Composable { _: LazyItemScope ->      Text(stringResource(R.string.quarterly_report_submission_explanation),
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 16.dp, vertical = 4.dp)
      )
  } as @Composable (LazyItemScope.() -> Unit)


  // Preview content with sample data
  internal val lambda_3: @Composable (() -> Unit) = composableLambdaInstance(
    888120008, false) @Composable {
    // Every piece of state is a MutableStateFlow holding a fixed value, so the screen renders one
    // static snapshot for Quarter(2022, 3). One sample section is done and one is not, so both
    // completion states appear. All callbacks are empty lambdas, so taps do nothing, and
    // snackbarMessage and actorsList start as null.
    QuarterlyReportReviewListScreen(
      unitName = MutableStateFlow("Alderaan Ward"),
      uiState =
      QuarterlyReportReviewListUiState(
        currentQuarter = MutableStateFlow(Quarter(2022, 3)),
        sectionsState =
        MutableStateFlow(
          QuarterlyReportReviewSectionsState.Data(
            sections =
            listOf(
              QuarterlyReportReviewSectionUiModel(
                _key = "1",
                sectionId = 2,
                0L,
                subtitle = "Hide Rebels",
                done = false,
              ),
              QuarterlyReportReviewSectionUiModel(
                _key = "1",
                sectionId = 1,
                0L,
                subtitle = "Get Blown Up By Deathstar",
                done = true,
              ),
            )
          )
        ),
        bannerUiState =
        MutableStateFlow(
          value =
          QuarterlyReportBannerUiState(
            alertLevel = AlertLevel.LOW,
            title = { "Test Banner" },
            onRemediate = null,
            remediateLabel = { "Fix It" },
            icon = null,
            onDismiss = null,
          )
        ),
        bottomBarUiState =
        MutableStateFlow(
          value =
          QuarterlyReportReviewListBottomBarUiState(
            explanation = null,
            submittedLabel = { "Last Submitted: Tuesday" },
            submitButtonLabel = { "Edit" },
            submitButtonEnabled = { true },
            submitButton = QuarterlyReportReviewListUseCase.SubmitButton.SUBMIT,
            onSubmissionClick = {},
            onSubmittedInfoSelect = {},
          )
        ),
        snackbarMessage = MutableStateFlow(value = null),
        actorsList = MutableStateFlow(value = null),
        goToSection = {},
        goToMenuDrawer = {},
      ),
      close = {},
    )
  } as @Composable (() -> Unit)

  /**
   * Reads lambda_3 while this object initializes. Kotlin sets object fields in the order they are
   * declared, so lambda_3 must stay above this field, or Surface would get a null content lambda.
   */
  internal val lambda_4: @Composable (() -> Unit) = composableLambdaInstance(
    -1047518611, false) @Composable {      Surface(content = lambda_3)
  } as @Composable (() -> Unit)

}
