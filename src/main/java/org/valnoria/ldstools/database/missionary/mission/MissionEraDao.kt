/*
 * Reads and writes MissionEra rows through Room, with a few queries that join the link table
 * MissionEraMissionary and the Missionary table. Inserts replace rows that share a key, deletes
 * and id lookups split rows by the isProxy flag, and each single lookup comes as either a suspend
 * call or a Flow that emits again whenever the queried tables change.
 */
package org.valnoria.ldstools.database.missionary.mission

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomWarnings
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.core.missionary.ReturnedMissionaryUuid
import org.valnoria.ldstools.database.missionary.entities.mission.MissionEra

/**
 * CURSOR_MISMATCH is suppressed because findAllWithNewReturnedMissionariesByDate returns the extra
 * missionaryUuid column, which MissionEra has no field for, so Room drops it.
 */
@Dao
@Suppress(RoomWarnings.CURSOR_MISMATCH)
interface MissionEraDao {
    /**
     * REPLACE deletes any row with the same primary key and then inserts the new one, so callers
     * can insert the same era again without a conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: MissionEra)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: Collection<MissionEra>)

    /**
     * Returns the number of rows deleted, which is 0 when no era has the given proxy flag.
     */
    @Query("DELETE FROM MissionEra WHERE isProxy = :proxy")
    suspend fun deleteAllByProxy(proxy: Boolean): Int

    @Query("SELECT * FROM MissionEra")
    fun findAllFlow(): Flow<List<MissionEra>>

    /**
     * A null uuid gives null here, because in SQL `uuid = NULL` never matches.
     */
    @Query("SELECT * FROM MissionEra WHERE uuid = :uuid")
    suspend fun findByUuid(uuid: MissionEraUuid?): MissionEra?

    @Query("SELECT * FROM MissionEra WHERE uuid = :uuid")
    fun findByUuidFlow(uuid: MissionEraUuid): Flow<MissionEra?>

    @Query("SELECT uuid FROM MissionEra WHERE isProxy = :proxy")
    suspend fun findAllIdsByProxy(proxy: Boolean): List<MissionEraUuid>

    @Query("SELECT uuid FROM MissionEra")
    suspend fun findAllMissionEraUuids(): List<MissionEraUuid>

    /**
     * The query keeps only eras linked to a missionary with sourceType 'WARD' whose eraEnd is
     * NULL, and GROUP BY leaves one row per era. HAVING keeps an era in two cases: its begin date
     * is after :date and the position matches 'HP', or its begin date equals :date, the position
     * matches 'HP' and the missionary uuid, turned into text, has no MissionEraAction row on that
     * date. For example, an era beginning one day after :date is kept, while one beginning on
     * :date is dropped once an action exists for that missionary.
     */
    @Query(
        "SELECT MissionEra.*, MissionEraMissionary.missionaryUuid " +
                "FROM MissionEraMissionary " +
                "INNER JOIN MissionEra ON MissionEra.uuid = MissionEraMissionary.eraUuid " +
                "INNER JOIN Missionary ON Missionary.uuid = MissionEraMissionary.missionaryUuid " +
                "WHERE Missionary.sourceType = 'WARD' AND MissionEra.eraEnd is NULL " +
                "GROUP BY MissionEra.uuid " +
                "HAVING (DATE(MissionEra.eraBegin) > DATE(:date) AND MissionEraMissionary.position LIKE 'HP') " +
                "OR ((DATE(MissionEra.eraBegin) = DATE(:date) AND MissionEraMissionary.position LIKE 'HP' AND '' || MissionEraMissionary.missionaryUuid || '' NOT IN (SELECT missionaryId FROM MissionEraAction WHERE actionDate = :date))) " +
                "ORDER BY MissionEra.eraBegin DESC " +
                ""
    )
    suspend fun findAllWithNewReturnedMissionariesByDate(
        date: LocalDate
    ): List<MissionEra>

    /**
     * An era is found only through a link row, so a missionary with no MissionEraMissionary row,
     * or a null uuid, gives null.
     */
    @Query(
        "SELECT MissionEra.* " +
                "FROM MissionEra " +
                "INNER JOIN MissionEraMissionary ON MissionEraMissionary.eraUuid = MissionEra.uuid " +
                "WHERE MissionEraMissionary.missionaryUuid = :missionaryUuid"
    )
    suspend fun findByMissionaryUuid(missionaryUuid: ReturnedMissionaryUuid?): MissionEra?

    @Query("SELECT count(*) FROM MissionEra")
    fun findCountFlow(): Flow<Int>

    /**
     * LIMIT 1 with no ORDER BY emits some single row, or null while the table is empty.
     */
    @Query("SELECT * FROM MissionEra LIMIT 1")
    fun findFirstFlow(): Flow<MissionEra?>

    /**
     * Null means no era has this uuid, which keeps it apart from an era whose flag is false.
     */
    @Query("SELECT isProxy FROM MissionEra WHERE uuid = :uuid LIMIT 1")
    fun isProxyFlow(uuid: MissionEraUuid): Flow<Boolean?>

    @Query("SELECT isProxy FROM MissionEra WHERE uuid = :uuid LIMIT 1")
    suspend fun isMissionEraProxy(uuid: MissionEraUuid?): Boolean?

    @Query("SELECT count(*) > 0 FROM MissionEra")
    suspend fun hasMissionEras(): Boolean
}
