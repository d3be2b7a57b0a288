/*
 * Holds a mutable unassigned ministering entry whose every property has a default, UNKNOWN for
 * both types and null for the sync time, so it can be built with no arguments.
 */
package org.valnoria.ldstools.database.member.entities.ministeringunassigned

import java.time.OffsetDateTime
import org.valnoria.ldstools.core.data.ministering.MinisteringAssignmentType
import org.valnoria.ldstools.core.data.ministering.MinisteringType

data class MinisteringUnassigned(
    var unassignedUuid: String = "",
    var unitNumber: Long = 0L,
    var assignmentType: MinisteringAssignmentType = MinisteringAssignmentType.UNKNOWN,
    var type: MinisteringType = MinisteringType.UNKNOWN,
    var syncTime: OffsetDateTime? = null
)
