/*
 * Models what the user has picked on the ministering screen as one of four cases, each carrying
 * just the record or key its handler needs.
 */
package org.valnoria.ldstools.ux.ministering

import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.ux.ministering.assigned.DisplayRecords
import org.valnoria.ldstools.ux.ministering.unassigned.UnassignedHousehold

sealed class Selection {
    data class Assigned(val assignedHousehold: DisplayRecords.Record) : Selection()
    /**
     * Holds an UnassignedHousehold.Record, which GetSelectionUseCase passes on as
     * unassignedHousehold.
     */
    data class Unassigned(val assignedHousehold: UnassignedHousehold.Record) : Selection()
    /**
     * The district use case receives this id together with the district companionship list.
     */
    data class CompanionshipUuid(val companionshipUuid: String) : Selection()
    data class WithoutAssignment(
        val individualUuid: IndividualUuid,
        val unitNumber: UnitNumber
    ) : Selection()
}
