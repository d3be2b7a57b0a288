/*
 * Streams the church unit matching a unit number from the member database's unit DAO.
 */
package org.valnoria.ldstools.model.templerecommend

import org.valnoria.ldstools.database.member.MemberDatabase

internal fun churchUnitFlowByUnitNumber(
    database: MemberDatabase,
    unitNumber: Long,
) = database.churchUnitDao().findByUnitNumberFlow(unitNumber = unitNumber)
