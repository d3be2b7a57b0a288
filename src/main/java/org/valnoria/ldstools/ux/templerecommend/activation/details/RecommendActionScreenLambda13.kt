/*
 * Captures every argument for IssueNewRecommendDetails and forwards them as they stand when
 * invoked as composable content.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import org.valnoria.ldstools.ux.templerecommend.activation.ContactActions
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendAction
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendDetails

private class RecommendActionScreenLambda13(
  private val details: RecommendDetails,
  private val showIssueRecommend: Boolean,
  private val actions: ContactActions,
  private val onConfirm: () -> Unit,
  private val onSelect: (RecommendAction) -> Unit,
  private val onChange: (RecommendAction) -> Unit,
  private val onUpdate: (RecommendAction) -> Unit,
  private val modifier: Modifier,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(
    composer: Composer?,
    changed: Int,
  ) {
    // The composer and changed flags are neither read nor checked, so this call runs on every
    // invocation. onSelect, onChange and onUpdate share one type, so reordering these arguments
    // would swap them without a compile error.
    IssueNewRecommendDetails(details, showIssueRecommend, actions, onConfirm, onSelect, onChange, onUpdate, modifier)
  }
}
