/*
 * Maps the stored type number to an enum by position, then shows the preferred name for VT
 * assignments and the household name otherwise.
 */
package org.valnoria.ldstools.domain.htvtassignmentview

import org.valnoria.ldstools.domain.types.HtvtAssignmentType

class HtvtAssignmentView : HtvtAssignmentViewBaseRecord() {
    val assignmentTypeEnum get() = assignmentType.let { HtvtAssignmentType.values()[it.toInt()] }

    val assignmentName get() = when (assignmentTypeEnum) {
        HtvtAssignmentType.VT -> preferredName
        else -> householdName
    }
}
