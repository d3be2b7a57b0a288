/*
 * Room access to the Household table. Inserts replace rows with the same key, targeted UPDATEs
 * change coordinates and flag columns, and deletes work by uuid or by unit lists. Suspend methods
 * read once, while Flow methods re-emit when the queried tables change. Display queries join
 * IndividualDetail, and one also joins FamilyRef, to fill DisplayHousehold.
 */
package org.valnoria.ldstools.database.member.household

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.household.EditHousehold
import org.valnoria.ldstools.database.member.entities.household.HouseholdEntity
import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.ldstools.repo.member.household.DisplayHousehold

@Dao
interface HouseholdDao {

    companion object {
        /**
         * Const so it can sit inside an annotation's query string, which must be a compile-time
         * constant.
         */
        const val DISPLAY_HOUSEHOLD_COLUMNS =
            "Household.unitNumber, Household.uuid, Household.displayName, Household.address, Household.lat, Household.lng"
    }

    /**
     * On a key clash SQLite's REPLACE deletes the old row and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(households: List<HouseholdEntity>)

    /**
     * Insert households and replace those needing update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg household: HouseholdEntity)

    /**
     * Matches by primary key and returns the rows changed, 0 when no row has that key.
     */
    @Update
    suspend fun updateHousehold(household: HouseholdEntity): Int

    /**
     * A null lat or lng stores NULL; returns how many rows matched the uuid.
     */
    @Transaction
    @Query("""UPDATE Household SET lat = :lat, lng = :lng, dirty = :dirty WHERE uuid = :householdUuid""")
    suspend fun updateHouseholdLatLng(
        householdUuid: String,
        lat: Double?,
        lng: Double?,
        dirty: Boolean
    ): Int

    /**
     * Partial update: EditHousehold's fields overwrite the same-named columns of the row its
     * primary key finds, and other columns stay.
     */
    @Update(entity = HouseholdEntity::class)
    suspend fun updatePrivacy(editHousehold: EditHousehold): Int

    @Transaction
    @Query("""UPDATE Household SET viewPhoto = :viewPhoto WHERE uuid = :uuid""")
    suspend fun updateViewPhoto(uuid: String, viewPhoto: Boolean)

    /**
     * Leaves the dirty column as is, so the row can still appear in findDirtyRecords.
     */
    @Transaction
    @Query("""UPDATE Household SET dirtyPrivacySettings = 0 WHERE uuid = :householdUuid""")
    suspend fun resetDirtyPrivacySettingsFlag(householdUuid: String)

    @Query("""DELETE FROM Household WHERE uuid = :uuid""")
    suspend fun deleteHousehold(uuid: String): Int

    /**
     * An empty unitNumbers list matches no unit, which deletes every household.
     */
    @Query("""DELETE FROM Household WHERE unitNumber NOT IN (:unitNumbers)""")
    suspend fun deleteHouseholdsNotInUnits(unitNumbers: List<Long>): Int

    /**
     * Unlike the NOT IN delete above, an empty list here removes nothing.
     */
    @Query("""DELETE FROM Household WHERE uuid IN (:uuids)""")
    suspend fun deleteHouseholdsForUuids(uuids: List<String>): Int

    @Query("""DELETE FROM Household WHERE unitNumber IN (:unitNumbers)""")
    suspend fun deleteHouseholdsForUnitNumbers(unitNumbers: List<Long>): Int

    /**
     * Counts rows marked deleted too, unlike hasHouseholds.
     */
    @Transaction
    @Query("""SELECT COUNT(*) FROM Household""")
    fun findCountFlow(): Flow<Int>

    @Transaction
    @Query("""SELECT * FROM Household WHERE uuid = :uuid""")
    fun findByUuidFlow(uuid: String): Flow<HouseholdEntity?>

    /**
     * An unknown uuid yields an empty list rather than null.
     */
    @Transaction
    @Query("""SELECT * FROM Household WHERE uuid = :uuid""")
    suspend fun findAllByUuid(uuid: String): List<HouseholdEntity>

    @Transaction
    @Query("""SELECT COUNT(*) FROM Household WHERE parentUnitNumber = :unitNumber""")
    fun findCountByParentUnitNumberFlow(unitNumber: Long): Flow<Int>

    @Transaction
    @Query("""SELECT * FROM Household WHERE parentUnitNumber = :parentUnitNumber""")
    suspend fun findByParentUnitNumber(parentUnitNumber: Long): List<HouseholdEntity>

    @Transaction
    @Query("""SELECT COUNT(*) FROM Household WHERE unitNumber = :unitNumber""")
    fun findCountByUnitNumberFlow(unitNumber: Long): Flow<Int>

    @Transaction
    @Query("""SELECT * FROM Household WHERE unitNumber = :unitNumber""")
    suspend fun findByUnitNumber(unitNumber: Long): List<HouseholdEntity>

    /**
     * Skips rows marked deleted; COUNT(*) > 0 gives 1 or 0, read as true or false.
     */
    @Transaction
    @Query("""SELECT COUNT(*) > 0 FROM Household WHERE unitNumber = :unitNumber AND deleted = 0""")
    suspend fun hasHouseholds(unitNumber: Long): Boolean

    @Transaction
    @Query("""SELECT * FROM Household WHERE uuid = :uuid AND unitNumber = :unitNumber""")
    suspend fun findByUuidAndUnitNumber(uuid: String, unitNumber: Long): HouseholdEntity?

    @Transaction
    @Query("""SELECT * FROM Household WHERE dirty = 1""")
    suspend fun findDirtyRecords(): List<HouseholdEntity>

