/*
 * Declares the Room queries over returned_missionary and its full-text table
 * returned_missionary_fts: replace-on-conflict inserts, point lookups, counts, end-date checks,
 * paged directory listings, text search and bulk deletes. Each aliased projection's column names
 * must match the result class's properties, which is how rows become DisplayReturnedMissionary,
 * DirectoryMissionary or DirectorySearchMissionary. Flow and PagingSource results are observed
 * queries that Room reruns or invalidates when a table they read changes, so the inserts and
 * deletes here refresh open lists with no extra call. Counts, listings and search hide proxy rows,
 * while point lookups and the end-date queries see them.
 */
package org.valnoria.ldstools.database.missionary.returned

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate

import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.core.missionary.ReturnedMissionaryUuid
import org.valnoria.ldstools.database.member.entities.directory.DirectoryMissionary
import org.valnoria.ldstools.database.member.entities.directory.DirectorySearchMissionary
import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEntity

/**
 * Room generates the class behind this interface; suspend functions run on Room's executor, while
 * Flow and PagingSource methods return at once and query only when collected or loaded.
 */
@Dao
interface ReturnedMissionaryDao {

    /**
     * REPLACE means a row that collides with an existing one on its primary key or a unique index
     * causes the old row to be deleted and the new one written, so writing the same missionary
     * again overwrites it rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: ReturnedMissionaryEntity)

    /**
     * Same replace-on-conflict rule as insert, applied to a whole collection; Room runs the
     * multi-row insert inside one transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: Collection<ReturnedMissionaryEntity>)

    /**
     * Returns null when no row has this individual_uuid; if several rows share it, Room returns
     * only the first one the cursor yields.
     */
    @Query("SELECT * FROM returned_missionary WHERE individual_uuid=:individualUuid")
    suspend fun findByIndividualUuid(individualUuid: ReturnedMissionaryUuid): ReturnedMissionaryEntity?

    @Query(
        "SELECT * " +
                "FROM returned_missionary " +
                "WHERE " +
                "mission_era_uuid=:missionEraUuid " +
                "AND individual_uuid=:individualUuid"
    )
    /**
     * Emits the matching row, or null once it is absent, and emits again after each write to
     * returned_missionary, so collectors see updates and deletions of this missionary.
     */
    fun findByMissionUuidAndIndividualUuidFlow(
        missionEraUuid: MissionEraUuid,
        individualUuid: ReturnedMissionaryUuid
    ): Flow<ReturnedMissionaryEntity?>

    /**
     * The aliases match DisplayReturnedMissionary's constructor parameters one for one, which lets
     * Room build it directly; renaming either side breaks the mapping at compile time. start_date
     * and end_date reach PartialDate only through a type converter registered with the database.
     */
    @Query(
        "SELECT " +
                "returned_missionary.individual_uuid AS individualUuid, " +
                "returned_missionary.mission_era_uuid AS missionEraUuid, " +
                "returned_missionary.display_name AS displayName, " +
                "returned_missionary.mission_name AS missionName, " +
                "returned_missionary.start_date AS startDate, " +
                "returned_missionary.end_date AS endDate " +
                "FROM returned_missionary " +
                "WHERE " +
                "mission_era_uuid=:missionEraUuid " +
                "AND individual_uuid=:individualUuid"
    )
    fun findDisplayForIdsFlow(
        missionEraUuid: String,
        individualUuid: String
    ): Flow<DisplayReturnedMissionary?>

    /**
     * Counts only non-proxy rows; Room stores Booleans as 0 or 1, so is_proxy = 0 means false. The
     * Flow re-emits the new count after each table write and gives 0 for an empty table.
     */
    @Query("SELECT COUNT(*) FROM returned_missionary WHERE is_proxy = 0")
    fun findCountFlow(): Flow<Int>

    /**
     * Per-era variant of findCountFlow; an era with no non-proxy rows yields 0, not null, since
     * COUNT always returns one row.
     */
    @Query("SELECT COUNT(*) FROM returned_missionary WHERE mission_era_uuid = :missionEraUuid AND is_proxy = 0")
    fun findCountByMissionUuidFlow(missionEraUuid: String): Flow<Int>

    /**
     * Takes the largest stored end_date over all rows, proxies included, as ordered by SQLite's
     * comparison of the stored values; MAX over an empty table yields NULL, returned as null.
     */
    @Query("SELECT MAX(end_date) FROM returned_missionary")
    suspend fun findNewestOptInDate(): PartialDate?

    @Query("SELECT COUNT(*) FROM returned_missionary WHERE end_date > :date")
    suspend fun findCountForNewerOptInDate(date: LocalDate): Int

