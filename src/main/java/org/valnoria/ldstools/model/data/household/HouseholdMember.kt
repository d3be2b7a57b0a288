/*
 * Links one individual to a household and unit, and marks the household head.
 */
package org.valnoria.ldstools.model.data.household

data class HouseholdMember(
    val individualUuid: String,
    val householdUuid: String,
    val individualId: Long,
    val unitNumber: Long,
    val head: Boolean,
    val givenName: String
)
