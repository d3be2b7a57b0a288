/*
 * Models rows of a sectioned list as either a header or a person record; a record's headerText is
 * the first character of its display name.
 */
package org.valnoria.ldstools.ux.ministering.withoutassignment

import org.valnoria.ldstools.database.member.individual.WithoutAssignmentIndividual

sealed class IndividualWithoutAssignment(val headerText: String) {
    data class Header(val value: String) : IndividualWithoutAssignment(value)
    data class Record(val withoutAssignment: WithoutAssignmentIndividual) : IndividualWithoutAssignment(
        withoutAssignment.displayName.firstOrNull()?.toString().orEmpty()
    )
}
