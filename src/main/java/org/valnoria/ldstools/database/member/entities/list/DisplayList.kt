/*
 * Pairs a list's UUID and name with an integer member count.
 */
package org.valnoria.ldstools.database.member.entities.list

data class DisplayList(val uuid: String, val name: String, val memberCount: Int)
