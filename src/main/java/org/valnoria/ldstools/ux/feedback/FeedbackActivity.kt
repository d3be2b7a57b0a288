/*
 * Shows the shared feedback Compose content, themed with AppTheme, as a standalone screen.
 */
package org.valnoria.ldstools.ux.feedback

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme

@AndroidEntryPoint(AppCompatActivity::class)
class FeedbackActivity : Hilt_FeedbackActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // Going back here closes the whole activity rather than popping a back stack.
                FeedbackContent(onBack = { finish() })
            }
        }
    }
}
