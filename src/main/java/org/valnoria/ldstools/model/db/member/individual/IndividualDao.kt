/*
 * Declares reads and writes on stored individuals. Most lookups key an individual UUID to either a
 * household UUID or a unit number. Results come as suspend one-shot calls, as Flow streams that
 * keep emitting, or as LiveData, and several queries are offered in more than one of these shapes.
 * The companion holds SQL select-column lists over the names individual, household, position and
 * u.
 */
package org.valnoria.ldstools.model.db.member.individual

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.model.data.PriesthoodOffice
import org.valnoria.ldstools.model.data.contact.ContactInfo
import org.valnoria.ldstools.model.data.household.HouseholdMember
import org.valnoria.ldstools.model.data.individual.BirthdayIndividual
import org.valnoria.ldstools.model.data.individual.DisplayCallingIndividual
import org.valnoria.ldstools.model.data.individual.DisplayIndividual
import org.valnoria.ldstools.model.data.individual.EditIndividual

interface IndividualDao {

    /**
     * Answers with one Boolean for a whole list of individual UUIDs against one household, so
     * checking several people takes one call rather than one call each.
     */
    suspend fun areIndividualsInHousehold(householdUuid: String, individualUuids: List<String>): Boolean

    /**
     * Contact and photo edit rights are separate streams for the same individual and household
     * pair, so each screen can observe only the one it needs.
     */
    fun canEditContactFlow(individualUuid: String, householdUuid: String): Flow<Boolean>

    fun canEditPhotoFlow(individualUuid: String, householdUuid: String): Flow<Boolean>

    fun findAllDisplayByHouseholdUuidFlow(householdUuid: String): Flow<List<DisplayIndividual>>

    fun findAllDisplayByListUuidFlow(listUuid: String): Flow<List<DisplayIndividual>>

    /**
     * The same unit and org filter is exposed as two methods, one per sort order, rather than
     * taking a sort parameter.
     */
    fun findAllDisplayByOrgOrderByBirthDateFlow(unitNumber: Long, orgUuid: String): Flow<List<DisplayIndividual>>

    fun findAllDisplayByOrgOrderByNameFlow(unitNumber: Long, orgUuid: String): Flow<List<DisplayIndividual>>

    fun findAllDisplayForParentUnitOrderByAgeFlow(unitNumber: Long): Flow<List<BirthdayIndividual>>

    /**
     * currentMonth comes from the caller, so the month that anchors the birth-month ordering is
     * whatever the caller passes. Parent-unit, unit-and-org and unit scopes each have Flow and
     * LiveData forms of this query.
     */
    fun findAllDisplayForParentUnitOrderByBirthMonthAndDayFlow(unitNumber: Long, currentMonth: Int): Flow<List<BirthdayIndividual>>

    fun findAllDisplayForParentUnitOrderByBirthMonthAndDayLiveData(unitNumber: Long, currentMonth: Int): LiveData<List<BirthdayIndividual>>

    fun findAllDisplayForUnitAndOrgOrderByAgeFlow(unitNumber: Long, orgUuid: String): Flow<List<BirthdayIndividual>>

    fun findAllDisplayForUnitAndOrgOrderByBirthMonthAndDayFlow(unitNumber: Long, orgUuid: String, currentMonth: Int): Flow<List<BirthdayIndividual>>

    fun findAllDisplayForUnitAndOrgOrderByBirthMonthAndDayLiveData(unitNumber: Long, orgUuid: String, currentMonth: Int): LiveData<List<BirthdayIndividual>>

    fun findAllDisplayForUnitOrderByAgeFlow(unitNumber: Long): Flow<List<BirthdayIndividual>>

    fun findAllDisplayForUnitOrderByBirthMonthAndDayFlow(unitNumber: Long, currentMonth: Int): Flow<List<BirthdayIndividual>>

    fun findAllDisplayForUnitOrderByBirthMonthAndDayLiveData(unitNumber: Long, currentMonth: Int): LiveData<List<BirthdayIndividual>>

    /**
     * unitNumber defaults to 0L, so callers may leave it out. The list return type lets one
     * individual UUID map to several household UUIDs.
     */
    suspend fun findAllHouseholdUuidsByIndividualUuid(individualUuid: String, unitNumber: Long = 0L): List<String>

    fun findAllUuidsForHouseholdFlow(householdUuid: String): Flow<List<String>>

    /**
     * The nullable Individual? return means callers must handle the case where no row matches.
     */
    suspend fun findByIndividualUuid(individualUuid: String, unitNumber: Long): Individual?

