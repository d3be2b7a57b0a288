/*
 * One-off actions the missionary list asks its host to carry out: opening email, dialer,
 * messaging, a number picker or an address, or navigating to a route. Most events carry a Context,
 * and the email and phone ones also carry an analytics source.
 */
package org.valnoria.ldstools.ux.missionary.list

import android.content.Context
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.mobile.navigation.NavRoute

sealed class Event {
    class SendEmail(
        val context: Context,
        val emailAddresses: List<String>,
        val source: Analytics.Email.Source,
    ) : Event()

    class CallPhone(
        val context: Context,
        val number: String,
        val source: Analytics.Phone.Source,
    ) : Event()

    class MessagePhone(
        val context: Context,
        val number: String,
        val source: Analytics.Phone.Source,
    ) : Event()

    /**
     * Carries no Context or number, only prosAreaId and the Intent that decides whether the chosen
     * number is called or messaged.
     */
    class ShowNumberPicker(
        val prosAreaId: Long,
        val intent: Intent,
    ) : Event()

    class ShowAddress(
        val context: Context,
        val address: String,
    ) : Event()

    class Navigate(val route: NavRoute) : Event()
}
