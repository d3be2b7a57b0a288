/*
 * Supplies the shared sync service with its Android-side settings: HTTP log verbosity, app
 * instance id, base URL, device locales and agent strings. All but appAgent and userAgent are
 * recomputed on each read, so changes in preferences or device locale are seen by the next
 * request. Reading appInstanceId blocks the calling thread until the preference flow emits or
 * completes.
 */
package org.valnoria.ldstools.model.sync2

import android.app.Application
import android.os.Build
import dagger.Reusable
import io.ktor.client.plugins.logging.LogLevel
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull
import org.valroro.membertools.shared.sync.service.SyncServiceConfig
import org.valnoria.dev.library.HttpLogLevel
import org.valnoria.dev.library.MobileDevUtil
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.ext.stripAccents
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.ui.ext.nullIfBlank
import org.valnoria.ldstools.webservice.core.WebServiceCoreModule

@Reusable
class AndroidSyncServiceConfig @Inject constructor(
    private val application: Application,
    private val toolsConfig: ToolsConfig,
    private val userPreferenceDataSource: UserPreferenceDataSource,
) : SyncServiceConfig {

    /**
     * Dev info is requested on every read; missing info or a missing level falls back to INFO, and
     * NONE and BASIC both map to INFO, so this mapping never yields a level below INFO.
     */
    override val logLevel: LogLevel
        get() = MobileDevUtil.requestDevInfo(
            application,
            "org.valnoria.ldstools",
            false,
        )?.httpLogLevel?.let { httpLogLevel ->
            when (httpLogLevel) {
                HttpLogLevel.NONE -> LogLevel.INFO
                HttpLogLevel.BASIC -> LogLevel.INFO
                HttpLogLevel.HEADERS -> LogLevel.HEADERS
                HttpLogLevel.BODY -> LogLevel.ALL
            }
        } ?: LogLevel.INFO

    override val appInstanceId: String?
        get() = runBlocking {
            // A blank stored id is turned into null, the same as a flow that completes without
            // emitting.
            userPreferenceDataSource.appInstanceIdFlow.firstOrNull()?.nullIfBlank()
        }

    override val baseUrl: String
        get() = toolsConfig.toolsBaseUrl

    override val locales: String
        get() = application.resources.configuration.locales.toLanguageTags()

    /**
     * Built once per instance; accents are stripped from the whole string.
     */
    override val appAgent = "android-membertools-5.0.3-(104611.1464017)-SDK ${Build.VERSION.SDK_INT}".stripAccents()

    override val userAgent: String = WebServiceCoreModule.USER_AGENT
}
