package org.valnoria.ldstools.ux.templerecommend.activation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import org.mobilenativefoundation.store.store5.StoreReadResponse

// Passes every response to checkLoadingState and stops at the first one that is no longer loading.
internal suspend fun Flow<StoreReadResponse<Unit>>.collectRefreshFlow(
    checkLoadingState: suspend (storeResponse: StoreReadResponse<Unit>?) -> Unit
) {
    // onEach runs before the predicate, so checkLoadingState also sees the final non-loading
    // response. An empty flow never calls it and returns normally.
    onEach { storeResponse -> checkLoadingState(storeResponse) }
        .firstOrNull { storeResponse ->
            !storeResponse.isLoading()
        }
}

/**
 * Only Loading counts; Data, NoNewData and Error responses all end the refresh collection.
 */
fun StoreReadResponse<*>.isLoading(): Boolean = this is StoreReadResponse.Loading
