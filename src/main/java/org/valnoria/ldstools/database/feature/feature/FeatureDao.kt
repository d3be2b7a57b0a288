/*
 * Room reads and writes the FeatureEntity table, where each row grants one feature type for one
 * unit number and carries a proxy flag. Lookups either return plain results or return a Flow that
 * Room re-queries and re-emits whenever FeatureEntity changes, so screens follow inserts and
 * deletes without polling. Rows are removed by feature, by feature and units, or by proxy flag,
 * and are written back with replace-on-conflict inserts.
 */
package org.valnoria.ldstools.database.feature.feature

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.database.feature.unit.UnitWithProxy
import org.valnoria.ldstools.feature.entities.FeatureEntity

@Dao
interface FeatureDao {

    /**
     * Returns whole rows, so one unit can appear once per matching feature; an empty list in
     * either IN clause matches nothing and gives an empty result.
     */
    @Query("SELECT * FROM FeatureEntity WHERE feature IN (:featureTypes) AND unitNumber IN (:unitNumbers)")
    fun findFeaturesByUnitNumbers(featureTypes: List<FeatureType>, unitNumbers: List<Long>): List<FeatureEntity>

    @Query("SELECT DISTINCT unitNumber FROM FeatureEntity WHERE feature IN (:features)")
    fun findUnitsByFeatureTypes(features: List<FeatureType>): List<Long>

    /**
     * Returns the subset of the given units that hold any of the given features; for example rows
     * A@1, A@3, B@2 with types [A] and units [1, 2, 3] give [1, 3].
     */
    @Query(
        "SELECT DISTINCT unitNumber" +
                " FROM FeatureEntity" +
                " WHERE (feature IN (:featureTypes))" +
                " AND (unitNumber IN (:unitNumbers))"
    )
    fun findUnitsByUnitNumbers(featureTypes: List<FeatureType>, unitNumbers: List<Long>): List<Long>

    /**
     * DISTINCT covers the pair, so a unit with both proxy and non-proxy rows comes back twice; the
     * columns fill UnitWithProxy by name.
     */
    @Query(
        "SELECT DISTINCT unitNumber, proxy" +
                " FROM FeatureEntity" +
                " WHERE (feature IN (:featureTypes))" +
                " AND (unitNumber IN (:unitNumbers))"
    )
    fun findUnitWithProxyByUnitNumbers(featureTypes: List<FeatureType>, unitNumbers: List<Long>): List<UnitWithProxy>

    /**
     * SQLite returns EXISTS as 0 or 1, which Room maps to false or true; true here if any one of
     * the listed units has the feature.
     */
    @Query("SELECT EXISTS (SELECT * from FeatureEntity WHERE feature = :feature AND unitNumber IN (:unitNumbers))")
    suspend fun hasFeatureInUnits(feature: FeatureType, unitNumbers: List<Long>): Boolean

    @Query("SELECT EXISTS (SELECT * from FeatureEntity WHERE feature = :feature AND unitNumber = :unitNumber)")
    suspend fun hasFeatureForUnit(feature: FeatureType, unitNumber: Long): Boolean

    @Query("SELECT EXISTS (SELECT * from FeatureEntity WHERE feature = :featureType)")
    suspend fun hasAccess(featureType: FeatureType): Boolean

    /**
     * Room emits on every change to FeatureEntity, so the same value can repeat; collectors that
     * only want changes need to filter them.
     */
    @Query("SELECT EXISTS (SELECT * from FeatureEntity WHERE feature = :featureType AND proxy = :proxy)")
    fun hasAccessAndProxyFlow(featureType: FeatureType, proxy: Boolean): Flow<Boolean>

    @Query("SELECT EXISTS (SELECT * from FeatureEntity WHERE feature = :featureType)")
    fun hasAccessFlow(featureType: FeatureType): Flow<Boolean>

    @Query("SELECT EXISTS (SELECT * from FeatureEntity WHERE feature = :featureType AND unitNumber = :unitNumber)")
    fun hasAccessForUnitFlow(featureType: FeatureType, unitNumber: Long): Flow<Boolean>

    @Query("SELECT DISTINCT unitNumber FROM FeatureEntity WHERE feature = :feature")
    fun findUnitsByFeatureTypeFlow(feature: FeatureType): Flow<List<Long>>

    /**
     * Called with no argument this checks only ACTION_INTERVIEW; passing a list widens it to any
     * of those types.
     */
    @Query("SELECT EXISTS (SELECT * FROM FeatureEntity WHERE feature IN (:reports))")
    suspend fun hasExpandedAccess(
        reports: List<FeatureType> = listOf(FeatureType.ACTION_INTERVIEW),
    ): Boolean

    @Query("SELECT EXISTS (SELECT * FROM FeatureEntity WHERE feature IN (:reports))")
    suspend fun hasLeaderAccess(
        reports: List<FeatureType> = listOf(FeatureType.TEMPLE_RECOMMEND_STATUS),
    ): Boolean

    /**
     * Answers which of the requested types appear for any unit; asking for [A, B, C] when only B
     * rows exist emits [B].
     */
    @Query("SELECT DISTINCT feature FROM FeatureEntity WHERE feature IN (:featureTypes)")
    fun findFeatureAccessFlow(featureTypes: List<FeatureType>): Flow<List<FeatureType>>

    @Query("SELECT DISTINCT feature FROM FeatureEntity WHERE feature IN (:featureTypes) AND unitNumber = :unitNumber")
    fun findFeatureAccessByUnitNumberFlow(featureTypes: List<FeatureType>, unitNumber: Long): Flow<List<FeatureType>>

    @Query("SELECT DISTINCT unitNumber FROM FeatureEntity WHERE feature IN (:featureTypes)")
    fun findUnitsByFeaturesTypeFlow(featureTypes: List<FeatureType>): Flow<List<Long>>

    /**
     * Yields the distinct proxy values among matching rows: empty when none match, otherwise
     * [false], [true] or both.
     */
    @Query("SELECT DISTINCT proxy FROM FeatureEntity WHERE feature IN (:featureTypes)")
    suspend fun hasProxyAccess(featureTypes: List<FeatureType>): List<Boolean>

    /**
     * Takes and returns plain strings, which are compared directly with the stored feature column.
     */
    @Query("SELECT DISTINCT feature FROM FeatureEntity WHERE feature IN (:features) AND proxy = :proxy")
    suspend fun findTypeForTypesAndProxy(features: List<String>, proxy: Boolean): List<String>

    @Query("DELETE FROM FeatureEntity WHERE feature = :feature")
    suspend fun deleteByFeature(feature: FeatureType)

    /**
     * An empty unit list deletes nothing.
     */
    @Query("DELETE FROM FeatureEntity WHERE feature = :feature AND unitNumber IN (:unitNumbers)")
    suspend fun deleteByFeatureAndUnitNumbers(feature: FeatureType, unitNumbers: List<Long>)

    @Query("DELETE FROM FeatureEntity WHERE proxy = :proxy")
    suspend fun deleteAllFeaturesForProxy(proxy: Boolean)

    /**
     * REPLACE deletes a conflicting existing row and inserts the new one; calling with no entities
     * writes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: FeatureEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: Collection<FeatureEntity>)
}