    /**
     * Picks the single row with the latest end_date strictly after date, proxies included: for end
     * dates A < B < C and date = A it returns the row ending C. No row after date gives null, and
     * ties on end_date come back in no defined order.
     */
    @Query("SELECT * FROM returned_missionary WHERE end_date > :date ORDER BY end_date DESC LIMIT 1")
    suspend fun findFirstByNewerOptInDate(date: LocalDate): ReturnedMissionaryEntity?

    @Query("UPDATE returned_missionary SET view_photo = :viewPhoto WHERE individual_uuid = :uuid")
    suspend fun updateViewPhoto(uuid: String, viewPhoto: Boolean)

    /**
     * Directory listing, newest return first: only non-proxy rows, ordered by return_date, which
     * is sorted on but not selected. Aliases map onto DirectoryMissionary, with uuid taken from
     * individual_uuid and externalId from the row's own uuid column. The PagingSource is
     * invalidated on each table write, so the pager reloads.
     */
    @Query(
        "SELECT " +
                "returned_missionary.individual_uuid AS uuid, " +
                "returned_missionary.uuid AS externalId, " +
                "returned_missionary.mission_era_uuid AS missionUuid, " +
                "returned_missionary.display_name AS displayName, " +
                "returned_missionary.mission_name AS missionName, " +
                "returned_missionary.gender AS gender, " +
                "returned_missionary.listed_in_directory AS listedInDirectory, " +
                "returned_missionary.is_proxy AS isProxy, " +
                "returned_missionary.image_url AS imageUrl " +
                "FROM returned_missionary " +
                "WHERE is_proxy = 0 " +
                "ORDER BY return_date DESC"
    )
    fun findAllDirectoryMissionariesDescPaging(): PagingSource<Int, DirectoryMissionary>

    /**
     * Same projection and filter as the descending listing, oldest return first.
     */
    @Query(
        "SELECT " +
                "returned_missionary.individual_uuid AS uuid, " +
                "returned_missionary.uuid AS externalId, " +
                "returned_missionary.mission_era_uuid AS missionUuid, " +
                "returned_missionary.display_name AS displayName, " +
                "returned_missionary.mission_name AS missionName, " +
                "returned_missionary.gender AS gender, " +
                "returned_missionary.listed_in_directory AS listedInDirectory, " +
                "returned_missionary.is_proxy AS isProxy, " +
                "returned_missionary.image_url AS imageUrl " +
                "FROM returned_missionary " +
                "WHERE is_proxy = 0 " +
                "ORDER BY return_date ASC"
    )
    fun findAllDirectoryMissionariesAscPaging(): PagingSource<Int, DirectoryMissionary>

    /**
     * When :missionUuid is bound as NULL, every row with a non-null era matches; otherwise only
     * rows whose mission_era_uuid equals it, and a row with a NULL era never matches that branch
     * because NULL = x is not true. Sorted newest return first.
     */
    @Query(
        "SELECT " +
                "returned_missionary.individual_uuid AS uuid, " +
                "returned_missionary.uuid AS externalId, " +
                "returned_missionary.mission_era_uuid AS missionUuid, " +
                "returned_missionary.display_name AS displayName, " +
                "returned_missionary.mission_name AS missionName, " +
                "returned_missionary.gender AS gender, " +
                "returned_missionary.listed_in_directory AS listedInDirectory, " +
                "returned_missionary.is_proxy AS isProxy, " +
                "returned_missionary.image_url AS imageUrl " +
                "FROM returned_missionary " +
                "WHERE ((:missionUuid IS NULL AND mission_era_uuid IS NOT NULL) OR mission_era_uuid = :missionUuid) " +
                "AND is_proxy = 0 " +
                "ORDER BY return_date DESC"
    )
    /**
     * Takes a plain String; the SQL and order equal
     * findAllDirectoryMissionariesByMissionUuidDescPaging.
     */
    fun findAllDirectoryMissionariesByMissionUuidPaging(missionUuid: String): PagingSource<Int, DirectoryMissionary>

    /**
     * Era-filtered listing like the one above, oldest return first.
     */
    @Query(
        "SELECT " +
                "returned_missionary.individual_uuid AS uuid, " +
                "returned_missionary.uuid AS externalId, " +
                "returned_missionary.mission_era_uuid AS missionUuid, " +
                "returned_missionary.display_name AS displayName, " +
                "returned_missionary.mission_name AS missionName, " +
                "returned_missionary.gender AS gender, " +
                "returned_missionary.listed_in_directory AS listedInDirectory, " +
                "returned_missionary.is_proxy AS isProxy, " +
                "returned_missionary.image_url AS imageUrl " +
                "FROM returned_missionary " +
                "WHERE ((:missionUuid IS NULL AND mission_era_uuid IS NOT NULL) OR mission_era_uuid = :missionUuid) " +
                "AND is_proxy = 0 " +
                "ORDER BY return_date ASC"
    )
    fun findAllDirectoryMissionariesByMissionUuidAscPaging(missionUuid: MissionEraUuid): PagingSource<Int, DirectoryMissionary>

