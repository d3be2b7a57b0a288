/*
 * Keeps a stored about-config URL in line with the URL passed to setup, then fetches that JSON on
 * an IO coroutine through the inherited requestConfig to refresh the stored legal-config URL.
 * setup writes the URL that the sync reads, and failures or no connection only produce log
 * messages.
 */
package org.valnoria.mobile.about.remoteconfig.about

import android.content.Context
import co.touchlab.kermit.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs
import org.valnoria.mobile.about.remoteconfig.AbstractRemoteConfigSync
import org.valnoria.mobile.coroutine.processScope

class AboutRemoteConfig(
    context: Context,
) : AbstractRemoteConfigSync(context) {

    private val aboutRemoteConfigPrefs = AboutRemoteConfigPrefs(context)

    companion object {

        const val DEFAULT_ABOUT_REMOTE_CONFIG_URL = "https://cdn.example/mobile/config/android/v1/about.json"
    }

    fun setup(remoteConfigFileUrl: String) {
        // A sync starts only when the URL differs from the stored one; a blank URL is not stored
        // but still starts a sync against the previous URL.
        if (aboutRemoteConfigPrefs.aboutMasterRemoteConfigUrl != remoteConfigFileUrl) {
            if (remoteConfigFileUrl.isNotBlank()) {
                aboutRemoteConfigPrefs.aboutMasterRemoteConfigUrl = remoteConfigFileUrl
            }

            processScope.launch(Dispatchers.IO) {
                syncAboutRemoteConfigIfExpired()
            }
        }
    }

    internal fun syncAboutRemoteConfigIfExpired() {
        if (isConnected()) {
            Logger.d { "Starting sync for about remote config" }
            try {
                val aboutRemoteConfigDto = requestConfig(aboutRemoteConfigPrefs.aboutMasterRemoteConfigUrl, AboutRemoteConfigDto.serializer())
                    ?: error("Unable to find or parse the required configuration")

                // If the response lacks legalRemoteConfigUrl, the earlier stored value is kept
                // rather than cleared.
                aboutRemoteConfigPrefs.legalRemoteConfigUrl = aboutRemoteConfigDto.legalRemoteConfigUrl
                    ?: aboutRemoteConfigPrefs.legalRemoteConfigUrl

                Logger.d { "Finished syncing about remote config" }
            } catch (e: Exception) {
                Logger.d(e) { "Unable to refresh about remote config" }
            }
        } else {
            Logger.d { "About sync skipped" }
        }
    }
}
