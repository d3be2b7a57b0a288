/*
 * Mutable record linking a position, keyed by uuid, to an individual and a unit.
 */
package org.valnoria.ldstools.database.member.entities.position

import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class PositionEntity(
    var uuid: String = "",
    var individualUuid: String = "",
    var individualUnitNumber: Long = 0,
    var type: String = "",
    var name: String = "",
    var unitName: String = "",
    var unitNumber: Long = 0,
    var activeDate: MemberPartialDateImpl? = null,
    var setApart: Boolean? = null,
)
