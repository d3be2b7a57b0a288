/*
 * Groups a unit number with an optional organization uuid and type.
 */
package org.valnoria.ldstools.ux.birthday.organization

data class BirthdayOrgInfo(
    val unitNumber: Long,
    val orgUuid: String?,
    val orgType: String?,
)
