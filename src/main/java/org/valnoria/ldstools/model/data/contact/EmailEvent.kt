/*
 * Holds one email address, its analytics source and an EmailUtil, and defers the send until a
 * caller supplies a Context.
 */
package org.valnoria.ldstools.model.data.contact

import android.content.Context
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.util.EmailUtil

data class EmailEvent(
    private val email: String,
    private val source: Analytics.Email.Source,
    private val emailUtil: EmailUtil,
) : ContactEvent {
    fun sendEmail(context: Context) = emailUtil.sendEmail(context, email, source)
}
