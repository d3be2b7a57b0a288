/*
 * Declares the Room data access interface for the phone table. Writes take full PhoneEntity rows,
 * while reads return the smaller Phone projection of number, type, privacy, e164 and supports.
 * Single-row edits and deletes find a row by individualUuid, unitNumber and number together. Reads
 * filter by individualUuid, and one also filters by number.
 */
package org.valnoria.ldstools.database.member.phone

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.database.member.entities.phone.PhoneEntity
import org.valnoria.ldstools.repo.member.phone.Phone

@Dao
interface PhoneDao {

    /**
     * REPLACE makes a row that collides with an existing key overwrite that row instead of
     * failing, so inserting the same phone again acts as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg phone: PhoneEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(phones: List<PhoneEntity>)

    @Update
    suspend fun updatePhone(phone: PhoneEntity)

    /**
     * Returns the number of rows removed, which is 0 when no row matches all three values.
     */
    @Query("DELETE FROM phone WHERE individualUuid = :individualUuid AND unitNumber = :unitNumber AND number = :number")
    suspend fun deletePhone(individualUuid: String, unitNumber: Long, number: String): Int

    @Query("UPDATE phone SET privacy = :privacyLevel WHERE individualUuid = :individualUuid AND unitNumber = :unitNumber AND number = :number")
    suspend fun updatePhonePrivacy(individualUuid: String, unitNumber: Long, number: String, privacyLevel: PrivacyLevel?)

    @Query("SELECT number, type, privacy, e164, supports FROM Phone WHERE individualUuid = :individualUuid")
    suspend fun findPhoneByIndividualUuid(individualUuid: String): List<Phone>

    /**
     * A returned Phone carries no individualUuid or unitNumber, so callers cannot tell from a
     * result which individual in the list it belongs to.
     */
    @Query("SELECT number, type, privacy, e164, supports FROM Phone WHERE individualUuid IN (:individualUuidList)")
    suspend fun findPhoneByIndividualUuidList(individualUuidList: List<String>): List<Phone>

    @Query("SELECT number, type, privacy, e164, supports FROM Phone WHERE individualUuid = :individualUuid")
    fun findPhoneByIndividualUuidFlow(individualUuid: String): Flow<List<Phone>>

    /**
     * Emits null when no row matches. If several rows match, only the first row read is emitted.
     */
    @Query("SELECT number, type, privacy, e164, supports FROM Phone WHERE number = :phoneNumber AND individualUuid = :individualUuid")
    fun findPhoneByNumberAndIndividualUuidFlow(phoneNumber: String, individualUuid: String): Flow<Phone?>

}
