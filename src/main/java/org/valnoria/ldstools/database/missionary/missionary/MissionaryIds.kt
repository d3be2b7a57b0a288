package org.valnoria.ldstools.database.missionary.missionary

import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber

/**
 * Pairs an individual with a unit number; both fields are required, so neither can be null here.
 */
data class MissionaryIds(
    val uuid: IndividualUuid,
    val unitNumber: UnitNumber,
)
