/*
 * Holds a uuid and order; only lastUpdate can be reassigned.
 */
package org.valnoria.ldstools.model.data.list

data class UpdateOrderList(
    val uuid: String,
    val listOrder: Int,
    var lastUpdate: Long
)
