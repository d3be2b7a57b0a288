/*
 * Holds one member recorded as moved out of a unit, with an optional move-out date and optional
 * next unit name and number.
 */
package org.valnoria.ldstools.database.member.entities.membermovedout

import org.valnoria.ldstools.repo.member.DefaultActionableItem
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

/**
 * Every field has a default, so this can be built with no arguments; displayName overrides the
 * property from DefaultActionableItem.
 */
data class MemberMovedOut(

    var uuid: String = "",

    var unitNumber: Long = 0,

    override var displayName: String = "",

    var moveOutDate: MemberPartialDateImpl? = null,

    var nextUnitName: String? = null,

    var nextUnitNumber: Long? = null

) : DefaultActionableItem()
