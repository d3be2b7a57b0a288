/*
 * Supplies temple recommend data and sends recommend actions to the web service. Three Store5
 * stores run in the app scope with memory caching off. Activations flow from a fetcher into the
 * Room database and are read back by status and search text, while the two action stores stream
 * straight from their fetchers. The activate, issue, status and format changes each post one
 * action body, and on success they swap the individual's stored recommends for the returned list.
 * Detail lookups read Room flows directly.
 */
package org.valnoria.ldstools.repo.temple.store

import androidx.room.withTransaction
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.SourceOfTruth
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.datastore.domain.GetProxyDataUseCase
import org.valnoria.ldstools.core.datastore.domain.GetProxyHeaderUseCase
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.model.webservice.tools.templerecommend.toEntity
import org.valnoria.ldstools.repo.temple.toEntity
import org.valnoria.ldstools.repo.temple.toTempleRecommendActions
import org.valroro.membertools.shared.data.templerecommend.TempleRecommendType
import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.service.dto.templerecommend.activations.DtoTempleRecommendActionUpdate
import org.valroro.membertools.shared.service.dto.templerecommend.activations.DtoTempleRecommendActionResponseError
import org.valroro.membertools.shared.service.dto.templerecommend.activations.DtoTempleRecommendActivations
import org.valroro.membertools.shared.service.templerecommends.TempleRecommendsService
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valroro.membertools.shared.sync.dto.DtoTempleRecommend
import org.valroro.membertools.shared.sync.webservice.ProxyHeader



