/*
 * Models list rows as either a header or an assigned item, and each row exposes header text.
 */
package org.valnoria.ldstools.ux.ministering.assigned

import org.valnoria.ldstools.database.member.entities.ministeringassignment.MinisteringAssignedItem

sealed class DisplayRecords(val headerText: String) {
    data class Header(val value: String) : DisplayRecords(value)
    /**
     * Header text is the first character of the assignment's display name, so "Smith" gives "S",
     * and an empty name gives empty text.
     */
    data class Record(val assigned: MinisteringAssignedItem) :
        DisplayRecords(assigned.assignment.displayName.firstOrNull()?.toString() ?: "")
}
