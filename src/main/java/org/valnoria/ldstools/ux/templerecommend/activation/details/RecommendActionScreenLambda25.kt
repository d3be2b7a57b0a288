/*
 * Content lambda that forwards its captured details, issue action, click callback and modifier to
 * IssueRecommendDetails.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendAction
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendDetails

private class RecommendActionScreenLambda25(
  private val details: RecommendDetails,
  private val issue: RecommendAction.Issue,
  private val onClick: () -> Unit,
  private val modifier: Modifier,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(
    composer: Composer?,
    changed: Int,
  ) {
    // The composer and changed arguments are ignored, so the call runs on each invocation with no
    // skip check.
    IssueRecommendDetails(details, issue, onClick, modifier)
  }
}