class TempleRecommendStore @Inject constructor(
    internal val templeRecommendsService: TempleRecommendsService,
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    internal val getProxyHeaderUseCase: GetProxyHeaderUseCase,
    internal val getProxyDataUseCase: GetProxyDataUseCase,
    private val appScope: CoroutineScope,
) {

    /**
     * Fetched activations are written through the source of truth and read back from Room; with
     * the cache disabled every stream goes to the database or the fetcher.
     */
    private val activationsStore = StoreBuilder.from(
        fetcher = provideActivationsFetcher(),
        sourceOfTruth = provideActivationsSourceOfTruth(),
    )
        .scope(appScope)
        .disableCache()
        .build()

    /**
     * Has no source of truth, so results live only in the stream and are fetched again for each
     * new collection.
     */
    private val actionStore = StoreBuilder.from(
        fetcher = provideActionsFetcher(),
    )
        .scope(appScope)
        .disableCache()
        .build()

    private val filteredActionStore = StoreBuilder.from(
        fetcher = provideFilteredActionsFetcher(),
    )
        .scope(appScope)
        .disableCache()
        .build()

    /**
     * A new helper is built for each fetch and given this store, which is how it reaches the
     * internal service and proxy use cases.
     */
    private fun provideActivationsFetcher() =
        Fetcher.ofResult { key: TempleRecommendActivationKey ->
            // The key carries no proxy flag: the personal and, when there is a proxy, the proxy
            // activations are fetched with the proxy data stored at call time.
            TempleRecommendStoreProvideActivationsFetcher(this)(key)
        }

    private fun provideActivationsSourceOfTruth() =
        SourceOfTruth.of(
            reader = { key: TempleRecommendActivationKey ->
                // a non-blank search text narrows the result to names containing it
                when (key) {
                    is TempleRecommendActivationKey.Activated -> {
                        // Activated keys read recommends in ACTIVE status; AwaitingActivation keys
                        // below read ISSUED ones.
                        val dao = memberDatabaseWrapper.database.templeRecommendActivationDao()
                        if (key.searchText.isBlank()) {
                            dao.findActivationIndividualsByStatusFlow(TempleRecommendStatus.ACTIVE)
                        } else {
                            // The text is wrapped in percent signs, so a search of "ann" passes
                            // "%ann%"; a text of only spaces counts as blank and takes the
                            // unfiltered query.
                            dao.findActivationIndividualsByStatusFlow(TempleRecommendStatus.ACTIVE, "%${key.searchText}%")
                        }
                    }

                    is TempleRecommendActivationKey.AwaitingActivation -> {
                        val dao = memberDatabaseWrapper.database.templeRecommendActivationDao()
                        if (key.searchText.isBlank()) {
                            dao.findActivationIndividualsByStatusFlow(TempleRecommendStatus.ISSUED)
                        } else {
                            dao.findActivationIndividualsByStatusFlow(TempleRecommendStatus.ISSUED, "%${key.searchText}%")
                        }
                    }
                }
            },
            writer = { key: TempleRecommendActivationKey, newData: TempleRecommendActivationFetcherData ->
                TempleRecommendStoreProvideActivationsSourceOfTruth(this)(key, newData)
            },
        )

    private fun provideActionsFetcher() =
        Fetcher.ofResult { key: TempleRecommendActionsKey ->
            TempleRecommendStoreProvideActionsFetcher(this)(key)
        }

    private fun provideFilteredActionsFetcher() =
        Fetcher.ofResult { key: TempleRecommendFilteredActionsKey ->
            TempleRecommendStoreProvideFilteredActionsFetcher(this)(key)
        }

    /**
     * Stores the activations of every unit for one proxy mode, replacing that mode's previous set.
     */
    suspend fun processAndSaveTempleRecommendActivations(
        individuals: List<DtoTempleRecommendActivations>,
        isForProxy: Boolean,
    ) {
        val db = memberDatabaseWrapper.database
        // The transaction makes the replacement land as one commit for Room's observing flows.
        db.withTransaction {
            // A unit with no unit number makes return@flatMap yield an empty list for that whole
            // unit, so none of its activations are kept. For example, a unit 12 with three
            // activations and a null-numbered unit with two give at most three entities, and fewer
            // if toEntity returns null for some.
            db.templeRecommendActivationDao().replaceAll(
                individuals.flatMap { unit ->
                    unit.activations.orEmpty().mapNotNull { it.toEntity(unit.unitNumber ?: return@flatMap emptyList(), isForProxy) }
                },
                isForProxy,
            )
        }
    }

    /**
     * Fetches from the network whatever is stored; the blank search on AwaitingActivation makes
     * the reader emit all ISSUED recommends unfiltered.
     */
    fun freshActivationsFlow() =
        activationsStore.stream(
            StoreReadRequest.Companion.fresh(TempleRecommendActivationKey.AwaitingActivation(""))
        )

    /**
     * Reads the stored ACTIVE list and does not request a network refresh; each distinct search
     * text is a separate key.
     */
    fun getActivatedFlow(
        searchText: String,
    ) =
        activationsStore.stream(StoreReadRequest.Companion.cached(TempleRecommendActivationKey.Activated(searchText), refresh = false))

    /**
     * Same as getActivatedFlow but for ISSUED recommends.
     */
    fun getAwaitingActivationsFlow(
        searchText: String,
    ) =
        activationsStore.stream(
            StoreReadRequest.Companion.cached(
                TempleRecommendActivationKey.AwaitingActivation(
                    searchText
                ),
                refresh = false
            )
        )

    /**
     * Reads Room directly, outside the stores, so it never triggers a fetch; the raw Long and
     * String are wrapped in the value types the DAO expects.
     */
    fun getTempleRecommendDetailsByUuidFlow(unitNumber: Long, individualUuid: String) =
        memberDatabaseWrapper.database.templeRecommendActivationDao().findRecommendDetailsForIndividualAndUnitNumberFlow(
            UnitNumber(unitNumber),
            IndividualUuid(individualUuid),
        )

    fun getRecommendDetailsForActivationByRecordNumberFlow(recordNumber: RecommendNumber, individualUuid: String) =
        memberDatabaseWrapper.database.templeRecommendActivationDao()
            .findRecommendDetailsForIndividualAndNumberFlow(
                recordNumber,
                IndividualUuid(individualUuid),
            )

    /**
     * Narrows by individual only, unlike the two lookups above that also match a unit or a
     * recommend number.
     */
    fun getRecommendDetailsForActivationFlow(individualUuid: String) =
        memberDatabaseWrapper.database.templeRecommendActivationDao()
            .findRecommendDetailsForIndividualFlow(
                IndividualUuid(individualUuid),
            )

    suspend fun activateRecommend(
        individualUuid: String,
        recordNumber: RecommendNumber,
        unitNumber: Long,
        ldsCallingDate: String?,
        ldsExpireDate: String?,
        proxy: Boolean,
    ): ApiResponse<List<DtoTempleRecommend>, DtoTempleRecommendActionResponseError?> {
        // Built for each call from the proxy flag and may be null.
        val updatedHeader: ProxyHeader? = getProxyHeaderUseCase(proxy)
        // Positional body: the action name ACTIVATE, the recommend number, then the two dates from
        // the caller in their slots; the rest stay null.
        val body = DtoTempleRecommendActionUpdate(
            "ACTIVATE",
            recordNumber.value,
            null,
            null,
            null,
            ldsCallingDate,
            ldsExpireDate,
            null,
        )
        // also hands the response back unchanged; only a Success rewrites the stored recommends,
        // so an error leaves the database as it was.
        return templeRecommendsService.postActivationActions(individualUuid, body, updatedHeader)
            .also { apiResponse ->
                val db = memberDatabaseWrapper.database
                if (apiResponse is ApiResponse.Success) {
                    db.withTransaction {
                        replaceTempleRecommends(db, apiResponse.data, individualUuid, unitNumber, proxy)
                    }
                }
            }
    }

    suspend fun issueRecommend(
        individualUuid: String,
        unitNumber: Long,
        issuanceDate: String?,
        printRecommend: Boolean,
        templeRecommendType: TempleRecommendType,
        proxy: Boolean,
    ): ApiResponse<List<DtoTempleRecommend>, DtoTempleRecommendActionResponseError?> {
        val updatedHeader: ProxyHeader? = getProxyHeaderUseCase(proxy)
        // Sends no recommend number, only the type's enum name, the print flag and the issuance
        // date.
        val body = DtoTempleRecommendActionUpdate(
            "ISSUE",
            null,
            templeRecommendType.name,
            null,
            printRecommend,
            issuanceDate,
            null,
            null,
        )
        return templeRecommendsService.postActivationActions(individualUuid, body, updatedHeader)
            .also { apiResponse ->
                if (apiResponse is ApiResponse.Success) {
                    val db = memberDatabaseWrapper.database
                    // On success the stored recommends are replaced the same way as in the other
                    // actions.
                    replaceTempleRecommends(db, apiResponse.data, individualUuid, unitNumber, proxy)
                }
            }
    }

    suspend fun changeRecommendStatus(
        individualUuid: String,
        recordNumber: RecommendNumber,
        unitNumber: Long,
        newStatus: TempleRecommendStatus,
        proxy: Boolean,
    ): ApiResponse<List<DtoTempleRecommend>, DtoTempleRecommendActionResponseError?> {
        val updatedHeader: ProxyHeader? = getProxyHeaderUseCase(proxy)
        // The new status travels as its enum name, so TempleRecommendStatus.ACTIVE becomes the
        // string "ACTIVE".
        val body = DtoTempleRecommendActionUpdate(
            "CHANGE_STATUS",
            recordNumber.value,
            null,
            newStatus.name,
            null,
            null,
            null,
            null,
        )
        return templeRecommendsService.postActivationActions(individualUuid, body, updatedHeader)
            .also { apiResponse ->
                val db = memberDatabaseWrapper.database
                if (apiResponse is ApiResponse.Success) {
                    db.withTransaction {
                        replaceTempleRecommends(db, apiResponse.data, individualUuid, unitNumber, proxy)
                    }
                }
            }
    }

    suspend fun changeRecommendFormat(
        individualUuid: String,
        recordNumber: RecommendNumber,
        unitNumber: Long,
        currentlyPrinting: Boolean,
        proxy: Boolean,
    ): ApiResponse<List<DtoTempleRecommend>, DtoTempleRecommendActionResponseError?> {
        val updatedHeader: ProxyHeader? = getProxyHeaderUseCase(proxy)
        // The action points away from the current format: currentlyPrinting true sends
        // CHANGE_TO_MOBILE, false sends CHANGE_TO_PAPER, and the flag itself goes into the print
        // slot unchanged.
        val body = DtoTempleRecommendActionUpdate(
            if (currentlyPrinting) "CHANGE_TO_MOBILE" else "CHANGE_TO_PAPER",
            recordNumber.value,
            null,
            null,
            currentlyPrinting,
            null,
            null,
            null,
        )
        return templeRecommendsService.postActivationActions(individualUuid, body, updatedHeader)
            .also { apiResponse ->
                val db = memberDatabaseWrapper.database
                if (apiResponse is ApiResponse.Success) {
                    db.withTransaction {
                        replaceTempleRecommends(db, apiResponse.data, individualUuid, unitNumber, proxy)
                    }
                }
            }
    }

    // Replaces the stored recommends of the individual for the given proxy mode
    suspend fun replaceTempleRecommends(
        db: MemberDatabase,
        recommends: List<DtoTempleRecommend>,
        individualUuid: String,
        unitNumber: Long,
        proxy: Boolean,
    ) {
        // Recommends that toEntity maps to null are dropped; an empty response leaves the
        // individual with no stored recommends for this proxy mode.
        val entities = recommends.mapNotNull { it.toEntity(unitNumber, proxy) }
        // Delete runs before insert and only touches rows of this proxy mode; callers that need
        // the two steps seen together wrap the call in withTransaction.
        db.templeRecommendDao().deleteTempleRecommendsForUuidAndProxy(individualUuid, proxy)
        db.templeRecommendDao().insertAll(entities)
    }

    /**
     * With no source of truth and caching off, refresh = true makes each new collection call the
     * actions fetcher.
     */
    fun getActionsFlow(
        uuid: String,
        proxy: Boolean,
    ) =
        actionStore.stream(StoreReadRequest.Companion.cached(TempleRecommendActionsKey(IndividualUuid(uuid), proxy), refresh = true))

    /**
     * Each combination of uuid, recommend number, print flag and proxy is its own key, fetched
     * anew for each collection.
     */
    fun getFilteredActionsFlow(
        uuid: String,
        recommendNumber: RecommendNumber?,
        printRecommend: Boolean?,
        proxy: Boolean,
    ) =
        filteredActionStore.stream(
            StoreReadRequest.Companion.cached(TempleRecommendFilteredActionsKey(IndividualUuid(uuid), recommendNumber, printRecommend, proxy), refresh = true)
        )

}
