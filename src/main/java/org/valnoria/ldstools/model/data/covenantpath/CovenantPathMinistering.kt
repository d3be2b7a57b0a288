/*
 * Bundles ministering assignment data, the assigned ministers and a photos-enabled flag into one
 * immutable value.
 */
package org.valnoria.ldstools.model.data.covenantpath

import org.valnoria.ldstools.model.repository.ministering.MinisteringAssignmentData
import org.valnoria.ldstools.repo.member.ministering.AssignedMinister

data class CovenantPathMinistering(
    val assignment: List<MinisteringAssignmentData>,
    val ministers: List<AssignedMinister>,
    val photosEnabled: Boolean,
)
