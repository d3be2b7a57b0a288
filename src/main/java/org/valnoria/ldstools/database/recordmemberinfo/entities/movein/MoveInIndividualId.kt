/*
 * Composite key for one individual within one move-in; equality compares both ids.
 */
package org.valnoria.ldstools.database.recordmemberinfo.entities.movein

data class MoveInIndividualId(
    val moveInId: String,
    val individualUuid: String,
)
