/*
 * Has the same fields as MoveInFoundAddress, but as a separate type, so mailing and other
 * addresses stay distinct.
 */
package org.valnoria.ldstools.database.recordmemberinfo.entities.movein

import org.valnoria.ldstools.database.recordmemberinfo.entities.move.MoveAddress

data class MoveInFoundMailingAddress(
    val moveInId: String,
    val addressId: String,
    val address: MoveAddress,
)
