/*
 * Carries a record's two edit permission flags, as read by the DAO's edit info query.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.record

data class CovenantPathEditInfo(
    val editRecord: Boolean,
    val editPrinciples: Boolean,
)
