/*
 * Turns one directory row into a member UI model by passing the row's fields, plus the sort, to
 * the use case's getReturningMemberUiModel. Three individual row types are accepted, and each
 * supplies the same eight fields. Missionary rows and any other row type throw
 * IllegalStateException, so the paged source must hold only individual rows.
 */
package org.valnoria.ldstools.ux.covenantpath.returningmember

import org.valnoria.ldstools.core.data.prefs.DirectorySort
import org.valnoria.ldstools.database.member.entities.directory.DirectoryIndividual
import org.valnoria.ldstools.database.member.entities.directory.DirectoryIndividual2
import org.valnoria.ldstools.database.member.entities.directory.DirectoryItem
import org.valnoria.ldstools.database.member.entities.directory.DirectoryMissionary
import org.valnoria.ldstools.database.member.entities.directory.DirectorySearchIndividual
import org.valnoria.ldstools.database.member.entities.directory.DirectorySearchMissionary

internal class MembersItemMapper(
  private val useCase: GetAddReturningMemberUiStateUseCase,
  private val sort: DirectorySort,
) {
  /**
   * Declared suspend so it can call the use case from inside the paging map lambda, which is
   * itself a suspend block.
   */
  suspend operator fun invoke(item: DirectoryItem): UiModel.Member =
    when (item) {
      is DirectoryIndividual2 ->
        with(item) {
          // The arguments are passed by position, so their order must match the use case's
          // parameter list exactly.
          useCase.getReturningMemberUiModel(
            uuid,
            displayName,
            birthDay,
            birthMonth,
            unitNumber,
            sort,
            householdUuid,
            familyName
          )
        }
      is DirectorySearchIndividual ->
        with(item) {
          // Search results carry the same fields and are mapped in the same way as directory rows.
          useCase.getReturningMemberUiModel(
            uuid,
            displayName,
            birthDay,
            birthMonth,
            unitNumber,
            sort,
            householdUuid,
            familyName
          )
        }
      is DirectoryIndividual ->
        with(item) {
          // Handled after DirectoryIndividual2, since when branches are tested in order and the
          // first type that matches wins.
          useCase.getReturningMemberUiModel(
            uuid,
            displayName,
            birthDay,
            birthMonth,
            unitNumber,
            sort,
            householdUuid,
            familyName
          )
        }
      is DirectoryMissionary,
      is DirectorySearchMissionary -> throw IllegalStateException("Invalid Item Type")
      else -> throw IllegalStateException("Invalid Item Type")
    }
}
