/*
 * Room data access for the household table, plus read-only views of the image and person tables.
 * Writes are suspend calls; each Flow or LiveData query re-emits when the tables it reads change.
 * The display projection is built from the shared column constant in the companion, so that
 * constant and DisplayHousehold must stay in step.
 */
package org.valnoria.ldstools.model.db.member.household

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.model.data.contact.ContactInfo
import org.valnoria.ldstools.model.data.household.DisplayHousehold
import org.valnoria.ldstools.model.data.household.EditHousehold

@Dao
interface HouseholdDao {
    /**
     * REPLACE means a row whose uuid already exists is deleted and written again, not merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(household: Array<Household>)

    /**
     * Same replace-on-conflict behaviour as insert, taking a list instead of an array.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(households: List<Household>)

    /**
     * Returns the number of rows removed: 0 when the uuid is unknown, otherwise 1, since uuid is
     * the primary key.
     */
    @Query("delete from household where uuid=:uuid")
    suspend fun deleteHousehold(uuid: String): Int

    /**
     * Deletes every household in any listed unit; an empty list matches no rows and deletes
     * nothing.
     */
    @Query("delete from household where unitNumber in (:unitNumbers)")
    suspend fun deleteHouseholdsForUnitNumbers(unitNumbers: List<Long>): Int

    @Transaction
    @Query("SELECT * from household where uuid=:uuid")
    fun findByUuidLiveData(uuid: String): LiveData<Household?>

    @Transaction
    @Query("SELECT * from household where uuid=:uuid")
    fun findByUuidFlow(uuid: String): Flow<Household?>

    @Query("select * from household where unitNumber=:parentUnitNumber and hasSisters=1")
    suspend fun findByParentUnitNumber(parentUnitNumber: Long): List<Household>

    @Query("select * from household where unitNumber=:unitNumber")
    suspend fun findByUnitNumber(unitNumber: Long): List<Household>

    @Query("select * from household where phone=:phoneNumber")
    suspend fun findByPhoneNumber(phoneNumber: String?): Household

    /**
     * Returns null when the uuid exists but belongs to another unit, so a match also checks unit
     * membership.
     */
    @Query("select * from household where uuid=:uuid and unitNumber=:unitNumber")
    suspend fun findByUuidAndUnitNumber(uuid: String, unitNumber: Long): Household?

    @Query("SELECT i2.resourceUuid AS resourceUuid, i2.uploaded AS ready FROM image i2 WHERE i2.resourceUuid=:uuid AND i2.type = 'HOUSEHOLD' AND i2.uploadedUnitNumber IS NULL ORDER BY uploaded DESC LIMIT 1")
    fun canEditPhotoFlow(uuid: String): Flow<Boolean?>

    /**
     * Null when no household has this uuid, which callers can tell apart from an explicit false.
     */
    @Query("select editcoordinates from household where uuid=:uuid")
    suspend fun canEditLatLng(uuid: String): Boolean?

    @Query("select editcontact from household where uuid=:uuid")
    fun canEditContactFlow(uuid: String): Flow<Boolean>

    /**
     * Reads the value column of the person whose uuid equals the household's proxyUuid; null if
     * the household or that person is missing.
     */
    @Query("select (select value from person where uuid = household.proxyUuid) from household where uuid=:uuid")
    suspend fun isHouseholdProxy(uuid: String?): Boolean?

    @Query("select (select value from person where uuid = household.proxyUuid) from household where uuid=:uuid")
    fun isHouseholdProxyFlow(uuid: String?): Flow<Boolean?>

    /**
     * Passing null for lat and lng clears the stored coordinates, which makes hasLatLong false.
     * Returns the count of updated rows, 0 for an unknown uuid.
     */
    @Query(
        "UPDATE household " +
                "SET lat = :lat, " +
                "lng = :lng " +
                "WHERE uuid = :householdUuid"
    )
    suspend fun updateHouseholdLatLng(householdUuid: String, lat: Double?, lng: Double?): Int

    /**
     * The annotation lets Room drop any selected column that DisplayHousehold has no property for,
     * rather than warn about it.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query("SELECT $DISPLAY_HOUSEHOLD_COLUMNS " +
            "FROM household household " +
            "WHERE household.uuid = :householdUuid")
    suspend fun findDisplayHouseholdByUuid(householdUuid: String): DisplayHousehold?

    @Update(entity = Household::class)
    suspend fun updatePhoneEmailAndPrivacy(editHousehold: EditHousehold): Int

    /**
     * Only three columns are selected, and they map by name onto ContactInfo.
     */
    @Query("SELECT email, phone, phoneLookup FROM household WHERE uuid=:uuid")
    fun findContactInfoFlow(uuid: String): Flow<ContactInfo?>

    /**
     * Not a suspend function, so it blocks the calling thread. With no ORDER BY, which matching
     * uuid comes back is left to SQLite.
     */
    @Query("SELECT uuid FROM household WHERE uuid NOT IN (SELECT resourceUuid FROM image)")
    fun getRandomHouseholdUuid(): String?

    @Query("delete from household where unitNumber NOT IN (:unitNumbers)")
    suspend fun deleteHouseholdsNotInUnits(unitNumbers: List<Long>): Int

    companion object {
        /**
         * Interpolated into the query of findDisplayHouseholdByUuid at compile time; columns added
         * here must also exist on DisplayHousehold.
         */
        const val DISPLAY_HOUSEHOLD_COLUMNS =
            "household.unitNumber, household.uuid, household.displayName, household.address, household.lat, household.lng, household.phone, household.email"
    }
}
