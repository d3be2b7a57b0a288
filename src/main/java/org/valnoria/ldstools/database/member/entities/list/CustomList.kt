/*
 * Custom list record; deleted and dirty flags both default to false.
 */
package org.valnoria.ldstools.database.member.entities.list

data class CustomList(val uuid: String, val name: String, val listOrder: Int, val deleted: Boolean = false, val dirty: Boolean = false)
