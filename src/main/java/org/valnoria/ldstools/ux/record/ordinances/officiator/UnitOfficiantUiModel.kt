/*
 * Defines two row kinds for a unit officiant list: a header with optional text, and an officiant
 * row that wraps one individual, its unit flag and a photo flow.
 */
package org.valnoria.ldstools.ux.record.ordinances.officiator

import kotlinx.coroutines.flow.Flow

import org.valnoria.ldstools.database.member.entities.individual.ListIndividual

sealed interface UnitOfficiantUiModel {
    class Header(
        val adapterId: String,
        val value: String?,
    ) : UnitOfficiantUiModel
    class Officiant(
        val individual: ListIndividual,
        val showUnit: Boolean,
        photoUriFlow: Flow<Any?>,
    ) : UnitOfficiantUiModel {
        val photoUriFlow: Flow<Any?> = photoUriFlow
        val adapterId = individual.uuid
    }
}
