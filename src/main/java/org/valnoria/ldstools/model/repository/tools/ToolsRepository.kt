/*
 * Exposes an authorization check that forwards to the remote tools source; Dagger may reuse one
 * instance across injections.
 */
package org.valnoria.ldstools.model.repository.tools

import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import org.valnoria.ldstools.model.webservice.tools.source.ToolsRemoteSource

@Reusable
class ToolsRepository @Inject constructor(
    private val toolsRemoteSource: ToolsRemoteSource,
) {
    /**
     * The result, including null, comes straight from the remote source, called inside a
     * coroutineScope.
     */
    suspend fun isAuthorized(): Boolean? = coroutineScope {
        toolsRemoteSource.isAuthorized()
    }
}
