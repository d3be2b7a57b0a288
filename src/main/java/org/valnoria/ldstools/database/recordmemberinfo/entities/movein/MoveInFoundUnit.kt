/*
 * Holds a unit's details and optional contact fields, linked to a move-in id.
 */
package org.valnoria.ldstools.database.recordmemberinfo.entities.movein

data class MoveInFoundUnit(
    val moveInId: String,
    val unitNumber: Long,
    val name: String,
    val phone: String?,
    val email: String?,
) {
    /**
     * Null, empty or whitespace-only phone and email values count as missing.
     */
    fun hasContactInfo(): Boolean = !phone.isNullOrBlank() || !email.isNullOrBlank()
}
