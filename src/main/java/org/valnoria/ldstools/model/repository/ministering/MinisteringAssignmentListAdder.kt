/*
 * Function object that appends each MinisteringAssignment it receives to the wrapped list, keeping
 * call order and duplicates.
 */
package org.valnoria.ldstools.model.repository.ministering

import org.valnoria.ldstools.database.member.entities.ministeringassignment.MinisteringAssignment

internal class MinisteringAssignmentListAdder(private val list: MutableList<MinisteringAssignment>) : (MinisteringAssignment) -> Unit {
    override fun invoke(assignment: MinisteringAssignment) {
        list += assignment
    }
}
