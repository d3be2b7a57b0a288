package org.valnoria.ldstools.util

import android.util.Patterns

import org.valnoria.ldstools.domain.household.HouseholdManager
import org.valnoria.ldstools.domain.individual.Individual
import org.valnoria.ldstools.domain.individual.IndividualManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.webservice.directory.directoryprofile.DtoEditProfile
import org.valnoria.ldstools.webservice.directory.directoryprofile.DtoEditProfileItem

/**
 * Holds an in-memory representation of an edit profile request, allows easy caching and ability to compare
 * a currently in memory profile with edit profile.
 */
class EditProfileUtil(
    private val individualManager: IndividualManager,
    private val householdManager: HouseholdManager,
    private val prefs: Prefs,
    private val unitManager: LdsUnitManager
) {

    var editProfile: DtoEditProfile? = null
    private var individualEditProfile: DtoEditProfileItem? = null
    private var individualEditProfileOriginal: DtoEditProfileItem? = null
    /**
     * EMPTY marks that no individual has been loaded, so saveToDatabase skips the individual row.
     */
    private var individualId = EMPTY

    private var householdEditProfile: DtoEditProfileItem? = null
    private var householdEditProfileOriginal: DtoEditProfileItem? = null

    val headOfHouseholdIndividualLdsId: Long?
        get() = editProfile?.headOfHousehold?.individualId

    /**
     * Lazily copies the household item on first read; the original is kept so hasEdits can compare
     * against it. Stays null while editProfile is null, and is retried on the next read.
     */
    val householdProfile: DtoEditProfileItem?
        get() {
            if (householdEditProfile == null) {
                householdEditProfileOriginal = editProfile?.householdInfo
                householdEditProfile = householdEditProfileOriginal?.copy()
            }
            return householdEditProfile
        }

    /**
     * Reloads and recopies only when a different individual is asked for, so edits to the current
     * copy survive repeated calls but are dropped on switching individuals.
     */
    fun getIndividualProfile(individualId: Long): DtoEditProfileItem? {
        if (this.individualId != individualId || individualEditProfile == null) {
            this.individualId = individualId
            val individualLdsId = individualManager.findLDSIndividualId(individualId)
            individualEditProfileOriginal = editProfile?.getIndividualProfile(individualLdsId)
            individualEditProfile = individualEditProfileOriginal?.copy()
        }
        return individualEditProfile
    }

    /**
     * Must be called before loading a new profile, since the cached copies are otherwise reused.
     */
    fun reset() {
        editProfile = null
        individualEditProfile = null
        individualEditProfileOriginal = null
        individualId = EMPTY
        householdEditProfile = null
        householdEditProfileOriginal = null
    }

    /**
     * Sets the phone/email for the local record(s)
     */
    fun saveToDatabase() {
        var individual: Individual? = null
        if (individualId != EMPTY) {
            individual = individualManager.findByRowId(individualId)
            if (individual != null) {
                individual.phone = individualEditProfile?.phone
                individual.phoneLookup = PhoneNumberUtil.buildSearchablePhoneNumber(individual.phone)
                individual.email = individualEditProfile?.email

                individualManager.save(individual)
            }
        }

        // With no individual row found, the household's own individualId locates the individual
        // whose household gets the phone and email.
        if (individual == null) {
            // Reads the lazy getter, which may create the household copy here if it was not yet
            // read.
            individual = householdProfile?.individualId?.toLong()?.let { individualManager.findByLdsIndividualId(it) }
        }

        if (individual != null) {
            // Household fields are copied from householdEditProfile only when it has been loaded,
            // so an unread household keeps its stored phone and email.
            val household = householdManager.findByRowId(individual.householdId)
            if (household != null && householdEditProfile != null) {
                household.phone = householdEditProfile?.phone
                household.phoneLookup = PhoneNumberUtil.buildSearchablePhoneNumber(household.phone)
                household.email = householdEditProfile?.email

                householdManager.save(household)
            }
        }
    }

    /**
     * True when either edited copy differs from its original; a profile never loaded counts as
     * unedited.
     */
    fun hasEdits(): Boolean {
        if (individualEditProfile != null && !individualEditProfile!!.sameAs(individualEditProfileOriginal)) {
            return true
        }

        return householdEditProfile != null && !householdEditProfile!!.sameAs(householdEditProfileOriginal)
    }

    fun validate(): Boolean {
        if (householdEditProfile != null) {
            if (!isEmailValid(householdEditProfile!!.email)) {
                return false
            }
        }

        if (individualEditProfile != null) {
            if (!isEmailValid(individualEditProfile!!.email)) {
                return false
            }
        }

        return true
    }

    /**
     * A null or blank email counts as valid, so the field may be cleared.
     */
    fun isEmailValid(email: String?): Boolean {
        return email.isNullOrBlank() || Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Returns true if the user is allowed to edit a member of the given household. The user is allowed to edit members of the households
     * they belong to as well as members in the households of the units they administer.
     */
    fun userCanEditHousehold(householdId: Long?): Boolean {
        if (householdId == null) {
            return false
        }

        // The current unit must exist; without it no household is editable, own one included.
        val currentUserIndividualLdsId = prefs.currentUserIndividualLdsId
        val unit = unitManager.findByRowId(prefs.currentUnitId) ?: return false

        val isOwnHousehold = individualManager.findHouseholdIdByLdsId(currentUserIndividualLdsId) == householdId
        val canEditOwnHousehold = isOwnHousehold && prefs.isUserHasHouseholdEditRights
        // Admin rights on the current unit cover every household.
        var isAdministeredHousehold = unit.userWardAdminRights || unit.userStakeAdminRights

        // For a stake unit without admin rights, the rights of the household's own unit are
        // checked instead.
        if (unit.isStakeUnit && !isAdministeredHousehold) {
            val unitIdForHousehold = householdManager.findUnitIdByHouseholdId(householdId)
            val householdUnit = unitManager.findByRowId(unitIdForHousehold)
            isAdministeredHousehold = householdUnit != null && (householdUnit.userWardAdminRights || householdUnit.userStakeAdminRights)
        }

        return canEditOwnHousehold || isAdministeredHousehold
    }

    fun userCanEditIndividual(individual: Individual?, householdId: Long): Boolean {
        if (individual == null) {
            return false
        }

        /*
            If this is local user and they have access rights, ensure that the
            individual being modified is the logged in individual.  Otherwise enforce
            the need for household rights.  Also skip this logic if this is not a lds member
         */
        val isOwnPersonalInfo = individual.isLdsMember && individual.ldsIndividualId == prefs.currentUserIndividualLdsId && prefs.isUserHasPersonalEditInfoRights

        return isOwnPersonalInfo || userCanEditHousehold(householdId)

    }

    companion object {
        private const val EMPTY: Long = -1
    }
}
