/*
 * Declares the Room queries over Country, State and RestrictionMap: single and bulk REPLACE
 * inserts, lookups, counts and lastUsed updates that feed the recent-first lists. One-shot reads
 * and writes are suspend functions, while continuous reads return Flow, which re-emits when the
 * watched tables change.
 */
package org.valnoria.ldstools.database.form.address

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.database.form.entities.address.RestrictionMap
import org.valnoria.ldstools.database.form.entities.address.RestrictionType
import org.valnoria.ldstools.database.form.entities.address.State

@Dao
interface AddressDao {

    /**
     * iso is neither unique nor required in the schema, so if several countries share it only one
     * is returned.
     */
    @Query("select * from Country where iso = :iso")
    suspend fun findCountryByIso(iso: String): Country?

    @Transaction
    @Query("select * from Country where id = :id")
    suspend fun findCountryById(id: Long): Country?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCountry(vararg entity: Country)

    @Transaction
    @Query("select * from Country order by name")
    fun findAllCountriesFlow(): Flow<List<Country>>

    /**
     * restriction is compared against the stored TEXT form of the RestrictionType, so only exact
     * matches are returned.
     */
    @Transaction
    @Query("select countryId from RestrictionMap where restriction = :restriction")
    fun findAllCountryIdsWithRestriction(restriction: RestrictionType): Flow<List<Long>>

    /**
     * There is no DISTINCT, so a country with several restrictions appears once per restriction.
     */
    @Query("select countryId from RestrictionMap")
    fun findAllRestrictedCountryIds(): Flow<List<Int>>

    @Query("select * from RestrictionMap order by restriction")
    fun findAllCountryRestrictionsFlow(): Flow<List<RestrictionMap>>

    /**
     * REPLACE on the (countryId, restriction) key lets the same pair be inserted again without a
     * conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRestrictionMap(entities: Collection<RestrictionMap>)

    /**
     * Returns the number of countries deleted. Their State and RestrictionMap rows cascade away
     * with them while foreign keys are on.
     */
    @Query("DELETE from Country")
    suspend fun deleteAllCountries(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCountries(entities: Collection<Country>)

    /**
     * Returns the number of rows updated, which is 0 when no country has that id. The default
     * timestamp is taken at each call.
     */
    @Query("UPDATE Country set lastUsed = :lastUsed where id = :id")
    suspend fun updateCountryLastUsed(id: Long, lastUsed: Long = System.currentTimeMillis()): Int

    /**
     * Countries never used have a null lastUsed, which SQLite sorts last in descending order. With
     * the default limit of 3, used countries come first and unused ones fill any remaining slots.
     */
    @Query("select * from Country order by lastUsed desc limit :limit")
    fun findAllCountriesOrderByLastUsedFlow(limit: Int = RECENT_LIMIT): Flow<List<Country>>

    @Query("select count(*) from Country")
    suspend fun findCountryCount(): Int

    /**
     * Matching is exact string equality on the stored addressFields text.
     */
    @Query("select count(*) from Country where addressFields = :addressFields")
    suspend fun findCountByAddressFields(addressFields: String): Int?

    @Query("select restriction from RestrictionMap where countryId = :id")
    suspend fun findCountryRestrictionsById(id: Long): List<RestrictionType>

    @Query("select * from State where countryId = :countryId")
    fun findStatesForCountryFlow(countryId: Long): Flow<List<State>>

    /**
     * Null lastUsed values sort last here too, so states that have been used come first, up to the
     * limit.
     */
    @Query("select * from State where countryId = :countryId order by lastUsed desc limit :limit")
    fun findStatesForCountryOrderByLastUsedFlow(countryId: Long, limit: Int = RECENT_LIMIT): Flow<List<State>>

    /**
     * Matches on countryId plus id, State's key, so only that country's state gets the new
     * timestamp.
     */
    @Query("UPDATE State set lastUsed = :lastUsed where countryId = :countryId and id = :id")
    suspend fun updateStateLastUsed(countryId: Long, id: Long, lastUsed: Long = System.currentTimeMillis()): Int

    /**
     * REPLACE on the (countryId, id) key overwrites an existing state of that country.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertState(vararg entity: State)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStates(entities: Collection<State>)

    /**
     * A null countryId or id binds as NULL, and "= NULL" matches nothing, so the result is null.
     */
    @Query("select * from State where countryId = :countryId and id = :id")
    suspend fun findStateById(countryId: Long?, id: Long?): State?

    companion object {
        // This is the default row cap shared by the two lastUsed-ordered Flow queries.
        private const val RECENT_LIMIT = 3
    }
}
