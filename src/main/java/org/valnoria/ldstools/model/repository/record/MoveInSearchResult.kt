/*
 * Enumerates the outcomes of a move-in search as a sealed hierarchy, so a when over a result can
 * cover every case; only Restricted and SingleHousehold carry data.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundUnit

internal sealed class MoveInSearchResult {

    /**
     * The found unit is nullable, so a restricted result may arrive without one.
     */
    class Restricted(
        val unit: MoveInFoundUnit?,
    ) : MoveInSearchResult()


    data object NoNetwork : MoveInSearchResult()

    data object NonStoppingError : MoveInSearchResult()

    data object NoPermission : MoveInSearchResult()


    data object InvalidUnit : MoveInSearchResult()

    data object InvalidMrn : MoveInSearchResult()

    data object NoResults : MoveInSearchResult()

    data object MultipleResults : MoveInSearchResult()

    data object SingleIndividual : MoveInSearchResult()

    class SingleHousehold(val householdUuid: String) : MoveInSearchResult()

}
