/*
 * Collects the flow, handing each value to a TenCollector built with the activity.
 */
package org.valnoria.ldstools.ux.map.droppin

import kotlinx.coroutines.flow.Flow

internal class TenCollect(
    private val flow: Flow<Any?>,
    private val activity: DropPinOnMapActivity
) {
    suspend operator fun invoke() {
        flow.collect(TenCollector(activity))
    }
}
