/*
 * Immutable household record implementing Household, with names, optional coordinates and address,
 * privacy settings, and flags for editing and photo access.
 */
package org.valnoria.ldstools.database.member.entities.household

import org.valnoria.ldstools.core.member.household.Household
import org.valnoria.ldstools.repo.member.household.HouseholdPrivacyImpl

/**
 * dirty is required by Household, while dirtyPrivacySettings has no override, so it belongs only
 * to this class.
 */
data class HouseholdEntity(
    override val uuid: String,
    override val unitNumber: Long,
    override val displayName: String,
    override val familyName: String,
    override val sortName: String,
    override val lat: Double?,
    override val lng: Double?,
    override val address: String?,

    override val privacy: HouseholdPrivacyImpl,

    override val editContact: Boolean,
    override val editCoordinates: Boolean,
    override val editPhoto: Boolean,
    override val viewPhoto: Boolean,

    override val dirty: Boolean,

    /**
     * Set when privacy settings have been modified
     */
    val dirtyPrivacySettings: Boolean
) : Household
