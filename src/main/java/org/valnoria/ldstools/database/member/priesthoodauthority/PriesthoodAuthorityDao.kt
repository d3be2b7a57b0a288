/*
 * Reads and maintains PriesthoodAuthority rows for a member uuid through Room. The three reads
 * return Flows that Room re-emits whenever the table changes. The two writes are suspend calls: a
 * delete scoped by the owning units' proxy flag, and a bulk insert that skips rows that clash.
 */
package org.valnoria.ldstools.database.member.priesthoodauthority

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.IGNORE
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.PriesthoodOffice
import org.valnoria.ldstools.database.member.entities.priesthoodauthority.PriesthoodAuthorityEntity

@Dao
interface PriesthoodAuthorityDao {

    /**
     * COUNT(*) > 0 yields 1 or 0, which is read back as true when the uuid has at least one row.
     */
    @Transaction
    @Query(
        """
        SELECT COUNT(*) > 0
        FROM PriesthoodAuthority
        WHERE uuid = :uuid
        """
    )
    fun hasPriesthoodLineOfAuthorityFlow(uuid: String): Flow<Boolean>

    @Transaction
    @Query(
        """
        SELECT
            id,
            unitNumber,
            name,
            priesthoodAuthorityLine AS line,
            priesthoodAuthorityMissing AS missing,
            priesthoodAuthoritySpecialName AS rankSpecial,
            priesthoodAuthorityPriesthoodOffice AS priesthood,
            priesthoodAuthorityRankAndBirthDate AS rankPriesthoodBirthDate
        FROM PriesthoodAuthority
        WHERE uuid = :uuid
        """
    )
    fun findPriesthoodLinesByUuidFlow(uuid: String): Flow<List<PriesthoodOffice>>

    /**
     * The offices list expands to one placeholder per item, so an empty list matches no rows.
     */
    @Transaction
    @Query(
        """
        SELECT
            id,
            unitNumber,
            name,
            priesthoodAuthorityLine AS line,
            priesthoodAuthorityMissing AS missing,
            priesthoodAuthoritySpecialName AS rankSpecial,
            priesthoodAuthorityPriesthoodOffice AS priesthood,
            priesthoodAuthorityRankAndBirthDate AS rankPriesthoodBirthDate
        FROM PriesthoodAuthority
        WHERE uuid = :uuid
        AND priesthoodAuthorityLine IN (:offices)
        """
    )
    fun findPriesthoodAuthorityByUuidAndOfficesFlow(uuid: String, offices: List<PriesthoodOffice>): Flow<List<PriesthoodAuthorityEntry>>

    /**
     * Only rows whose unitNumber belongs to a Unit with the given proxy flag are deleted; rows
     * whose unit is absent from Unit stay.
     */
    @Transaction
    @Query(
        """
        DELETE FROM PriesthoodAuthority
        WHERE unitNumber IN (
            SELECT unitNumber
            FROM Unit
            WHERE proxy = :proxy
        )
        """
    )
    suspend fun deleteAllByProxy(proxy: Boolean)

    /**
     * IGNORE keeps the stored row when a new one clashes on a key, so re-inserting never
     * overwrites existing data.
     */
    @Transaction
    @Insert(onConflict = IGNORE)
    suspend fun insertAll(entities: Collection<PriesthoodAuthorityEntity>)
}
