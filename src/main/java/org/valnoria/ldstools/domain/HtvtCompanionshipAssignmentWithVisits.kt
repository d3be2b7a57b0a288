/*
 * Pairs a companionship's member views with one assignment, forwarding the assignment's name and
 * allowing its type to be replaced for this pairing.
 */
package org.valnoria.ldstools.domain

import org.valnoria.ldstools.domain.htvtcompanionshipview.HtvtCompanionshipView
import org.valnoria.ldstools.domain.types.HtvtAssignmentType

class HtvtCompanionshipAssignmentWithVisits(val companionshipViewList: List<HtvtCompanionshipView>,
                                            val assignmentWithVisits: HtvtAssignmentWithVisits,
                                            private val assignmentTypeOverride: HtvtAssignmentType? = null) {

    val assignmentName: String
        get() = assignmentWithVisits.assignmentName

    /**
     * A non-null override wins. With the default null, the type comes from the wrapped assignment,
     * so the VT and HT flags follow whichever value applies.
     */
    val assignmentType: HtvtAssignmentType
        get() = assignmentTypeOverride ?: assignmentWithVisits.assignmentType

    val isVisitingTeaching: Boolean
        get() = assignmentType == HtvtAssignmentType.VT

    val isHomeTeaching: Boolean
        get() = assignmentType == HtvtAssignmentType.HT

}
