/*
 * Saves fetched activations through the store, personal ones first with isForProxy false, then
 * proxy ones with isForProxy true only when the fetcher returned any.
 */
package org.valnoria.ldstools.repo.temple.store

internal class TempleRecommendStoreProvideActivationsSourceOfTruth(
    private val store: TempleRecommendStore,
) {
    suspend operator fun invoke(
        @Suppress("unused") key: TempleRecommendActivationKey,
        data: TempleRecommendActivationFetcherData,
    ) {
        store.processAndSaveTempleRecommendActivations(data.data, isForProxy = false)
        data.proxyData?.let { store.processAndSaveTempleRecommendActivations(it, isForProxy = true) }
    }
}