    /**
     * Same rows and order as findAllDirectoryMissionariesByMissionUuidPaging, with the era passed
     * as MissionEraUuid.
     */
    @Query(
        "SELECT " +
                "returned_missionary.individual_uuid AS uuid, " +
                "returned_missionary.uuid AS externalId, " +
                "returned_missionary.mission_era_uuid AS missionUuid, " +
                "returned_missionary.display_name AS displayName, " +
                "returned_missionary.mission_name AS missionName, " +
                "returned_missionary.gender AS gender, " +
                "returned_missionary.listed_in_directory AS listedInDirectory, " +
                "returned_missionary.is_proxy AS isProxy, " +
                "returned_missionary.image_url AS imageUrl " +
                "FROM returned_missionary " +
                "WHERE ((:missionUuid IS NULL AND mission_era_uuid IS NOT NULL) OR mission_era_uuid = :missionUuid) " +
                "AND is_proxy = 0 " +
                "ORDER BY return_date DESC"
    )
    fun findAllDirectoryMissionariesByMissionUuidDescPaging(missionUuid: MissionEraUuid): PagingSource<Int, DirectoryMissionary>

    /**
     * Though its name carries no order, this listing sorts ascending and returns the same rows in
     * the same order as findAllDirectoryMissionariesAscPaging.
     */
    @Query(
        "SELECT " +
                "returned_missionary.individual_uuid AS uuid, " +
                "returned_missionary.uuid AS externalId, " +
                "returned_missionary.mission_era_uuid AS missionUuid, " +
                "returned_missionary.display_name AS displayName, " +
                "returned_missionary.mission_name AS missionName, " +
                "returned_missionary.gender AS gender, " +
                "returned_missionary.listed_in_directory AS listedInDirectory, " +
                "returned_missionary.is_proxy AS isProxy, " +
                "returned_missionary.image_url AS imageUrl " +
                "FROM returned_missionary " +
                "WHERE is_proxy = 0 " +
                "ORDER BY return_date ASC"
    )
    fun findAllDirectoryMissionariesPaging(): PagingSource<Int, DirectoryMissionary>

    /**
     * Full-text search: MATCH runs queryString against returned_missionary_fts, so it must be
     * valid FTS query syntax, and a malformed expression makes the query fail when a page loads.
     * The join is on individual_uuid alone, so each hit pairs with every returned_missionary row
     * sharing that uuid; proxy rows are then dropped and results ordered newest return first.
     * Aliases fill DirectorySearchMissionary.
     */
    @Query(
        "SELECT " +
                "returned_missionary.individual_uuid AS uuid, " +
                "returned_missionary.uuid AS externalId, " +
                "returned_missionary.display_name AS displayName, " +
                "returned_missionary.gender AS gender, " +
                "returned_missionary.mission_name AS missionName, " +
                "returned_missionary.mission_era_uuid AS missionUuid, " +
                "returned_missionary.listed_in_directory AS listedInDirectory, " +
                "returned_missionary.is_proxy AS isProxy, " +
                "returned_missionary.image_url AS imageUrl " +
                "FROM returned_missionary_fts AS returned_missionary_fts " +
                "INNER JOIN returned_missionary AS returned_missionary ON returned_missionary_fts.individual_uuid = returned_missionary.individual_uuid " +
                "WHERE returned_missionary_fts MATCH :queryString " +
                "AND is_proxy = 0 " +
                "ORDER BY return_date DESC"
    )
    fun findAllDirectoryMissionariesByQueryPaging(queryString: String): PagingSource<Int, DirectorySearchMissionary>

