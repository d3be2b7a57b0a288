/*
 * Pairs a record ID with an item ID; equality compares both.
 */
package org.valnoria.ldstools.model.data.covenantpath.sync

data class CovenantPathOtherCommitmentId(val recordId: String, val id: String)
