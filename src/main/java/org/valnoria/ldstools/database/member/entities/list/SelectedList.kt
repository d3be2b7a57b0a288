/*
 * Pairs a list's UUID and name with a selected flag.
 */
package org.valnoria.ldstools.database.member.entities.list

data class SelectedList(val uuid: String, val name: String, val selected: Boolean)
