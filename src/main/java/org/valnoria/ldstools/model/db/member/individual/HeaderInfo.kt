/*
 * Carries an individual's unit, UUIDs, id, preferred name and contact-edit flag together.
 */
package org.valnoria.ldstools.model.db.member.individual

data class HeaderInfo(
    val unitNumber: Long,
    val individualUuid: String,
    val householdUuid: String,
    val individualId: Long,
    val preferredName: String,
    val editContact: Boolean,
)
