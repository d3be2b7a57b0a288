/*
 * Holds three composable lambdas, each created once as a field of this object, that draw one icon
 * with a localized content description.
 */
package org.valnoria.mobile.about.ux.feedback

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.ui.compose.icons.outlined.AttachFile

object `ComposableSingletons$FeedbackScreenKt` {

    /**
     * Attach-file icon, described by the feedback_attach string.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            Icons.Outlined.AttachFile,
            contentDescription = stringResource(R.string.feedback_attach)
        )
    }

    /**
     * Send icon, described by feedback_submit.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.Send,
            contentDescription = stringResource(R.string.feedback_submit)
        )
    }

    /**
     * Email icon that shares the feedback_submit description with the send icon, so both are
     * announced alike.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        Icon(
            Icons.Outlined.Email,
            contentDescription = stringResource(R.string.feedback_submit)
        )
    }
}
