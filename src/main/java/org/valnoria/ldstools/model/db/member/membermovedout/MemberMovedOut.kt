/*
 * Describes one member who moved out of a unit, with the next unit when known. Every field has a
 * default, so it can be built empty and filled in afterward.
 */
package org.valnoria.ldstools.model.db.member.membermovedout

import org.valnoria.ldstools.model.data.DefaultActionableItem
import org.valnoria.ldstools.model.data.date.PartialDate

@Suppress("Recycle")
data class MemberMovedOut(
    var uuid: String = "",
    var unitNumber: Long = 0,
    override var displayName: String = "",
    var moveOutDate: PartialDate? = null,
    var nextUnitName: String? = null,
    var nextUnitNumber: Long? = null
) : DefaultActionableItem()
