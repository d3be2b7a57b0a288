/*
 * Links a minister's uuid to an assignment uuid, with that assignment's assignment type,
 * ministering type and proxy flag.
 */
package org.valnoria.ldstools.database.member.entities.personalministering

import org.valnoria.ldstools.core.data.ministering.MinisteringAssignmentType
import org.valnoria.ldstools.core.data.ministering.MinisteringType

/**
 * Every field has a default, so the class can be built with no arguments.
 */
data class PersonalAssignedMinister(
    var assignmentUuid: String = "",
    var ministerUuid: String = "",
    var assignmentType: MinisteringAssignmentType = MinisteringAssignmentType.UNKNOWN,
    var type: MinisteringType = MinisteringType.UNKNOWN,
    var proxy: Boolean = false
)
