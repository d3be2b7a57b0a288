/*
 * Works like the single-address event, but carries a list of addresses and passes the whole list
 * with the source to EmailUtil.sendEmail.
 */
package org.valnoria.ldstools.model.data.contact

import android.content.Context
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.util.EmailUtil

data class EmailListEvent(
    private val emails: List<String>,
    private val source: Analytics.Email.Source,
    private val emailUtil: EmailUtil,
) : ContactEvent {
    fun sendEmail(context: Context) = emailUtil.sendEmail(context, emails, source)
}
