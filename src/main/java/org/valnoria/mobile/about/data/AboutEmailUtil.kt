package org.valnoria.mobile.about.data

import android.content.Intent
import android.net.Uri
import android.util.Patterns
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.text.HtmlCompat
import kotlinx.coroutines.flow.StateFlow

/**
 * Launches the pending email intent once, then calls resetState so a later recomposition does not
 * start the same activity again.
 */
@Composable
fun HandleSendEmailUiState(emailIntentStateFlow: StateFlow<Intent?>, resetState: () -> Unit) {
    val emailIntent by emailIntentStateFlow.collectAsState()
    emailIntent?.let { intent ->
        val context = LocalContext.current
        context.startActivity(intent)
        resetState()
    }
}

/**
 * Email helpers of the feedback form: address checks and the send intent for an email app.
 */
object AboutEmailUtil {

    fun isValidEmailAddress(email: String): Boolean =
        email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    /**
     * The part after the last '@'; the whole text when it holds none.
     */
    fun getDomain(email: String): String = email.substringAfterLast('@')

    /**
     * An intent for an email app, addressed to emailAddress; with attachments it sends multiple
     * streams and grants read access to them.
     */
    fun getSendEmailIntent(
        emailAddress: String,
        subject: String,
        body: String,
        isHTML: Boolean = false,
        attachments: List<Uri> = emptyList(),
    ): Intent {
        val text: CharSequence = if (isHTML) HtmlCompat.fromHtml(body, HtmlCompat.FROM_HTML_MODE_LEGACY) else body
        val intent = if (attachments.isEmpty()) {
            Intent(Intent.ACTION_SEND)
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(attachments))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
        return intent.apply {
            type = if (isHTML) "text/html" else "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
            if (isHTML) putExtra(Intent.EXTRA_HTML_TEXT, body)
        }
    }
}
