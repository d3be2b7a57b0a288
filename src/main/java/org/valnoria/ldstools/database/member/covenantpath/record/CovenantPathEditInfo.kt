/*
 * Pairs the edit flags for a record and for its principles.
 */
package org.valnoria.ldstools.database.member.covenantpath.record

data class CovenantPathEditInfo(
    val editRecord: Boolean,
    val editPrinciples: Boolean
)
