/*
 * Unwraps a Store data response with store4's dataOrNull, giving the schedule info it carries, or
 * null.
 */
package org.valnoria.ldstools.ux.temple.schedule

import com.dropbox.android.external.store4.StoreResponse
import org.valnoria.ldstools.model.repository.temple.TempleScheduleInfo

internal class DataOrNullMapper : suspend (StoreResponse.Data<TempleScheduleInfo>) -> TempleScheduleInfo? {
    override suspend fun invoke(data: StoreResponse.Data<TempleScheduleInfo>) = data.dataOrNull()
}
