/*
 * An immutable record linking one individual to a household, flagging head and proxy status.
 */
package org.valnoria.ldstools.repo.member.household

data class HouseholdMember(
    val individualUuid: String,
    val householdUuid: String,
    val individualId: Long,
    val unitNumber: Long,
    val head: Boolean,
    val givenName: String,
    val proxy: Boolean,
)
