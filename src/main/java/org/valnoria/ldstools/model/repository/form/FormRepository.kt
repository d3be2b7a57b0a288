/*
 * Stores and serves country, state and address-restriction data in a Room database reached through
 * `formDatabaseWrapper`. A Store4 `countriesStore` reads countries from the database flow and
 * writes fetched `DtoCountry` lists back through `processAndSaveCountry`. Its fetcher calls the
 * remote source only when the key is forced and the config is not in maintenance. The remaining
 * methods query or update the address DAO directly, returning either flows or suspend results.
 * `updateCountryAndStateLastUsed` writes the last-used values that the "with recent" flows are
 * named after.
 */
package org.valnoria.ldstools.model.repository.form

import androidx.room.withTransaction
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.FetcherResult
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import dagger.Reusable
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.valroro.membertools.shared.sync.dto.DtoCountry
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.database.form.FormDatabase
import org.valnoria.ldstools.database.form.FormDatabaseWrapper
import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.database.form.entities.address.RestrictionMap
import org.valnoria.ldstools.database.form.entities.address.RestrictionType
import org.valnoria.ldstools.database.form.entities.address.State
import org.valnoria.ldstools.model.webservice.tools.source.ToolsRemoteSource

@Reusable
class FormRepository @Inject constructor(
    private val formDatabaseWrapper: FormDatabaseWrapper,
    private val toolsRemoteSource: ToolsRemoteSource,
    private val toolsConfig: ToolsConfig,
    private val json: Json,
) {

    //region Countries
    private val countriesStore: Store<CountryKey, List<Country>> = StoreBuilder.from<CountryKey, List<DtoCountry>, List<Country>>(
        fetcher = Fetcher.ofResultFlow { key -> fetchCountriesIfNeeded(key.force) },
        sourceOfTruth = SourceOfTruth.of(
            reader = { getAllCountriesFlow() },
            writer = { _, value ->
                value.forEach { dtoCountry ->
                    processAndSaveCountry(dtoCountry)
                }
            }
        )
    ).build()

    /**
     * All countries are saved inside one Room transaction, so a failure part way through rolls
     * back every insert; passing `this` makes every save use that same database instance.
     */
    suspend fun processAndSaveCountries(dtos: List<DtoCountry>) = formDatabaseWrapper.getDatabase().run {
        withTransaction {
            dtos.forEach { dtoCountry ->
                processAndSaveCountry(dtoCountry, this)
            }
        }
    }

    /**
     * A whole country is skipped when `addressFields`, `id` or `name` is null. The JSON encoding
     * happens before the id and name checks, so that work is done even for countries dropped
     * afterwards.
     */
    suspend fun processAndSaveCountry(dtoCountry: DtoCountry, database: FormDatabase = formDatabaseWrapper.getDatabase()) {
        val addressFields = dtoCountry.addressFields ?: return
        // The nested list is stored as one JSON string; for example `[["a","b"],["c"]]` is saved
        // as that text in the country row.
        val addressFieldsJson = with(json) {
            encodeToString(
                ListSerializer(ListSerializer(String.serializer())),
                addressFields
            )
        }

        val countryId = dtoCountry.id ?: return
        val countryName = dtoCountry.name ?: return
        // ISO code and dialing code are passed through unchecked and may be null.
        val countryIso = dtoCountry.iso
        val countryDialCode = dtoCountry.dialingCode
        val country = Country(countryId, countryName, countryIso, countryDialCode, addressFieldsJson)

        // A state missing an id or name is dropped on its own without rejecting the country; a
        // null states list becomes empty.
        val states = dtoCountry.states?.mapNotNull {
            State(country.id, it.id ?: return@mapNotNull null, it.name ?: return@mapNotNull null)
        }.orEmpty()
        val restrictions = dtoCountry.restrictions?.mapNotNull {
            RestrictionMap(
                country.id,
                try {
                    // The string must exactly match a `RestrictionType` constant name. `valueOf`
                    // throws on any other value, and the catch turns that into a dropped entry, as
                    // a null string also is.
                    RestrictionType.valueOf(it ?: return@mapNotNull null)
                } catch (e: Exception) {
                    return@mapNotNull null
                }
            )
        }.orEmpty()

        // The country row is inserted before the states and restrictions that carry its id.
        database.addressDao().run {
            insertCountry(country)
            insertStates(states)
            insertRestrictionMap(restrictions)
        }
    }

    suspend fun deleteAllCountries() = formDatabaseWrapper.getDatabase().addressDao().deleteAllCountries()

    /**
     * The flat restriction rows are grouped by country id. For example, rows (1,A), (1,B), (2,A)
     * become {1:[A,B], 2:[A]}. A country with no rows is absent from the map.
     */
    fun getCountryRestrictionsMapFlow(): Flow<Map<Long, List<RestrictionType>>> =
        formDatabaseWrapper.getDatabase().addressDao().findAllCountryRestrictionsFlow().mapLatest { list ->
            val restrictionsMap = mutableMapOf<Long, MutableList<RestrictionType>>()
            list.forEach {
                restrictionsMap.getOrPut(it.countryId) { mutableListOf() }.add(it.restriction)
            }
            restrictionsMap
        }

    fun getCountriesWithRecentFlow(): Flow<List<Country>> {
        return formDatabaseWrapper.getDatabase().addressDao().findAllCountriesOrderByLastUsedFlow()
    }

    /**
     * The key always sets `force` to true, so whenever the Store runs the fetcher it reaches the
     * network unless maintenance is on. Loading and error responses are filtered out, leaving only
     * data.
     */
    fun getCountiesList() =
        countriesStore.stream(StoreRequest.cached(CountryKey(force = true), refresh = false))
            .filterIsInstance<StoreResponse.Data<List<Country>>>()
            .mapLatest { it.value }

    private fun getAllCountriesFlow(): Flow<List<Country>> {
        return formDatabaseWrapper.getDatabase().addressDao().findAllCountriesFlow()
    }

    // Only hits the network when forced and not in maintenance; otherwise emits an empty result
    private fun fetchCountriesIfNeeded(force: Boolean) = flow<FetcherResult<List<DtoCountry>>> {
        // Emitting an empty list still counts as a successful fetch; the writer then has nothing
        // to save, and the existing rows stay.
        if (toolsConfig.isInMaintenance() || !force) {
            emit(FetcherResult.Data(emptyList()))
        } else {
            val response = toolsRemoteSource.fetchCountries()
            emit(response)
        }
    }

    /**
     * The list is converted to a set for membership checks, so duplicate ids collapse.
     */
    fun getRestrictedCountryIdsFlow(restriction: RestrictionType): Flow<Set<Long>> =
        formDatabaseWrapper.getDatabase().addressDao()
            .findAllCountryIdsWithRestriction(restriction).mapLatest { it.toSet() }

    suspend fun getCountryRestrictionsByIdFlow(id: Long) = formDatabaseWrapper.getDatabase().addressDao().run {
        findCountryRestrictionsById(id)
    }
    //endregion

    //region States
    fun getStatesWithRecentFlow(countryId: Long): Flow<List<State>> =
        formDatabaseWrapper.getDatabase().addressDao().findStatesForCountryOrderByLastUsedFlow(countryId)
    //endregion

    //region Address Form
    suspend fun getCountryByIdOrDefaultToDeviceLocale(countryId: Long?, locale: Locale = Locale.getDefault()) =
        formDatabaseWrapper.getDatabase().run {
            (if (countryId != null) {
                // The lookup falls back to the locale's country code when the id is null or no row
                // matches. For example, an unknown id with locale en_US looks up "US".
                addressDao().findCountryById(countryId)
            } else null)
                ?: addressDao().findCountryByIso(locale.country)
        }

    suspend fun getCountryById(countryId: Long?) = formDatabaseWrapper.getDatabase().run {
        // A null id returns null without querying.
        if (countryId != null) {
            addressDao().findCountryById(countryId)
        } else null
    }

    /**
     * Both ids are forwarded to the DAO as given, nulls included.
     */
    suspend fun getStateById(countryId: Long?, stateId: Long?) = formDatabaseWrapper.getDatabase().run {
        addressDao().findStateById(countryId, stateId)
    }

    suspend fun updateCountryAndStateLastUsed(country: Country?, state: State?) {
        formDatabaseWrapper.getDatabase().run {
            // Both last-used updates run in one transaction, and a null argument skips only its
            // own update.
            withTransaction {
                country?.let { addressDao().updateCountryLastUsed(country.id) }
                state?.let { addressDao().updateStateLastUsed(state.countryId, state.id) }
            }
        }
    }
    //endregion
}
