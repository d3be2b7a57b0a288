/*
 * Adapts a fixed set of list inputs into a composable-shaped (Composer, Int) -> Unit function that
 * renders CovenantPathCardList when invoked. The constructor captures the summaries, the Boolean
 * StateFlow, the padding, every click and video callback and the modifier. invoke forwards them
 * unchanged and in the same order, so each call draws the list from the same captured values.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathSummary
import org.valnoria.ldstools.ux.covenantpath.summary.ReturningMembersVideoCardUiState

internal class CovenantPathCardListLambda10(
    private val list: List<DisplayCovenantPathSummary>,
    private val stateFlow: StateFlow<Boolean>,
    private val padding: Dp,
    private val onCovenantPathClicked: (DisplayCovenantPathSummary) -> Unit,
    private val returningMembersVideoCardUiState: ReturningMembersVideoCardUiState,
    private val onReturningMembersDismiss: () -> Unit,
    private val onGoToLink: (DisplayCovenantPathSummary) -> Unit,
    private val onPlayPauseClick: (DisplayCovenantPathSummary) -> Unit,
    private val onVideoSeek: (DisplayCovenantPathSummary) -> Unit,
    private val onVideoProgressChanged: (DisplayCovenantPathSummary) -> Unit,
    private val onPlayClick: (DisplayCovenantPathSummary) -> Unit,
    private val onCaptionsToggle: (DisplayCovenantPathSummary) -> Unit,
    private val modifier: Modifier,
) : Function2<Composer, Int, Unit> {
  /**
   * The Composer and the Int argument are received but not passed on; only the captured fields
   * reach CovenantPathCardList.
   */
  public override fun invoke(p0: Composer, p1: Int): Unit {
    CovenantPathCardList(list,
        stateFlow,
        padding,
        onCovenantPathClicked,
        returningMembersVideoCardUiState,
        onReturningMembersDismiss,
        onGoToLink,
        onPlayPauseClick,
        onVideoSeek,
        onVideoProgressChanged,
        onPlayClick,
        onCaptionsToggle,
        modifier)
  }
}
