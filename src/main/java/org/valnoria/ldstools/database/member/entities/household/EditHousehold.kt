/*
 * Holds the editable state of one household: its identifiers and privacy settings.
 */
package org.valnoria.ldstools.database.member.entities.household

import org.valnoria.ldstools.repo.member.household.HouseholdPrivacyImpl

/**
 * Every field has a default, and privacy dirtiness starts as true.
 */
data class EditHousehold(
    var uuid: String = "",
    var unitNumber: Long = 0,

    var privacy: HouseholdPrivacyImpl = HouseholdPrivacyImpl(),

    /**
     * Set when privacy settings have been modified
     */
    var dirtyPrivacySettings: Boolean = true
)
