package org.valnoria.mobile.about.ux.about

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.data.Privacy
import org.valnoria.mobile.about.data.Terms
import org.valnoria.mobile.about.prefs.AboutPrefs
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs
import org.valnoria.mobile.about.remoteconfig.legal.LegalRemoteConfigSync
import org.valnoria.mobile.about.util.AboutUtil
import org.valnoria.mobile.ext.stateInDefault

class AboutViewModel(application: Application) : AndroidViewModel(application) {

    private val legalRemoteConfigSync = LegalRemoteConfigSync(application)
    private val aboutRemoteConfigPrefs = AboutRemoteConfigPrefs(application)
    private val aboutUtil = AboutUtil(application)
    private val aboutPrefs by lazy { AboutPrefs(application) }

    /**
     * A three-letter ISO 639-2 code such as "eng", so a URL ends in "?lang=eng"; it is first read
     * while the fields below are being set up.
     */
    private val iso3Lang by lazy { Locale.getDefault().isO3Language }

    /**
     * Read once at construction; copyAppInstanceId reads the prefs again instead of using this
     * value.
     */
    val appInstanceId = aboutPrefs.getAppInstanceId()

    private val copyrightUrlFlow = MutableStateFlow(Copyright(aboutRemoteConfigPrefs.copyrightYear, null))
    private val _privacyUrlFlow =
        MutableStateFlow(Privacy(aboutRemoteConfigPrefs.privacyUpdated, aboutRemoteConfigPrefs.privacyPolicyUrl + "?lang=" + iso3Lang))
    val privacyUrlFlow: StateFlow<Privacy> = _privacyUrlFlow.asStateFlow()
    private val _termsUrlFlow =
        MutableStateFlow(Terms(aboutRemoteConfigPrefs.termsUpdated, aboutRemoteConfigPrefs.termsUseUrl + "?lang=" + iso3Lang))
    val termsUrlFlow: StateFlow<Terms> = _termsUrlFlow.asStateFlow()

    // A custom copyright wins over the year-based notice
    val copyrightNoticeFlow = copyrightUrlFlow.mapLatest { copyright ->
        val customCopyright = copyright.customCopyright
        val copyrightYear = copyright.year
        // Example: year 2024 with no custom text formats the string resource with "2024"; if both
        // are null the notice is empty.
        when {
            customCopyright != null -> customCopyright
            copyrightYear != null -> application.getString(
                R.string.about_iri_copyright,
                copyrightYear.toString()
            )

            else -> ""
        }
    }.stateInDefault(viewModelScope, "")

    private val _acknowledgementsIsVisibleFlow = MutableStateFlow(false)
    val acknowledgementsIsVisibleFlow: StateFlow<Boolean> = _acknowledgementsIsVisibleFlow.asStateFlow()

    /**
     * Set by initialize before syncLegal is launched, so the sync leaves custom values in place.
     */
    private var hasCustomTerms = false
    private var hasCustomPrivacy = false

    private val _htmlAcknowledgementsFlow = MutableStateFlow("")
    val htmlAcknowledgementsFlow: StateFlow<String> = _htmlAcknowledgementsFlow.asStateFlow()

    fun initialize(
        licenseAssetHtmlFilename: String,
        customCopyright: String? = null,
        customTerms: Terms? = null,
        customPrivacy: Privacy? = null
    ) {
        customTerms?.let {
            hasCustomTerms = true
            _termsUrlFlow.value = it
        }
        customPrivacy?.let {
            hasCustomPrivacy = true
            _privacyUrlFlow.value = it
        }
        customCopyright?.let {
            copyrightUrlFlow.value = Copyright(null, it)
        }

        if (customTerms == null || customPrivacy == null || customCopyright == null) {
            syncLegal()
        }

        // Runs on the caller's thread right after the sync is launched, without waiting for it.
        _htmlAcknowledgementsFlow.value = aboutUtil.getAcknowledgementsHtml(licenseAssetHtmlFilename)
    }

    fun copyAppInstanceId() {
        aboutUtil.copyAppInstanceId(aboutPrefs.getAppInstanceId())
    }

    fun showAcknowledgements() {
        _acknowledgementsIsVisibleFlow.value = true
    }

    fun hideAcknowledgements() {
        _acknowledgementsIsVisibleFlow.value = false
    }

    /**
     * Runs on the IO dispatcher. The prefs are read only after syncLegalIfExpired returns, so the
     * flows pick up any values it just refreshed. It replaces privacy and terms with the pref
     * values, except those for which initialize was given a custom value.
     */
    private fun syncLegal() : Job {
        return viewModelScope.launch(Dispatchers.IO) {
            legalRemoteConfigSync.syncLegalIfExpired()
            if (!hasCustomPrivacy) {
                _privacyUrlFlow.value = Privacy(
                    aboutRemoteConfigPrefs.privacyUpdated,
                    aboutRemoteConfigPrefs.privacyPolicyUrl + "?lang=" + iso3Lang
                )
            }
            if (!hasCustomTerms) {
                _termsUrlFlow.value =
                    Terms(aboutRemoteConfigPrefs.termsUpdated, aboutRemoteConfigPrefs.termsUseUrl + "?lang=" + iso3Lang)
            }
        }
    }
}
