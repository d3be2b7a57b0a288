/*
 * Links one Permission to an individual uuid within one unit.
 */
package org.valnoria.ldstools.database.member.entities.individual

import org.valroro.membertools.shared.sync.data.Permission

data class IndividualPermission(
    val individualUuid: String,
    val unitNumber: Long,
    val permission: Permission,
)
