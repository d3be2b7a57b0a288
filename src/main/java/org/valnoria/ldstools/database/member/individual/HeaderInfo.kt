/*
 * Row shape filled by findHeaderInfoByIndividualUuidFlow, which renames canEditContactInfo to
 * editContact.
 */
package org.valnoria.ldstools.database.member.individual

data class HeaderInfo(
    val unitNumber: Long,
    val individualUuid: String,
    val householdUuid: String,
    val individualId: Long,
    val preferredName: String,
    val editContact: Boolean,
)
