/*
 * Packs one profile's record photo, priesthood data, positions, help types and photo opt-out flag
 * into a single CovenantPathDetails value.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import org.valnoria.ldstools.database.member.entities.covenantpath.help.CovenantPathHelpNeeded
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecordPhoto
import org.valnoria.ldstools.database.member.entities.position.MemberPosition
import org.valnoria.ldstools.model.data.covenantpath.PriesthoodData
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathDetails

internal fun CovenantPathProfileDetailsUseCase.CovenantPathDetailsCombine(
    photo: DisplayCovenantPathRecordPhoto?,
    salData: PriesthoodData?,
    positions: List<MemberPosition>,
    helpTypes: List<CovenantPathHelpNeeded>,
    optedOutOfPhoto: Boolean
): CovenantPathDetails {

    // Arguments are passed by position, so their order must match the CovenantPathDetails
    // constructor; a null photo or salData is passed through as null.
    return CovenantPathDetails(
        photo,
        salData,
        positions,
        helpTypes,
        optedOutOfPhoto,
    )
}
