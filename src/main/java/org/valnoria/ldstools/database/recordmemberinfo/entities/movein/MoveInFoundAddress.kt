/*
 * Ties one address, with its own address id, to a move-in id.
 */
package org.valnoria.ldstools.database.recordmemberinfo.entities.movein

import org.valnoria.ldstools.database.recordmemberinfo.entities.move.MoveAddress

data class MoveInFoundAddress(
    val moveInId: String,
    val addressId: String,
    val address: MoveAddress,
)