    /**
     * Same SQL and order as findAllDirectoryMissionariesByQueryPaging.
     */
    @Query(
        "SELECT " +
                "returned_missionary.individual_uuid AS uuid, " +
                "returned_missionary.uuid AS externalId, " +
                "returned_missionary.display_name AS displayName, " +
                "returned_missionary.gender AS gender, " +
                "returned_missionary.mission_name AS missionName, " +
                "returned_missionary.mission_era_uuid AS missionUuid, " +
                "returned_missionary.listed_in_directory AS listedInDirectory, " +
                "returned_missionary.is_proxy AS isProxy, " +
                "returned_missionary.image_url AS imageUrl " +
                "FROM returned_missionary_fts AS returned_missionary_fts " +
                "INNER JOIN returned_missionary AS returned_missionary ON returned_missionary_fts.individual_uuid = returned_missionary.individual_uuid " +
                "WHERE returned_missionary_fts MATCH :queryString " +
                "AND is_proxy = 0 " +
                "ORDER BY return_date DESC"
    )
    fun findAllDirectoryMissionariesByQueryDescPaging(queryString: String): PagingSource<Int, DirectorySearchMissionary>

    /**
     * Search as above, oldest return first.
     */
    @Query(
        "SELECT " +
                "returned_missionary.individual_uuid AS uuid, " +
                "returned_missionary.uuid AS externalId, " +
                "returned_missionary.display_name AS displayName, " +
                "returned_missionary.gender AS gender, " +
                "returned_missionary.mission_name AS missionName, " +
                "returned_missionary.mission_era_uuid AS missionUuid, " +
                "returned_missionary.listed_in_directory AS listedInDirectory, " +
                "returned_missionary.is_proxy AS isProxy, " +
                "returned_missionary.image_url AS imageUrl " +
                "FROM returned_missionary_fts AS returned_missionary_fts " +
                "INNER JOIN returned_missionary AS returned_missionary ON returned_missionary_fts.individual_uuid = returned_missionary.individual_uuid " +
                "WHERE returned_missionary_fts MATCH :queryString " +
                "AND is_proxy = 0 " +
                "ORDER BY return_date ASC"
    )
    fun findAllDirectoryMissionariesByQueryAscPaging(queryString: String): PagingSource<Int, DirectorySearchMissionary>

    /**
     * Non-paged search as one Flow that reruns when returned_missionary or the FTS table changes,
     * oldest return first and cut to limit rows. A limit of 0 gives an empty list and in SQLite a
     * negative limit means no cap; with 12 hits and limit 5, the five oldest returns are emitted.
     */
    @Query(
        "SELECT " +
                "returned_missionary.individual_uuid AS uuid, " +
                "returned_missionary.uuid AS externalId, " +
                "returned_missionary.display_name AS displayName, " +
                "returned_missionary.gender AS gender, " +
                "returned_missionary.mission_name AS missionName, " +
                "returned_missionary.mission_era_uuid AS missionUuid, " +
                "returned_missionary.listed_in_directory AS listedInDirectory, " +
                "returned_missionary.is_proxy AS isProxy, " +
                "returned_missionary.image_url AS imageUrl " +
                "FROM returned_missionary_fts AS returned_missionary_fts " +
                "INNER JOIN returned_missionary AS returned_missionary ON returned_missionary_fts.individual_uuid = returned_missionary.individual_uuid " +
                "WHERE returned_missionary_fts MATCH :queryString " +
                "AND is_proxy = 0 " +
                "ORDER BY return_date ASC " +
                "LIMIT :limit"
    )
    fun findAllDirectoryMissionariesByQueryAscLimitedFlow(
        queryString: String,
        limit: Int,
    ): Flow<List<DirectorySearchMissionary>>

    /**
     * Search narrowed to one era, with the same NULL-parameter rule as the era listings: a NULL
     * missionUuid keeps every hit that has an era. Both conditions must hold, so a row must match
     * the text and the era. Oldest return first.
     */
    @Query(
        "SELECT " +
                "returned_missionary.individual_uuid AS uuid, " +
                "returned_missionary.uuid AS externalId, " +
                "returned_missionary.display_name AS displayName, " +
                "returned_missionary.gender AS gender, " +
                "returned_missionary.mission_name AS missionName, " +
                "returned_missionary.mission_era_uuid AS missionUuid, " +
                "returned_missionary.listed_in_directory AS listedInDirectory, " +
                "returned_missionary.is_proxy AS isProxy, " +
                "returned_missionary.image_url AS imageUrl " +
                "FROM returned_missionary_fts AS returned_missionary_fts " +
                "INNER JOIN returned_missionary AS returned_missionary ON returned_missionary_fts.individual_uuid = returned_missionary.individual_uuid " +
                "WHERE ((:missionUuid IS NULL AND mission_era_uuid IS NOT NULL) OR mission_era_uuid = :missionUuid) " +
                "AND returned_missionary_fts MATCH :queryString " +
                "AND is_proxy = 0 " +
                "ORDER BY return_date ASC"
    )
    fun findDirectoryMissionariesByQueryAndMissionUuidAscPaging(
        queryString: String,
        missionUuid: MissionEraUuid,
    ): PagingSource<Int, DirectorySearchMissionary>

