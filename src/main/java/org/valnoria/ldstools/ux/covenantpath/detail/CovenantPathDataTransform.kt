/*
 * Gathers the record, priesthood data, positions, help-needed items and the expand flag into a
 * single CovenantPathDetails value, leaving each input unchanged.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import org.valnoria.ldstools.database.member.entities.covenantpath.help.CovenantPathHelpNeeded
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecordPhoto
import org.valnoria.ldstools.database.member.entities.position.MemberPosition
import org.valnoria.ldstools.model.data.covenantpath.PriesthoodData

internal class CovenantPathDataTransform {
    suspend operator fun invoke(
        record: DisplayCovenantPathRecordPhoto?,
        priesthoodData: PriesthoodData,
        positions: List<MemberPosition>,
        helpNeeded: List<CovenantPathHelpNeeded>,
        canExpand: Boolean,
    ): CovenantPathDetails = CovenantPathDetails(
        record = record,
        priesthoodEditData = priesthoodData,
        positions = positions,
        helpNeeded = helpNeeded,
        canExpand = canExpand,
    )
}
