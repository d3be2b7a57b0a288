/*
 * Decides, for each neighbouring pair of members, whether a group header goes between them, by
 * asking the use case for each member's header under the same sort.
 */
package org.valnoria.ldstools.ux.covenantpath.returningmember

import org.valnoria.ldstools.core.data.prefs.DirectorySort

internal class MemberHeaderSeparator(
  private val useCase: GetAddReturningMemberUiStateUseCase,
  private val sort: DirectorySort,
) {
  // Inserts a header before the first member and wherever the header group changes
  operator fun invoke(before: UiModel.Member?, after: UiModel.Member?): UiModel.Header? {
    val beforeHeader = before?.let { useCase.getHeader(it, sort) }
    val afterHeader = after?.let { useCase.getHeader(it, sort) }

    // When after is null, past the last member, no header is returned.
    return afterHeader?.let {
      if (beforeHeader == null) {
        UiModel.Header(afterHeader.adapterId, afterHeader.value)
      } else {
        // Groups are compared by adapterId only, so two members whose headers share an adapterId
        // but differ in value stay under one header.
        if (beforeHeader.adapterId != afterHeader.adapterId) {
          UiModel.Header(afterHeader.adapterId, afterHeader.value)
        } else {
          null
        }
      }
    }
  }
}
