/*
 * Maps the TempleRecommendActivation table through Room. Flow reads pick an individual's latest
 * recommend, or rows by status. Suspend writes insert rows, update format or status, and delete by
 * proxy flag, status or unit. replaceAll chains two of these, clearing one proxy mode before
 * inserting the new set. Updates are keyed by individualId, optionally with recommendNumber, and
 * proxy deletes reach units through the Unit table's proxy column.
 */
package org.valnoria.ldstools.database.member.templerecommend.activation

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.member.temple.recommend.activation.TempleRecommendActivationIndividual
import org.valnoria.ldstools.core.member.temple.recommend.activation.TempleRecommendDetails
import org.valnoria.ldstools.database.member.entities.templerecommend.activation.TempleRecommendActivationEntity

@Dao
interface TempleRecommendActivationDao {

    /**
     * The inner query relies on SQLite's bare-column rule: alongside MAX, id comes from the row
     * holding the latest expirationDate, and the join keeps just that row. For example, rows
     * expiring in 2 and 5 days yield only the 5-day row.
     */
    @Query(
        """
        SELECT trr.*
        FROM TempleRecommendActivation trr
        INNER JOIN (
            SELECT id, MAX(expirationDate) AS expirationDate
            FROM TempleRecommendActivation
            WHERE individualId = :individualId
            GROUP BY individualId
        ) a ON a.id = trr.id AND a.expirationDate = trr.expirationDate
        """
    )
    fun findRecommendDetailsForIndividualFlow(individualId: IndividualUuid): Flow<List<TempleRecommendDetails>>

    /**
     * The unit filter applies only inside the subquery; the outer join matches on individualId and
     * the latest date, so any row of that individual carrying that expirationDate is returned.
     */
    @Query(
        """
        SELECT trr.*
        FROM TempleRecommendActivation trr
        INNER JOIN (
            SELECT individualId, MAX(expirationDate) AS expirationDate
            FROM TempleRecommendActivation
            WHERE individualId = :individualId
            AND unitNumber = :unitNumber
            GROUP BY individualId
        ) a ON a.individualId = trr.individualId AND a.expirationDate = trr.expirationDate
        """
    )
    fun findRecommendDetailsForIndividualAndUnitNumberFlow(unitNumber: UnitNumber, individualId: IndividualUuid): Flow<List<TempleRecommendDetails>>

    /**
     * This uses the same latest-expiry pick, narrowed by recommend number; Room emits the first
     * matching row, or null when none matches.
     */
    @Query(
        """
        SELECT trr.*
        FROM TempleRecommendActivation trr
        INNER JOIN (
            SELECT individualId, MAX(expirationDate) AS expirationDate
            FROM TempleRecommendActivation
            WHERE individualId = :individualId
            AND recommendNumber = :number
            GROUP BY individualId
        ) a ON a.individualId = trr.individualId AND a.expirationDate = trr.expirationDate
        """
    )
    fun findRecommendDetailsForIndividualAndNumberFlow(number: RecommendNumber, individualId: IndividualUuid): Flow<TempleRecommendDetails?>

    /**
     * This returns every row with the status, across all individuals and units.
     */
    @Query(
        """
        SELECT *
        FROM TempleRecommendActivation
        WHERE status = :status
        """
    )
    fun findActivationIndividualsByStatusFlow(status: TempleRecommendStatus): Flow<List<TempleRecommendActivationIndividual>>

    /**
     * The inner join keeps only activations whose individualId exists in Individual, and because
     * WHERE pins one unitNumber, GROUP BY leaves at most one row in the list.
     */
    @Query(
        """
        SELECT trr.*
        FROM Individual i
        INNER JOIN TempleRecommendActivation trr
        ON i.individualId = trr.individualId
        WHERE unitNumber = :unitNumber
        AND status = :status
        GROUP BY unitNumber
        """
    )
    fun findActivationIndividualsByStatusFlow(status: TempleRecommendStatus, unitNumber: String): Flow<List<TempleRecommendActivationIndividual>>

    /**
     * REPLACE deletes a stored row that clashes and inserts the new one in its place.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertAll(entities: Collection<TempleRecommendActivationEntity>)

    /**
     * Swaps the whole activation list of one proxy mode; callers run it in a transaction, so
     * readers never see the empty gap.
     */
    suspend fun replaceAll(entities: Collection<TempleRecommendActivationEntity>, proxy: Boolean) {
        // The delete must come first: inserting first would let deleteAllForProxy remove the fresh
        // rows of units with this proxy flag.
        deleteAllForProxy(proxy)
        insertAll(entities)
    }

    /**
     * Rows are not filtered by recommend number, so every activation row of the individual gets
     * the new number and format flags.
     */
    @Transaction
    @Query(
        """
        UPDATE TempleRecommendActivation
        SET 
            recommendNumber = :number,
            printedBook = :printedBook,
            digital = :isDigital
        WHERE individualId = :individualId
        """
    )
    suspend fun updateFormat(individualId: IndividualUuid, number: Long, printedBook: Boolean, isDigital: Boolean)

    /**
     * Both recommendNumber and individualId must match; otherwise nothing changes and no error is
     * raised.
     */
    @Transaction
    @Query(
        """
        UPDATE TempleRecommendActivation
        SET 
            status = :status,
            activatedDate = :activatedDate
        WHERE recommendNumber = :number
        AND individualId = :individualId
        """
    )
    suspend fun updateStatusAndActivatedDate(individualId: IndividualUuid, number: Long, status: TempleRecommendStatus, activatedDate: Instant)

    /**
     * Rows are matched as in updateStatusAndActivatedDate, and activatedDate is left untouched.
     */
    @Transaction
    @Query(
        """
        UPDATE TempleRecommendActivation
        SET 
            status = :status
        WHERE recommendNumber = :number
        AND individualId = :individualId
        """
    )
    suspend fun updateStatus(individualId: IndividualUuid, number: Long, status: TempleRecommendStatus)

    /**
     * The subquery limits the delete to an individualId that also exists in Individual.
     */
    @Transaction
    @Query(
        """
        DELETE FROM TempleRecommendActivation
        WHERE individualId IN (
            SELECT individualId
            FROM Individual
            WHERE individualId = :uuid
        )
        AND status = :status
        """
    )
    /**
     * Only the individual's rows of the given status go.
     */
    suspend fun removeRecommendByStatus(uuid: IndividualUuid, status: TempleRecommendStatus)

    @Transaction
    @Query(
        """
        DELETE FROM TempleRecommendActivation
        WHERE unitNumber IN (
            SELECT unitNumber
            FROM Unit
            WHERE proxy = :proxy
        ) 
        """
    )
    /**
     * Deletes activations of units with the given proxy flag.
     */
    suspend fun deleteAllForProxy(proxy: Boolean)

    /**
     * This returns the number of deleted rows; an empty list deletes nothing and returns 0.
     */
    @Transaction
    @Query(
        """
        DELETE FROM TempleRecommendActivation
        WHERE unitNumber IN (:unitNumbers)
        """
    )
    suspend fun deleteForUnits(unitNumbers: List<UnitNumber>): Int
}
