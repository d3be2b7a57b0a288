/*
 * Groups the record photo, priesthood data, callings, help-needed entries and a spoken-with flag
 * into one immutable value, with equality and copy() supplied by the data class.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import org.valnoria.ldstools.database.member.entities.covenantpath.help.CovenantPathHelpNeeded
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecordPhoto
import org.valnoria.ldstools.database.member.entities.position.MemberPosition
import org.valnoria.ldstools.model.data.covenantpath.PriesthoodData

/**
 * Photo and priesthood data may be null, while callings and help-needed entries are never null but
 * may be empty lists.
 */
data class CovenantPathDetails(
    val photoData: DisplayCovenantPathRecordPhoto?,
    val priesthoodData: PriesthoodData?,
    val callingsData: List<MemberPosition>,
    val helpNeededData: List<CovenantPathHelpNeeded>,
    val spokenWithMember: Boolean,
)
