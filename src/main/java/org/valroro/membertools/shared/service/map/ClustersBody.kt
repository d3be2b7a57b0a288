/*
 * Decodes a clusters response into a list of DtoCluster, inferring the target type from read's
 * return type.
 */
package org.valroro.membertools.shared.service.map

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.valroro.membertools.shared.sync.dto.DtoCluster

internal class ClustersBody {
    suspend fun read(response: HttpResponse): List<DtoCluster> =
        response.body()
}
