/*
 * Declares the Room queries that search, insert and prune finance participants and their phones,
 * emails and payment methods. Results map into ParticipantSummaryImpl and AchInfoImpl, where
 * hasAch is true when the participant has at least one payment method row with deleted = 0.
 * Inserts skip conflicting rows, and the two delete queries remove participants outside given
 * units while keeping any that ExpensePayee.tfdComponentId refers to.
 */
package org.valnoria.ldstools.database.finance.participant

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.valnoria.ldstools.database.finance.entities.participant.Participant
import org.valnoria.ldstools.database.finance.entities.participant.ParticipantEmail
import org.valnoria.ldstools.database.finance.entities.participant.ParticipantPaymentMethod
import org.valnoria.ldstools.database.finance.entities.participant.ParticipantPhone

@Dao
interface ParticipantDao {

    /**
     * Phone and email each yield at most one value, non-deleted rows first and then the highest id. An
     * empty searchText matches every non-null field, so it lists all participants that are not
     * deleted. A participant whose only match is a null column drops out unless a phone or email
     * matches.
     */
    @Query(
        "SELECT id, financeUnitNumber, memberUuid, name, street, city, state, zip, " +
            "(SELECT number FROM ParticipantPhone WHERE participantId = Participant.id AND number IS NOT NULL ORDER BY deleted ASC, id DESC LIMIT 1) AS phoneNumber, " +
            "(SELECT email FROM ParticipantEmail WHERE participantId = Participant.id AND email IS NOT NULL ORDER BY deleted ASC, id DESC LIMIT 1)AS email, " +
            "(SELECT COUNT(*) > 0 FROM ParticipantPaymentMethod WHERE participantId = Participant.id AND deleted = 0) AS hasAch " +
            "FROM Participant WHERE deleted = 0 AND " +
            "(name LIKE '%'||:searchText||'%' OR street LIKE '%'||:searchText||'%' OR city LIKE '%'||:searchText||'%' OR state LIKE '%'||:searchText||'%' OR zip LIKE '%'||:searchText||'%' OR " +
            "(SELECT COUNT(number) > 0 FROM ParticipantPhone WHERE participantId = Participant.id AND deleted = 0 AND number LIKE '%'||:searchText||'%') OR " +
            "(SELECT COUNT(email) > 0 FROM ParticipantEmail WHERE participantId = Participant.id AND deleted = 0 AND email LIKE '%'||:searchText||'%') ) "
            + "ORDER BY name COLLATE NOCASE")
    /**
     * COUNT(*) > 0 yields 0 or 1 in SQL, which Room reads into the Boolean hasAch.
     */
    fun searchParticipantSummaryPaging(searchText: String): PagingSource<Int, ParticipantSummaryImpl>

    @Query(
        "SELECT id as participantId, (id IN (SELECT participantId FROM ParticipantPaymentMethod WHERE deleted = 0)) AS hasAch FROM Participant WHERE memberUuid = :memberUuid AND deleted = 0",
    )
    /**
     * Returns null when no non-deleted participant has this memberUuid. It also returns null
     * whenever memberUuid is null, since memberUuid = NULL is never true in SQL. If several
     * participants match, the first row is used.
     */
    suspend fun findAchInfo(memberUuid: String?): AchInfoImpl?

    @Query("SELECT * FROM Participant WHERE id = :id")
    suspend fun findParticipantById(id: String): Participant?

    @Query("SELECT * FROM ParticipantPhone WHERE participantId = :participantId AND number IS NOT NULL AND deleted = 0 ORDER BY deleted DESC, id DESC")
    suspend fun findPhonesByParticipantId(participantId: String): List<ParticipantPhone>

    /**
     * Unlike the single email picked in the search query, this lists every non-deleted, non-null
     * email, highest id first.
     */
    @Query("SELECT * FROM ParticipantEmail WHERE participantId = :participantId AND email IS NOT NULL AND deleted = 0 ORDER BY deleted DESC, id DESC")
    suspend fun findEmailsByParticipantId(participantId: String): List<ParticipantEmail>

    /**
     * With IGNORE, a row whose key is already present is skipped silently and the existing row
     * stays unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(entity: Array<Participant>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(entity: Array<ParticipantEmail>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(entity: Array<ParticipantPhone>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(entity: Array<ParticipantPaymentMethod>)

    /**
     * Each insertAll helper turns the collection into an array so that Kotlin picks the insert
     * overload for that entity type.
     */
    suspend fun insertAllParticipants(entities: Collection<Participant>) = insert(entities.toTypedArray())

    suspend fun insertAllPhones(entities: Collection<ParticipantPhone>) = insert(entities.toTypedArray())

    suspend fun insertAllEmails(entities: Collection<ParticipantEmail>) = insert(entities.toTypedArray())

    suspend fun insertAllPaymentMethods(entities: Collection<ParticipantPaymentMethod>) = insert(entities.toTypedArray())

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertEmail(vararg entity: ParticipantEmail)

    /**
     * Removes rows only when proxy is false; when proxy is true, FALSE = :proxy fails and the
     * count is 0. Soft-deleted rows are kept. IS NOT NULL in the subquery matters because a single
     * NULL in a NOT IN list makes the test unknown, and then no row would be deleted. Example:
     * with units [10, 20], an unreferenced participant of unit 30 is removed.
     */
    @Query("DELETE FROM Participant where financeUnitNumber NOT IN (:unitNumbers) AND FALSE = :proxy AND deleted = 0 AND id NOT IN (SELECT tfdComponentId FROM ExpensePayee WHERE tfdComponentId IS NOT NULL)")
    suspend fun deleteAllParticipantsForProxyAndNotInUnits(proxy: Boolean, unitNumbers: List<Long>): Int

    /**
     * Does the same pruning without the proxy or deleted checks, so soft-deleted participants
     * outside the units are removed too. The result is the number of rows removed.
     */
    @Query("DELETE FROM Participant where financeUnitNumber NOT IN (:unitNumbers) AND id NOT IN (SELECT tfdComponentId FROM ExpensePayee WHERE tfdComponentId IS NOT NULL)")
    suspend fun deleteAllParticipantsForUnits(unitNumbers: List<Long>): Int
}
