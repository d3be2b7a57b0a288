/*
 * Packs the current search text, unit, sort and filters into a single MembersQueryData.
 */
package org.valnoria.ldstools.ux.covenantpath.returningmember

import org.valnoria.ldstools.core.data.prefs.DirectoryFilter
import org.valnoria.ldstools.core.data.prefs.DirectorySort
import org.valnoria.ldstools.core.data.unit.UnitNumber

internal class MembersQueryDataCombiner {
  /**
   * This signature's parameter order differs from the named arguments below, so callers must pass
   * values in this signature's order.
   */
  operator fun invoke(
    searchText: String,
    unitNumber: UnitNumber,
    sort: DirectorySort,
    filters: List<DirectoryFilter>,
  ) = GetAddReturningMemberUiStateUseCase.MembersQueryData(
    searchText = searchText,
    sort = sort,
    filters = filters,
    unitNumber = unitNumber,
  )
}
