/*
 * Wraps ExternalIntents to start email composition and to build a share intent, doing nothing when
 * the Context is null. The list overload passes false plus the subject and body, which default to
 * empty. getShareIntent formats the name and email into a localized prefix string and labels the
 * chooser with the email string resource.
 */
package org.valnoria.ldstools.util

import android.content.Context
import android.content.Intent
import android.util.Patterns
import javax.inject.Inject
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics

class EmailUtil @Inject constructor(private val externalIntents: ExternalIntents) {

    fun sendEmail(context: Context?, email: String, emailSourceValue: Analytics.Email.Source) {
        context ?: return
        externalIntents.createEmail(context, email, emailSourceValue)
    }

    fun sendEmail(
        context: Context?,
        emailList: List<String>,
        emailSourceValue: Analytics.Email.Source,
        subject: String = "",
        body: String = ""
    ) {
        context ?: return
        externalIntents.createEmail(context, emailList, false, subject, body, emailSourceValue)
    }

    fun getShareIntent(context: Context, name: String, email: String): Intent {
        val messageFormat = context.getString(R.string.ext_intent_email_prefix)
        val message = String.format(messageFormat, name, email)
        val chooseShareMemeLabel = context.getString(R.string.email)
        return externalIntents.getShareIntent(chooseShareMemeLabel, message)
    }

    /**
     * Null, empty or blank input counts as valid; anything else must match Patterns.EMAIL_ADDRESS
     * in full.
     */
    fun isEmailValid(emailValue: String?) = emailValue.isNullOrBlank() || Patterns.EMAIL_ADDRESS.matcher(emailValue).matches()
}
