/*
 * Loads the user's own activations and, when the proxy data reports a proxy, the proxy's
 * activations too, then packs both into one result for the source of truth to save. The proxy data
 * is read once and reused for both headers, and isProxy picks which header is built.
 */
package org.valnoria.ldstools.repo.temple.store

import org.valroro.membertools.shared.service.ApiResponse
import org.mobilenativefoundation.store.store5.FetcherResult

internal class TempleRecommendStoreProvideActivationsFetcher(
    private val store: TempleRecommendStore,
) {
    suspend operator fun invoke(
        @Suppress("unused") key: TempleRecommendActivationKey,
    ): FetcherResult<TempleRecommendActivationFetcherData> {
        val proxyData = store.getProxyDataUseCase()

        // A failed call gives null here, and that null decides the result below.
        val personalActivations = store.templeRecommendsService.getActivations(
            store.getProxyHeaderUseCase(
                proxyData,
                isProxy = false,
            ),
        )
            .getOrNull()

        // With no proxy, no second request is sent and proxyData stays null.
        val proxyActivations = if (proxyData.hasProxy) {
            store.templeRecommendsService.getActivations(
                store.getProxyHeaderUseCase(
                    proxyData,
                    isProxy = true,
                ),
            )
                .getOrNull()
        } else {
            null
        }

        // Only the personal call decides success: if the proxy call fails, the result still
        // carries data, just with a null proxyData.
        return if (personalActivations != null) {
            FetcherResult.Data(
                TempleRecommendActivationFetcherData(
                    data = personalActivations,
                    proxyData = proxyActivations,
                ),
            )
        } else {
            FetcherResult.Error.Message("")
        }
    }
}
