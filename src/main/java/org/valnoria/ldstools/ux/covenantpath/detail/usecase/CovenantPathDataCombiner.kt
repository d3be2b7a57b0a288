/*
 * Bundles the record photo held by the combiner with per-call priesthood data, service and
 * scripture lists and a completion flag into one details value.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import org.valnoria.ldstools.repo.member.covenantpath.PriesthoodData
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathDetails
import org.valnoria.ldstools.ux.covenantpath.detail.DisplayCovenantPathRecordPhoto

internal class CovenantPathDataCombiner(
    private val displayRecord: DisplayCovenantPathRecordPhoto,
) {
    /**
     * The service and scripture lists are typed as Any, so elements of any type pass into the
     * details unchecked.
     */
    operator fun invoke(
        priesthoodData: PriesthoodData,
        detailsServices: List<Any>,
        detailsScriptures: List<Any>,
        completed: Boolean,
    ) =
        CovenantPathDetails(
            displayRecord = displayRecord,
            priesthoodData = priesthoodData,
            detailsServices = detailsServices,
            detailsScriptures = detailsScriptures,
            completed = completed
        )
}
