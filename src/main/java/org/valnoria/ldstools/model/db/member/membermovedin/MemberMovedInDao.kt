/*
 * Declares reactive queries for members who moved in, either within one unit or across units under
 * a parent unit. Each result is sorted by name or by move date, and each query takes a date split
 * into year, month and day.
 */
package org.valnoria.ldstools.model.db.member.membermovedin

import kotlinx.coroutines.flow.Flow

interface MemberMovedInDao {
    fun getMembersMovedInForUnitOrderByNameFlow(
        unitNumber: Long,
        year: Int,
        month: Int,
        day: Int
    ): Flow<List<MemberMovedIn>>

    fun getMembersMovedInForUnitOrderByDateFlow(
        unitNumber: Long,
        year: Int,
        month: Int,
        day: Int
    ): Flow<List<MemberMovedIn>>

    /**
     * Parent-unit variants take the parent's number and cover its child units.
     */
    fun getMembersMovedInForParentUnitOrderByNameFlow(
        unitNumber: Long,
        year: Int,
        month: Int,
        day: Int
    ): Flow<List<MemberMovedIn>>

    fun getMembersMovedInForParentUnitOrderByDateFlow(
        unitNumber: Long,
        year: Int,
        month: Int,
        day: Int
    ): Flow<List<MemberMovedIn>>
}