    /**
     * LEFT JOIN keeps a household with no matching individual, leaving displayName null. Any NULL
     * part nulls the whole || chain, so address reads like "1 Main St, Town, ST 12345" or is null.
     * Rows marked deleted give null.
     */
    @Transaction
    @Query(
        """
        SELECT
            Household.unitNumber,
            Household.uuid,
            IndividualDetail.name AS displayName,
            lotInfo_Address || ', ' || lotInfo_City || ', ' || lotInfo_State || ' ' || lotInfo_Zip AS address,
            lat, lng FROM Household
        LEFT JOIN IndividualDetail
        ON Household.individualUuid = IndividualDetail.uuid
        WHERE Household.uuid = :householdUuid AND deleted = 0"""
    )
    suspend fun findDisplayHouseholdByUuid(householdUuid: String): DisplayHousehold?

    @Transaction
    @Query(
        """
        SELECT
            Household.unitNumber,
            Household.uuid,
            IndividualDetail.name AS displayName,
            lotInfo_Address || ', ' || lotInfo_City || ', ' || lotInfo_State || ' ' || lotInfo_Zip AS address,
            lat, lng FROM Household
        LEFT JOIN IndividualDetail
        ON Household.individualUuid = IndividualDetail.uuid
        WHERE Household.uuid = :householdUuid AND deleted = 0"""
    )
    /**
     * Same SQL as findDisplayHouseholdByUuid, returned as a Flow; change both together.
     */
    fun findDisplayHouseholdByUuidFlow(householdUuid: String): Flow<DisplayHousehold?>

    /**
     * displayName is name, then preferred name in parentheses, then headOfHouse: "Jo Lee", "Jo",
     * "Lee" gives "Jo Lee (Jo) Lee". A missing FamilyRef row or any NULL part makes it null.
     */
    @Transaction
    @Query(
        """
        SELECT $DISPLAY_HOUSEHOLD_COLUMNS,
            IndividualDetail.name || ' (' || IndividualDetail.preferredName || ') ' || FamilyRef.headOfHouse AS displayName
        FROM Household
        LEFT JOIN IndividualDetail
        ON Household.individualUuid = IndividualDetail.uuid
        LEFT JOIN FamilyRef
        ON FamilyRef.uuid = Household.uuid
        WHERE Household.uuid = :householdUuid AND deleted = 0"""
    )
    suspend fun findDisplayHouseholdWithFamilyNameByUuid(householdUuid: String): DisplayHousehold?

    @Transaction
    @Query("""SELECT * FROM Household WHERE individualUuid = :individualUuid AND unitNumber = :unitNumber""")
    fun findByIndividualUuidFlow(individualUuid: String, unitNumber: Long): Flow<HouseholdEntity?>

    /**
     * Returns the dirty flag, or null when no household has the uuid.
     */
    @Transaction
    @Query("""SELECT dirty FROM Household WHERE uuid = :uuid""")
    suspend fun canEditLatLng(uuid: String): Boolean?

    @Transaction
    @Query("""SELECT viewPhoto FROM Household WHERE uuid = :uuid""")
    fun canEditPhotoFlow(uuid: String): Flow<Boolean?>

    /**
     * If several rows match, only the first is emitted.
     */
    @Transaction
    @Query("""SELECT viewPhoto FROM Household WHERE unitNumber = :unitNumber AND individualUuid = :individualUuid""")
    fun canEditPhotoFlow(unitNumber: Long, individualUuid: String): Flow<Boolean?>

    @Transaction
    @Query("""SELECT editContact FROM Household WHERE uuid = :uuid""")
    fun canEditContactFlow(uuid: String): Flow<Boolean?>

    /**
     * Emits the raw column, so a NULL isProxy arrives as null.
     */
    @Transaction
    @Query("""SELECT isProxy FROM Household WHERE uuid = :uuid""")
    fun isHouseholdProxyFlow(uuid: String): Flow<Boolean?>

    /**
     * CASE gives 1 for any nonzero isProxy and 0 for 0 or NULL, so null means no row has the uuid.
     */
    @Transaction
    @Query(""" SELECT CASE WHEN isProxy THEN 1 ELSE 0 END AS isProxy FROM Household WHERE uuid = :uuid""")
    suspend fun isHouseholdProxy(uuid: String): Boolean?

    @Transaction
    @Query(
        """
        SELECT
        CASE WHEN isProxy THEN 1 ELSE 0 END AS proxy,
        editContact
        FROM Household WHERE uuid = :uuid"""
    )
    /**
     * Columns map by name onto ContactInfoEditPermission, so the alias must stay proxy.
     */
    fun canEditContactInfoFlow(uuid: String): Flow<ContactInfoEditPermission?>

    @Transaction
    @Query(
        """
        SELECT
        CASE WHEN isProxy THEN 1 ELSE 0 END AS proxy,
        editPhone,
        editEmail,
        editAddress
        FROM Household WHERE uuid = :uuid"""
    )
    /**
     * Room fills ContactInfo from these four columns by name.
     */
    fun findContactInfoFlow(uuid: String): Flow<ContactInfo?>

    /**
     * Only the first matching row is returned, or null when none matches.
     */
    @Transaction
    @Query("""SELECT * FROM Household WHERE individualUuid = :individualUuid AND unitNumber = :unitNumber""")
    suspend fun findByIndividualUuid(individualUuid: String, unitNumber: Long): HouseholdEntity?

    @Transaction
    @Query("""SELECT uuid FROM Household ORDER BY RANDOM()""")
    suspend fun getRandomHouseholdUuid(): String?
}
