/*
 * Immutable value holding an organization's uuid, unit number, name and type.
 */
package org.valnoria.ldstools.core.member.organizations

import org.valnoria.ldstools.core.data.unit.UnitNumber

data class DisplayOrganization(
    val uuid: String,
    val unitNumber: UnitNumber,
    val name: String,
    val type: String
)
