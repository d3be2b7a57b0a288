/*
 * Links one person to their household by UUID and display name, with flags for household head and
 * out of unit.
 */
package org.valnoria.ldstools.database.member.entities.membermovedout

data class MoveOutMember(
    val individualUuid: String,
    val householdUuid: String,
    val displayName: String,
    val householdDisplayName: String,
    val head: Boolean,
    val outOfUnit: Boolean
)
