/*
 * Stores the given work request id in the shared flow, replacing any earlier id, so collectors of
 * that flow see the latest one.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import kotlinx.coroutines.flow.MutableStateFlow

private class PendingWorkerIdSetter(
    private val workerIdFlow: MutableStateFlow<String?>,
) : suspend (String) -> Unit {
    override suspend fun invoke(workRequestId: String) {
        workerIdFlow.value = workRequestId
    }
}
