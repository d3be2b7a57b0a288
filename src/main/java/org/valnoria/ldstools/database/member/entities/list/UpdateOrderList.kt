package org.valnoria.ldstools.database.member.entities.list

/**
 * @param uuid the UUID of the list
 * @param listOrder the new order of the list
 */
data class UpdateOrderList(val uuid: String, val listOrder: Int, var dirty: Boolean)
