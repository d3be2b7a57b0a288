/*
 * Links an individual UUID to a list UUID, with a position.
 */
package org.valnoria.ldstools.database.member.entities.list

data class CustomListMember(val listUuid: String, val individualUuid: String, val listMemberOrder: Int)
