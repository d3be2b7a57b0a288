/*
 * Carries an organization's uuid, its name and whether it has members. Equality compares all
 * three.
 */
package org.valnoria.ldstools.model.repository.attendance.classquorum

data class OrgFilter(
    val uuid: String,
    val name: String,
    val hasMembers: Boolean,
)
