/*
 * Stores a phone number and an optional analytics source, then passes both with the caller's
 * Context to PhoneNumberUtil.messageNumber.
 */
package org.valnoria.ldstools.model.data.contact

import android.content.Context
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.util.PhoneNumberUtil

data class MessageEvent(
    private val phone: String,
    private val source: Analytics.Phone.Source?,
    private val phoneNumberUtil: PhoneNumberUtil,
) : ContactEvent {
    fun messageNumber(context: Context) = phoneNumberUtil.messageNumber(context, phone, source)
}
