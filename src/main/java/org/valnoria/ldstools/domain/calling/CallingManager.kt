/*
 * Adds CALLING queries by individual and by position type, and builds a display string of one
 * individual's callings. unitManager is lateinit and must be set before findAllCallingsFormatted
 * meets a calling from another unit.
 */
package org.valnoria.ldstools.domain.calling

import org.apache.commons.lang3.StringUtils
import org.valnoria.cdol.constants.PositionTypeEnum
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager

class CallingManager(databaseManager: DatabaseManager) : CallingBaseManager(databaseManager) {

    lateinit var unitManager: LdsUnitManager

    fun findAllByLdsIndividualId(ldsIndividualRowId: Long): List<Calling> {
        // Results are sorted by CALLING_ORDER, which fixes the order of the formatted string.
        return findAllBySelection(CallingConst.C_LDS_INDIVIDUAL_ID + " = ?", arrayOf(ldsIndividualRowId.toString()), orderBy = CallingConst.C_CALLING_ORDER)
    }

    fun findAllByPositionTypeId(positionType: PositionTypeEnum): List<Calling> {
        return findAllBySelection(CallingConst.C_POSITION_TYPE_ID + " = ?", arrayOf(positionType.positionTypeId.toString()))

    }

    /**
     * For example, "Teacher" in unit 1 and "Clerk" in unit 2 with fromUnitId 1 give "Teacher,
     * Clerk (name of unit 2)". An empty list gives "".
     */
    fun findAllCallingsFormatted(ldsIndividualRowId: Long, fromUnitId: Long): String {
        val allCallings = findAllByLdsIndividualId(ldsIndividualRowId)

        val sb = StringBuilder()
        for (calling in allCallings) {
            if (!StringUtils.isEmpty(sb)) sb.append(", ")
            sb.append(calling.name)
            if (calling.unitId != fromUnitId) {
                val unitName = unitManager.findNameByUnitId(calling.unitId)
                sb.append(" (").append(unitName).append(")")
            }
        }

        return sb.toString()
    }
}
