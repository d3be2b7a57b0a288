/*
 * Fetches the activation actions for a single uuid and turns the service reply into a Store
 * fetcher result. The key's proxy value is first turned into a header by the store's use case and
 * then sent with the request.
 */
package org.valnoria.ldstools.repo.temple.store

import org.valroro.membertools.shared.service.ApiResponse
import org.valnoria.ldstools.repo.temple.toTempleRecommendActions
import org.mobilenativefoundation.store.store5.FetcherResult

internal class TempleRecommendStoreProvideActionsFetcher(
    private val store: TempleRecommendStore,
) {
    suspend operator fun invoke(
        key: TempleRecommendActionsKey,
    ): FetcherResult<TempleRecommendActions> {
        val proxy = store.getProxyHeaderUseCase(key.proxy)
        // The two null arguments leave out the recommend number and mobile values that the
        // filtered fetcher sends in these positions.
        val apiResponse = store.templeRecommendsService.getActivationActions(
            key.uuid.value,
            null,
            null,
            proxy,
        )

        // Any failure becomes an error with an empty message, so no failure detail reaches the
        // Store.
        return when (apiResponse) {
            is ApiResponse.Success -> FetcherResult.Data(apiResponse.data.toTempleRecommendActions(key.uuid))
            is ApiResponse.Failure -> FetcherResult.Error.Message("")
        }
    }
}
