/*
 * Defines the closed set of actions the referral list routes to its view model, where handleEvent
 * acts on each one; contact actions also carry the Context their helpers need and an analytics
 * source.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import android.content.Context
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.mobile.navigation.NavRoute

sealed class Event private constructor(
) {
    class SendEmail(val context: Context, val emailAddresses: List<String>, val source: Analytics.Email.Source) :
        Event()

    class MessagePhone(val context: Context, val number: String, val source: Analytics.Phone.Source) : Event()
    class CallPhone(val context: Context, val number: String, val source: Analytics.Phone.Source) : Event()
    class ShowAddress(val context: Context, val address: String) : Event()
    class Navigate(val route: NavRoute) : Event()
    /**
     * Says whether removing a referral succeeded, and the view model turns that into a snackbar
     * message.
     */
    class ReferralRemoved(val success: Boolean) : Event()
}
