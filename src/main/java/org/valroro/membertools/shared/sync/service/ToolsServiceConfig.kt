/*
 * Adds agent, locale and optional instance id strings to ServiceConfig.
 */
package org.valroro.membertools.shared.sync.service

import org.valroro.membertools.shared.service.ServiceConfig

interface ToolsServiceConfig : ServiceConfig {
    val appAgent: String
    val appInstanceId: String?
    val locales: String
}
