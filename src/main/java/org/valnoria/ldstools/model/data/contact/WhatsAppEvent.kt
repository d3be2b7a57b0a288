/*
 * Carries a phone number and an optional source, and forwards both with the caller's Context to
 * PhoneNumberUtil.navToWhatsApp.
 */
package org.valnoria.ldstools.model.data.contact

import android.content.Context
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.util.PhoneNumberUtil

/**
 * Data-class equality and hashing include the private util too.
 */
data class WhatsAppEvent(
    private val phone: String,
    private val source: Analytics.Phone.Source?,
    private val phoneNumberUtil: PhoneNumberUtil,
) : ContactEvent {
    fun navToWhatsApp(context: Context) = phoneNumberUtil.navToWhatsApp(context, phone, source)
}
