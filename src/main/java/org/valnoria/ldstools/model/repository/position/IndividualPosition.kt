/*
 * Immutable record of one position an individual holds, with its type, name, unit and set-apart
 * details; only type, name and unitNumber are readable outside.
 */
package org.valnoria.ldstools.model.repository.position

import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber

/**
 * Private properties still count in the generated equals, hashCode and toString.
 */
data class IndividualPosition(
    private val uuid: String,
    private val individualUuid: IndividualUuid,
    private val individualUnitNumber: UnitNumber,
    val type: String?,
    val name: String,
    private val unitName: String?,
    val unitNumber: UnitNumber,
    private val activeDate: PartialDate?,
    private val setApart: Boolean?,
) {
    /**
     * Empty companion so extension functions can be declared on it.
     */
    companion object
}
