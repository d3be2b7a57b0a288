/*
 * Joins a details value and its edit info into a Pair, so later steps can carry both together.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import org.valnoria.ldstools.database.member.covenantpath.record.CovenantPathEditInfo
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathDetails

internal class DetailsInfoPairer {
    operator fun invoke(
        details: CovenantPathDetails,
        info: CovenantPathEditInfo,
    ) = Pair(details, info)
}
