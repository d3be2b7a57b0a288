/*
 * Applies the same loading rule through a callback: each Store response calls setIsLoading with
 * true only when it is loading and its origin is a fetcher.
 */
package org.valnoria.ldstools.ux.temple.schedule

import com.dropbox.android.external.store4.StoreResponse
import org.valnoria.ldstools.model.repository.temple.TempleScheduleInfo
import org.valnoria.mobile.ext.isFetcher
import org.valnoria.mobile.ext.isLoading

internal class SetIsLoadingUpdater(private val setIsLoading: (Boolean) -> Unit) :
    suspend (StoreResponse<TempleScheduleInfo>) -> Unit {
    override suspend fun invoke(response: StoreResponse<TempleScheduleInfo>) {
        setIsLoading(response.isLoading && response.origin.isFetcher)
    }
}
