/*
 * Fetches activation actions for a single uuid like the unfiltered fetcher does, but also passes
 * the key's recommend number and mobile value to the service.
 */
package org.valnoria.ldstools.repo.temple.store

import org.valroro.membertools.shared.service.ApiResponse
import org.valnoria.ldstools.repo.temple.toTempleRecommendActions
import org.mobilenativefoundation.store.store5.FetcherResult

/**
 * Fetch activation actions, passing the key's recommendNumber and mobile params when present
 */
internal class TempleRecommendStoreProvideFilteredActionsFetcher(
    private val store: TempleRecommendStore,
) {
    suspend operator fun invoke(
        key: TempleRecommendFilteredActionsKey,
    ): FetcherResult<TempleRecommendActions> {
        val proxy = store.getProxyHeaderUseCase(key.proxy)
        // A missing recommendNumber sends null, which is the same value the unfiltered fetcher
        // sends in that position.
        val apiResponse = store.templeRecommendsService.getActivationActions(
            key.uuid.value,
            key.recommendNumber?.value,
            key.mobile,
            proxy,
        )

        // Every failure becomes an error with an empty message, and only a success is mapped into
        // actions tagged with the key's uuid.
        return when (apiResponse) {
            is ApiResponse.Success -> FetcherResult.Data(apiResponse.data.toTempleRecommendActions(key.uuid))
            is ApiResponse.Failure -> FetcherResult.Error.Message("")
        }
    }
}
