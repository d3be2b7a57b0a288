/*
 * Pairs a fixed MembersQueryData, built from the constructor values, with two lists joined into
 * one.
 */
package org.valnoria.ldstools.ux.covenantpath.returningmember

import org.valnoria.ldstools.core.data.prefs.DirectoryFilter
import org.valnoria.ldstools.core.data.prefs.DirectorySort
import org.valnoria.ldstools.core.data.unit.UnitNumber

internal class MembersQueryPairer(
  private val searchText: String,
  private val sort: DirectorySort,
  private val filters: List<DirectoryFilter>,
  private val unitNumber: UnitNumber,
) {
  /**
   * Items from flow2 come before items from flow1. For example, flow1 [a] and flow2 [b, c] give
   * [b, c, a].
   */
  operator fun <T> invoke(flow1: List<T>, flow2: List<T>) =
    GetAddReturningMemberUiStateUseCase.MembersQueryData(
      searchText = searchText,
      sort = sort,
      filters = filters,
      unitNumber = unitNumber,
    ) to flow2 + flow1
}
