/*
 * Builds the content of a lazy list: an optional returning-members video card, a header row, then
 * one covenant path card per summary. The instance is a LazyListScope receiver, so invoke only
 * registers items, and each item's content is composed when the lazy list lays that item out.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathSummary
import org.valnoria.ldstools.ux.covenantpath.summary.ReturningMembersVideoCardUiState

internal class CovenantPathCardListLambda9(
    private val showReturningMembers: Boolean,
    private val list: List<DisplayCovenantPathSummary>,
    private val returningMembersVideoCardUiState: ReturningMembersVideoCardUiState,
    private val onReturningMembersDismiss: () -> Unit,
    private val onGoToLink: (DisplayCovenantPathSummary) -> Unit,
    private val onPlayPauseClick: (DisplayCovenantPathSummary) -> Unit,
    private val onVideoSeek: (DisplayCovenantPathSummary) -> Unit,
    private val onVideoProgressChanged: (DisplayCovenantPathSummary) -> Unit,
    private val onPlayClick: (DisplayCovenantPathSummary) -> Unit,
    private val onCaptionsToggle: (DisplayCovenantPathSummary) -> Unit,
    private val onCovenantPathClicked: (DisplayCovenantPathSummary) -> Unit,
    private val showDualNotificationIcon: MutableState<Boolean>,
  ) : Function1<LazyListScope, Unit> {
    public override fun invoke(p0: LazyListScope): Unit {
      // When showReturningMembers is false the video card item is not added, and the header
      // becomes the first item.
      if (showReturningMembers) {
        p0.item() {
          ReturningMembersVideoCardItem(returningMembersVideoCardUiState)
        }
      }
      p0.item() {
        CovenantPathCardListHeader(onReturningMembersDismiss)
      }
      // No key is given, so items are identified by position, and a summary that moves to a new
      // index counts as a different item. Each card reads showDualNotificationIcon.value during
      // composition, so a change to that state recomposes the cards.
      p0.items(
        count = list.size,
        key = null,
        contentType = { null },
        itemContent = { index ->
          val cardData = list[index]
          CovenantPathCard(cardData,
              showDualNotificationIcon.value,
              { onCovenantPathClicked(cardData) },
              { onGoToLink(cardData) },
              onPlayPauseClick,
              onVideoSeek,
              onVideoProgressChanged,
              onPlayClick,
              onCaptionsToggle)
        }
      )
    }
  }
