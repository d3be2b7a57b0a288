/*
 * Sets the assignment type from a string by exact enum-constant name, and valueOf throws
 * IllegalArgumentException for any unmatched name.
 */
package org.valnoria.ldstools.domain.htvtassignment

import org.valnoria.ldstools.domain.types.HtvtAssignmentType

class HtvtAssignment : HtvtAssignmentBaseRecord() {
    fun setAssignmentType(assignmentTypeAsString: String) {
        assignmentType = HtvtAssignmentType.valueOf(assignmentTypeAsString)
    }
}