    /**
     * Era-narrowed search, newest return first; the era is a plain String here.
     */
    @Query(
        "SELECT " +
                "returned_missionary.individual_uuid AS uuid, " +
                "returned_missionary.uuid AS externalId, " +
                "returned_missionary.display_name AS displayName, " +
                "returned_missionary.gender AS gender, " +
                "returned_missionary.mission_name AS missionName, " +
                "returned_missionary.mission_era_uuid AS missionUuid, " +
                "returned_missionary.listed_in_directory AS listedInDirectory, " +
                "returned_missionary.is_proxy AS isProxy, " +
                "returned_missionary.image_url AS imageUrl " +
                "FROM returned_missionary_fts AS returned_missionary_fts " +
                "INNER JOIN returned_missionary AS returned_missionary ON returned_missionary_fts.individual_uuid = returned_missionary.individual_uuid " +
                "WHERE ((:missionUuid IS NULL AND mission_era_uuid IS NOT NULL) OR mission_era_uuid = :missionUuid) " +
                "AND returned_missionary_fts MATCH :queryString " +
                "AND is_proxy = 0 " +
                "ORDER BY return_date DESC"
    )
    fun findDirectoryMissionariesByQueryAndMissionUuidPaging(
        queryString: String,
        missionUuid: String,
    ): PagingSource<Int, DirectorySearchMissionary>

    /**
     * Same SQL and order as findDirectoryMissionariesByQueryAndMissionUuidPaging, taking
     * MissionEraUuid.
     */
    @Query(
        "SELECT " +
                "returned_missionary.individual_uuid AS uuid, " +
                "returned_missionary.uuid AS externalId, " +
                "returned_missionary.display_name AS displayName, " +
                "returned_missionary.gender AS gender, " +
                "returned_missionary.mission_name AS missionName, " +
                "returned_missionary.mission_era_uuid AS missionUuid, " +
                "returned_missionary.listed_in_directory AS listedInDirectory, " +
                "returned_missionary.is_proxy AS isProxy, " +
                "returned_missionary.image_url AS imageUrl " +
                "FROM returned_missionary_fts AS returned_missionary_fts " +
                "INNER JOIN returned_missionary AS returned_missionary ON returned_missionary_fts.individual_uuid = returned_missionary.individual_uuid " +
                "WHERE ((:missionUuid IS NULL AND mission_era_uuid IS NOT NULL) OR mission_era_uuid = :missionUuid) " +
                "AND returned_missionary_fts MATCH :queryString " +
                "AND is_proxy = 0 " +
                "ORDER BY return_date DESC"
    )
    fun findDirectoryMissionariesByQueryAndMissionUuidDescPaging(
        queryString: String,
        missionUuid: MissionEraUuid,
    ): PagingSource<Int, DirectorySearchMissionary>

    /**
     * Null when no row has this uuid, so callers must tell an unknown missionary from false; a
     * stored 0 or 1 becomes false or true.
     */
    @Query("SELECT is_proxy FROM returned_missionary WHERE individual_uuid = :missionaryUuid")
    suspend fun isProxy(missionaryUuid: ReturnedMissionaryUuid): Boolean?

    @Query("DELETE FROM returned_missionary WHERE mission_era_uuid IN (:missionEraUuids) AND is_proxy = 0")
    suspend fun deleteAllReturnedMissionariesForEras(missionEraUuids: Collection<MissionEraUuid>): Int

    /**
     * Removes rows whose proxy flag equals proxy and whose era is not listed, and returns no
     * count, unlike the other deletes. A NULL mission_era_uuid is kept when eraIds is non-empty,
     * because NULL NOT IN a list is not true; an empty eraIds matches every row with that flag.
     * Each id becomes one bound parameter, so very long lists can exceed SQLite's variable limit.
     */
    @Query("DELETE FROM returned_missionary WHERE is_proxy = :proxy AND mission_era_uuid NOT IN (:eraIds)")
    suspend fun deleteAllReturnedMissionariesForProxyAndNotInEras(proxy: Boolean, eraIds: List<String>)

    /**
     * Deletes non-proxy rows whose end_date is at or before one calendar month ago and returns how
     * many went. date('now', '-1 month') yields that UTC day as year-month-day text, so a row
     * ending exactly that day is removed and one ending a day later stays. A NULL end_date fails
     * both tests and is kept, as is an empty one.
     */
    @Query("DELETE FROM returned_missionary WHERE is_proxy = 0 AND (end_date <> '' AND end_date <= date('now', '-1 month'))")
    suspend fun deleteAllOrphaned(): Int
}
