package org.valnoria.mobile.about.remoteconfig.legal

import java.util.Calendar

object DefaultLegalConfiguration {
    const val TERMS_USE_URL: String = "https://www.legal-host.example/services/platform/v4/resources/terms-of-use"
    const val TERMS_USE_UPDATED: String = "2021-04-13"
    const val PRIVACY_POLICY_URL: String = "https://www.legal-host.example/services/platform/v4/resources/privacy-policy"
    const val PRIVACY_POLICY_UPDATED: String = "2021-04-06"
    /**
     * Read from the device clock once, when the object is first used, and then kept for the rest
     * of the process.
     */
    val COPYRIGHT_YEAR: Int = Calendar.getInstance().get(Calendar.YEAR)
}
