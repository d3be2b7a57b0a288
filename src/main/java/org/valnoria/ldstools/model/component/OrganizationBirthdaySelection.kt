/*
 * A selectable organization choice for birthdays, where a unit, type and instance that are all
 * zero mean all members.
 */
package org.valnoria.ldstools.model.component

data class OrganizationBirthdaySelection(
    val name: String,
    val unitId: Long,
    val orgTypeId: Long,
    val orgTypeInstance: Int,
    var selected: Boolean
) {
    val isAllMembers
        get() =
            unitId == 0L && orgTypeId == 0L && orgTypeInstance == 0
}
