/*
 * Wraps an assignment view and exposes its name, ids and type as properties that read through to
 * the view on every access rather than holding copies. The two flags test that type against VT and
 * HT.
 */
package org.valnoria.ldstools.domain

import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentView
import org.valnoria.ldstools.domain.types.HtvtAssignmentType

class HtvtAssignmentWithVisits(private val assignmentView: HtvtAssignmentView) {

    val assignmentName: String
        get() = assignmentView.assignmentName

    val individualId: Long
        get() = assignmentView.individualId

    val individualLdsId: Long
        get() = assignmentView.individualLdsId

    val householdId: Long
        get() = assignmentView.householdId

    val assignmentType: HtvtAssignmentType
        get() = assignmentView.assignmentTypeEnum

    val isVisitingTeaching: Boolean
        get() = assignmentType == HtvtAssignmentType.VT

    val isHomeTeaching: Boolean
        get() = assignmentType == HtvtAssignmentType.HT
}
