/*
 * Turns the directory's paged rows into a paged list of members, with group headers placed between
 * them.
 */
package org.valnoria.ldstools.ux.covenantpath.returningmember

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map

import org.valnoria.ldstools.core.data.prefs.DirectorySort
import org.valnoria.ldstools.database.member.entities.directory.DirectoryItem
import org.valnoria.ldstools.model.repository.directory.DirectoryData

internal class MembersPagingMapper(
  private val useCase: GetAddReturningMemberUiStateUseCase,
  private val sort: DirectorySort,
) {
  /**
   * Rows are mapped before separators are inserted, so the separator compares member models. Both
   * steps use the same use case and sort, so headers follow the mapped members.
   */
  operator fun invoke(data: DirectoryData): PagingData<UiModel> =
    data.pagingData
      .map { item: DirectoryItem ->
        MembersItemMapper(useCase, sort)(item)
      }
      .insertSeparators { before, after ->
        MemberHeaderSeparator(useCase, sort)(before, after)
      }
}
