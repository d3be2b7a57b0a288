/*
 * Ties one address, with its own addressId, to a move-out entry.
 */
package org.valnoria.ldstools.database.recordmemberinfo.entities.moveout

import org.valnoria.ldstools.database.recordmemberinfo.entities.move.MoveAddress

data class MoveOutFoundAddress(
    val moveOutId: String,
    val addressId: String,
    val address: MoveAddress,
)
