/*
 * Holds app settings decoded with kotlinx.serialization: maintenance flags (one general, one beta,
 * and one per area), service and config URLs, and a settings cache lifetime in seconds.
 */
package org.valnoria.ldstools.model.config

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that omits a field gives that default; for
 * example, a missing settingsCacheSeconds yields 300.
 */
@Serializable
data class DtoConfig(
    val maintenance: Boolean = false,
    val maintenanceBeta: Boolean = false,
    val maintenanceFiles: Boolean = false,
    val maintenancePhoto: Boolean = false,
    val maintenanceFinance: Boolean = false,
    val maintenanceExpense: Boolean = false,
    val maintenanceCalendar: Boolean = false,
    val settingsUrl: String = "https://cdn.example/mobile/config/tools/v5/android_settings_prod.json",
    val toolsServiceBase: String = "https://tools-api.example/api/",
    val pushBase: String = "https://push.example/ws/mobile-platform-push/",
    val authConfigUrl: String = "https://cdn.example/mobile/config/tools/v5/android_auth_prod.json",
    val settingsCacheSeconds: Long = 300,
)
