/*
 * Casts a loosely typed value to a DirectoryUnit and passes the repository's subtitle flow for
 * that unit into the caller's collector.
 */
package org.valnoria.ldstools.model.repository.churchunit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.model.datastore.DirectoryUnit

internal class UnitSubtitleLookup(
    private val repository: BackdropUnitRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<String?>, directoryUnit: Any?) {
        // Throws if the value is null or not a DirectoryUnit.
        val currentUnit = directoryUnit as DirectoryUnit
        collector.emitAll(repository.getDirectoryUnitSubtitleFlow(currentUnit))
    }
}
