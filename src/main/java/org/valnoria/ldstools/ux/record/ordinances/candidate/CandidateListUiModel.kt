/*
 * Models the list's rows as headers with text or as candidates that wrap a ListIndividual with
 * display flags. Each row exposes adapterId as its list key.
 */
package org.valnoria.ldstools.ux.record.ordinances.candidate

import org.valnoria.ldstools.database.member.entities.individual.ListIndividual

sealed interface CandidateListUiModel {
    val adapterId: String

    class Header(override val adapterId: String, val text: String) : CandidateListUiModel
    class Candidate(
        val individual: ListIndividual,
        val showUnit: Boolean,
        val photoEnabled: Boolean,
    ) : CandidateListUiModel {
        /**
         * The key is the individual's uuid, so each individual may appear only once per list.
         */
        override val adapterId: String = individual.uuid
    }
}
