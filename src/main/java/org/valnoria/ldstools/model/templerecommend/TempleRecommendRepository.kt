package org.valnoria.ldstools.model.templerecommend

import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldstools.model.datastore.TempleRecommendDataSource

class TempleRecommendRepository(
    private val templeRecommendDataSource: TempleRecommendDataSource,
    private val appScope: CoroutineScope,
) {
    // Stores the dev expiration in the background; null clears it
    fun setDevExpirationAsync(daysToAdd: Long?) {
        // Runs in the app scope so the write outlives the caller; this returns before anything is
        // stored.
        appScope.launch {
            // A non-null value counts from today's date, e.g. 30 stores today plus 30 days.
            if (daysToAdd == null)
                templeRecommendDataSource.setDevExpiration(null)
            else
                templeRecommendDataSource.setDevExpiration(LocalDate.now().plusDays(daysToAdd))
        }
    }
}