    suspend fun findByPhoneNumber(phoneNumber: String): Individual?

    suspend fun findByUuid(individualUuid: String, householdUuid: String): Individual?

    fun findByUuidFlow(individualUuid: String, householdUuid: String): Flow<Individual?>

    /**
     * This is the LiveData twin of findByUuidFlow and takes the same individual and household
     * pair.
     */
    fun findByUuidLiveData(individualUuid: String, householdUuid: String): LiveData<Individual?>

    fun findContactInfoByIndividualUuidAndUnitNumberFlow(individualUuid: String, unitNumber: Long): Flow<ContactInfo?>

    fun findContactInfoFlow(individualUuid: String, householdUuid: String): Flow<ContactInfo?>

    suspend fun findCount(): Long

    fun findDisplayByUuidFlow(individualUuid: String, householdUuid: String): Flow<DisplayIndividual?>

    fun findDisplayByUuidLiveData(individualUuid: String, householdUuid: String): LiveData<DisplayIndividual?>

    fun findDisplayCallingByOrgFlow(orgUuid: String): Flow<List<DisplayCallingIndividual>>

    fun findDisplayCallingByOrgTypeFlow(unitNumber: Long, orgTypes: List<String>): Flow<List<DisplayCallingIndividual>>

    fun findDisplayNameFlow(individualUuid: String, householdUuid: String): Flow<String?>

    /**
     * The return type allows both a null result and an empty list, so callers must handle each
     * case separately.
     */
    suspend fun findEmailsForUuid(uuid: String): List<String>?

    fun findHeaderInfoByIndividualUuid(individualUuid: String, unitNumber: Long): HeaderInfo?

    fun findHeaderInfoByIndividualUuidFlow(individualUuid: String, unitNumber: Long): Flow<HeaderInfo?>

    suspend fun findHouseholdMembersByHouseholdUuid(householdUuid: String): List<HouseholdMember>

    /**
     * The nullable String return means callers must handle the case where no household is found
     * for the pair.
     */
    suspend fun findHouseholdUUidByIndividualUuidAndUnitNumber(individualUuid: String, unitNumber: Long): String?

    fun findNfcDataLiveData(individualUuid: String, householdUuid: String): LiveData<NfcData?>

    suspend fun findPreferredName(individualUuid: String, householdUuid: String): String?

    suspend fun findPriesthoodOffice(individualUuid: String, unitNumber: Long): PriesthoodOffice

    /**
     * The return type is a non-null String, unlike the other single-value lookups here.
     */
    suspend fun findRandomUuid(): String

    /**
     * insert takes a vararg and insertAll takes a List of the same type. To pass an existing array
     * to insert, use the spread operator *.
     */
    suspend fun insert(vararg individual: Individual)

    suspend fun insertAll(individuals: List<Individual>)

    /**
     * Proxy status is offered as a suspend one-shot call and as a Flow for observers.
     */
    suspend fun isIndividualProxy(uuid: String): Boolean

    fun isIndividualProxyFlow(uuid: String): Flow<Boolean>

    /**
     * Unlike insert and insertAll, this write is not marked suspend and returns an Int that the
     * caller can inspect.
     */
    fun updatePhoneEmailAndPrivacy(editIndividual: EditIndividual): Int

    /**
     * Because these strings are const, they can be concatenated into annotation arguments.
     */
    companion object {
        /**
         * Adds unitName from u.name and aliases phone and email as individualPhone,
         * individualEmail, householdPhone and householdEmail, so the individual's and the
         * household's values stay apart in one row.
         */
        const val BIRTHDAY_INDIVIDUAL_COLUMNS =
            "household.unitNumber, u.name AS unitName, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, household.address, household.lat, household.lng, individual.phone AS individualPhone, individual.email AS individualEmail, household.phone AS householdPhone, household.email AS householdEmail"

        /**
         * Takes position.name AS calling, so any query using this list needs a source named
         * position. Phone and email come only from individual.
         */
        const val DISPLAY_CALLING_INDIVIDUAL_COLUMNS =
            "household.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, position.name AS calling, household.address, household.lat, household.lng, individual.phone, individual.email"

        /**
         * Matches the calling list, but carries head, birth fields and sex in place of calling.
         * Phone and email are the individual's, unaliased.
         */
        const val DISPLAY_INDIVIDUAL_COLUMNS =
            "household.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, household.address, household.lat, household.lng, individual.phone, individual.email, individual.sex"
    }

}
