package org.valnoria.mobile.about.remoteconfig.legal

import android.content.Context
import co.touchlab.kermit.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs
import org.valnoria.mobile.about.remoteconfig.AbstractRemoteConfigSync
import org.valnoria.mobile.about.remoteconfig.about.AboutRemoteConfig

class LegalRemoteConfigSync(context: Context) : AbstractRemoteConfigSync(context.applicationContext) {

    private val aboutRemoteConfig = AboutRemoteConfig(context)
    private val aboutRemoteConfigPrefs = AboutRemoteConfigPrefs(context)

    suspend fun syncLegalIfExpired() =
        withContext(Dispatchers.IO) {
            // Runs before the connectivity check and outside the try, so it runs even when the
            // legal fetch is skipped, and any exception it throws reaches the caller.
            aboutRemoteConfig.syncAboutRemoteConfigIfExpired()

            if (isConnected()) {
                Logger.d("Starting sync for legal remote config...")
                try {
                    val legalRemoteConfigDto =
                        requestConfig(aboutRemoteConfigPrefs.legalRemoteConfigUrl, LegalRemoteConfigDto.serializer())
                    // A null from requestConfig becomes an exception, so it takes the catch path
                    // below and nothing is saved.
                    legalRemoteConfigDto ?: throw IllegalStateException("Unable to find or parse the required configuration")
                    saveRemoteConfigResult(legalRemoteConfigDto)
                    Logger.d("Finished syncing legal remote config")
                } catch (e: Exception) {
                    Logger.e(e, message = { "Unable to refresh legal remote config" })
                }

            } else {
                // When offline, nothing is requested and the stored values stay as they were.
                Logger.d("Legal sync skipped")
            }
        }

    // Values missing from the remote config keep what is already stored
    private fun saveRemoteConfigResult(legalRemoteConfigDto: LegalRemoteConfigDto) {
        // An empty string is not null, so it still overwrites the stored value.
        aboutRemoteConfigPrefs.privacyPolicyUrl =
            legalRemoteConfigDto.privacyPolicyUrl ?: aboutRemoteConfigPrefs.privacyPolicyUrl
        aboutRemoteConfigPrefs.privacyUpdated =
            legalRemoteConfigDto.privacyUpdated ?: aboutRemoteConfigPrefs.privacyUpdated
        aboutRemoteConfigPrefs.termsUseUrl =
            legalRemoteConfigDto.termsOfUseUrl ?: aboutRemoteConfigPrefs.termsUseUrl
        aboutRemoteConfigPrefs.termsUpdated =
            legalRemoteConfigDto.termsUpdated ?: aboutRemoteConfigPrefs.termsUpdated
        aboutRemoteConfigPrefs.copyrightYear =
            legalRemoteConfigDto.copyrightYear ?: aboutRemoteConfigPrefs.copyrightYear
    }

    companion object {
        const val LEGAL_REMOTE_CONFIG_URL = "https://cdn.legal-host.example/mobile/Config/legal/v2/legal.json"
    }
}
