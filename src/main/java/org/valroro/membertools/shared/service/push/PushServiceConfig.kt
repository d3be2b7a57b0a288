/*
 * Declares a push-specific configuration type that adds no members beyond ServiceConfig.
 */
package org.valroro.membertools.shared.service.push

import org.valroro.membertools.shared.service.ServiceConfig

interface PushServiceConfig : ServiceConfig
