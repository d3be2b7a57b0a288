/*
 * Hooks an HttpSend interceptor into this client so each request first asks the maintenance
 * manager; during maintenance the built request gets a local 503 reply and never reaches the
 * network.
 */
package org.valroro.membertools.shared.service

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.valroro.membertools.shared.sync.webservice.LocalHttpClientCall

fun HttpClient.installMaintenancePlugin(maintenanceManager: MaintenanceManager) {
    plugin(HttpSend).intercept { build ->
        if (maintenanceManager.inMaintenanceMode()) {
            Logger.i { "Maintenance Mode" }
            // Short-circuit the request with a local 503 response instead of hitting the network
            LocalHttpClientCall(
                this@installMaintenancePlugin,
                Dispatchers.Unconfined + SupervisorJob(),
                build.build(),
                HttpStatusCode.ServiceUnavailable,
            )
        } else {
            // Otherwise the request proceeds unchanged down the normal send chain.
            execute(build)
        }
    }
}
