/*
 * Mirrors each Store response into a shared Boolean state flow, which is set true only when the
 * response is loading and its origin is a fetcher, and false otherwise.
 */
package org.valnoria.ldstools.ux.temple.schedule

import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.model.repository.temple.TempleScheduleInfo
import org.valnoria.mobile.ext.isFetcher
import org.valnoria.mobile.ext.isLoading

internal class LoadingStateUpdater(private val isLoadingFlow: MutableStateFlow<Boolean>) :
    suspend (StoreResponse<TempleScheduleInfo>) -> Unit {
    override suspend fun invoke(response: StoreResponse<TempleScheduleInfo>) {
        isLoadingFlow.value = response.isLoading && response.origin.isFetcher
    }
}
