/*
 * Pairs a record ID with an item ID; equality compares both.
 */
package org.valnoria.ldstools.model.data.covenantpath.sync

data class CovenantPathFriendId(val recordId: String, val id: String)
