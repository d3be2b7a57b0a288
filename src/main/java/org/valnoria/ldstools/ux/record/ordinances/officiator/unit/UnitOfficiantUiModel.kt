/*
 * Rows of the officiant list are either a header carrying a text value or an officiant keyed by
 * its individual's uuid.
 */
package org.valnoria.ldstools.ux.record.ordinances.officiator.unit

import org.valnoria.ldstools.database.member.entities.individual.ListIndividual

sealed interface UnitOfficiantUiModel {
    val adapterId: String

    class Header(override val adapterId: String, val value: String) : UnitOfficiantUiModel

    class Officiant(val individual: ListIndividual, val showUnit: Boolean, val photoEnabled: Boolean) : UnitOfficiantUiModel {
        override val adapterId: String = individual.uuid
    }
}
