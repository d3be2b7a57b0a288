/*
 * Passes only StoreResponse.Data values on to the downstream collector and silently drops every
 * other value.
 */
package org.valnoria.ldstools.ux.temple.schedule

import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is StoreResponse.Data<*>) {
            // This cast is unchecked, so T must be a type that Data values satisfy.
            collector.emit(value as T)
        }
    }
}
