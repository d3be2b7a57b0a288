/*
 * Keeps a number and an optional source, and forwards them to PhoneNumberUtil.dialPhone once a
 * caller supplies a Context.
 */
package org.valnoria.ldstools.model.data.contact

import android.content.Context
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.util.PhoneNumberUtil

data class PhoneEvent(
    private val phone: String,
    private val source: Analytics.Phone.Source?,
    private val phoneNumberUtil: PhoneNumberUtil,
) : ContactEvent {
    /**
     * directDial is given on each call rather than stored in the event.
     */
    fun callNumber(context: Context, directDial: Boolean) = phoneNumberUtil.dialPhone(context, phone, source, directDial)
}
