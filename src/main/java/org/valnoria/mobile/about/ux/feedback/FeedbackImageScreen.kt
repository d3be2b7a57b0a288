/*
 * Shows one feedback image, loaded from its Uri, at full size inside a dark-themed AboutScaffold
 * whose back action calls onBack.
 */
package org.valnoria.mobile.about.ux.feedback

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage
import org.valnoria.mobile.about.ui.compose.AboutScaffold

@Composable
fun FeedbackImageFullScreen(
    uri: Uri,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The dark scheme applies to this subtree whatever the system theme is.
    MaterialTheme(colorScheme = darkColorScheme()) {
        AboutScaffold(title = "", onBack = onBack) {
            // Coil loads the Uri asynchronously, and the null contentDescription leaves the image
            // unlabeled for accessibility services.
            AsyncImage(
                model = uri,
                contentDescription = null,
                modifier = modifier
                    .fillMaxSize()
            )
        }
    }
}
