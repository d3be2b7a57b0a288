package org.valnoria.mobile.about.remoteconfig

import android.content.Context
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.valnoria.mobile.about.data.Privacy
import org.valnoria.mobile.about.data.Terms
import org.valnoria.mobile.about.remoteconfig.legal.LegalRemoteConfigSync
import org.valnoria.mobile.coroutine.processScope

class AboutRemoteConfigValues(context: Context) {

    /**
     * Computed once per instance on first use, so a later change of locale is not picked up; an
     * English default locale gives "eng", and the URL then ends in "?lang=eng".
     */
    private val iso3Lang: String by lazy { Locale.getDefault().getISO3Language() }
    private val legalRemoteConfigSync = LegalRemoteConfigSync(context)
    private val aboutRemoteConfigPrefs = AboutRemoteConfigPrefs(context)

    init {
        // Refresh the legal config in the background when it has expired
        processScope.launch(Dispatchers.Default) {
            legalRemoteConfigSync.syncLegalIfExpired()
        }
    }

    fun getPrivacyPolicy() = Privacy(
        aboutRemoteConfigPrefs.privacyUpdated,
        aboutRemoteConfigPrefs.privacyPolicyUrl + "?lang=$iso3Lang"
    )

    fun getTerms() = Terms(aboutRemoteConfigPrefs.termsUpdated, aboutRemoteConfigPrefs.termsUseUrl + "?lang=$iso3Lang")

    fun getCopyrightYear() = aboutRemoteConfigPrefs.copyrightYear
}
