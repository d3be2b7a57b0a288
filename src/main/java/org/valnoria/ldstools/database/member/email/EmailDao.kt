/*
 * Declares Room access to the Email table: inserts, updates and deletions keyed by individual,
 * unit and address, plus lookups for one or many individuals. Queries that return Flow re-emit
 * whenever the Email table changes, while their suspend twins read once. Both kinds sort results
 * by the stored privacyLevel value.
 */
package org.valnoria.ldstools.database.member.email

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.database.member.entities.email.EmailEntity
import org.valnoria.ldstools.repo.member.email.Email

@Dao
interface EmailDao {
    @Insert
    suspend fun insert(vararg email: EmailEntity)

    @Insert
    suspend fun insertAll(emails: List<EmailEntity>)

    @Update
    suspend fun updateEmail(emails: EmailEntity)

    /**
     * Changes only the privacy level of the row that matches the individual, unit and address
     * together; if no row matches, nothing changes.
     */
    @Query(
        """UPDATE Email SET privacyLevel = :privacyLevel
        WHERE individualUuid = :individualUuid AND unitNumber = :unitNumber AND email = :email
        """
    )
    suspend fun updateEmailPrivacy(individualUuid: String, unitNumber: Long, email: String, privacyLevel: PrivacyLevel)

    /**
     * Returns the number of rows removed, so 0 means no matching address existed.
     */
    @Query("DELETE FROM Email WHERE individualUuid = :individualUuid AND unitNumber = :unitNumber AND email = :email")
    suspend fun deleteEmail(individualUuid: String, unitNumber: Long, email: String): Int

    @Query("SELECT * FROM Email WHERE individualUuid = :individualUuid ORDER BY privacyLevel ASC")
    fun findEmailsByIndividualUuidFlow(individualUuid: String): Flow<List<Email>>

    @Query("SELECT * FROM Email WHERE individualUuid = :individualUuid ORDER BY privacyLevel ASC")
    suspend fun findEmailsByIndividualUuid(individualUuid: String): List<Email>

    @Query("SELECT email FROM Email WHERE individualUuid = :individualUuid ORDER BY privacyLevel ASC")
    fun findEmailAddressesByIndividualUuidFlow(individualUuid: String): Flow<List<String>>

    @Query("SELECT email FROM Email WHERE individualUuid = :individualUuid ORDER BY privacyLevel ASC")
    suspend fun findEmailAddressesByIndividualUuid(individualUuid: String): List<String>

    /**
     * Sorting first by individualUuid keeps each person's addresses together in the combined list.
     */
    @Query("SELECT * FROM Email WHERE individualUuid IN (:individualUuidList) ORDER BY individualUuid, privacyLevel ASC")
    suspend fun findEmailsByIndividualUuidList(individualUuidList: List<String>): List<Email>

    @Query("SELECT email FROM Email WHERE individualUuid IN (:individualUuidList) ORDER BY individualUuid, privacyLevel ASC")
    suspend fun findEmailAddressesByIndividualUuidList(individualUuidList: List<String>): List<String>

    /**
     * Only rows whose privacyLevel is stored as the text PUBLIC qualify. With no ORDER BY, LIMIT 1
     * keeps whichever such row SQLite returns first, and the Flow emits null when there is none.
     */
    @Query("SELECT email FROM Email WHERE individualUuid = :individualUuid AND privacyLevel = 'PUBLIC' LIMIT 1")
    fun findFirstEmailByIndividualUuidFlow(individualUuid: String): Flow<Email?>

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT EXISTS(SELECT * FROM Email WHERE individualUuid = :individualUuid)")
    fun hasEmailFlow(individualUuid: String): Flow<Boolean>
}
