/*
 * Supplies the Wam2Environment client id, secret, config URL, lane and user agent from
 * ToolsConfig, as one app-wide singleton.
 */
package org.valnoria.ldstools.model.webservice.auth

import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.ldsaccount.wam2.Wam2Environment
import org.valnoria.ldsaccount.wam2.Wam2Lane
import org.valnoria.ldstools.model.config.ToolsConfig

@Singleton
class ToolsWam2Environment @Inject constructor(
    private val toolsConfig: ToolsConfig,
) : Wam2Environment {

    /**
     * Each getter reads ToolsConfig on every access instead of copying values at construction.
     */
    override val clientId: String
        get() = toolsConfig.clientId
    override val clientSecret: String
        get() = toolsConfig.clientSecret
    override val configUrl: String
        get() = toolsConfig.authConfigUrl
    override val lane: Wam2Lane
        get() = toolsConfig.authLane
    /**
     * The user agent comes from a ToolsConfig constant, not the injected instance.
     */
    override val userAgent: String?
        get() = ToolsConfig.USER_AGENT
    /**
     * Verbose logging is fixed off whatever the config holds.
     */
    override val enableVerboseLogging: Boolean
        get() = false
}
