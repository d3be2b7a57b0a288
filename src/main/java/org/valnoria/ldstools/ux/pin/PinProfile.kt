/*
 * Shows the current user's photo above their name in a centred column. The data comes from a
 * profile StateFlow that is collected with lifecycle awareness. While that flow holds null, the
 * column is drawn empty.
 */
package org.valnoria.ldstools.ux.pin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.model.data.profile.ProfileInfo
import org.valnoria.ldstools.ui.compose.PreviewLightDarkDevices
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto

@Composable
fun PinProfile(
    profileInfoFlow: StateFlow<ProfileInfo?>,
    modifier: Modifier = Modifier,
) {
    // Collection pauses when the lifecycle falls below its active state and keeps the last value,
    // so the column recomposes on each new profile emitted.
    val profileInfo by profileInfoFlow.collectAsStateWithLifecycle()

    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // The photo takes whatever height the spacer and name leave free. Matching height
        // constraints first keeps it square at that height rather than at the column's full width.
        profileInfo?.let { profileInfo ->
            PersonPhoto(
                profileInfo.photoRef,
                null,
                Modifier
                    .weight(1f)
                    .aspectRatio(1f, matchHeightConstraintsFirst = true),
            )

            Spacer(modifier = Modifier.height(4.dp))

            // Filling the width makes the centred name wrap inside the column instead of shrinking
            // to its own content size.
            Text(
                text = profileInfo.name,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
        }
    }
}

@PreviewLightDarkDevices
@Composable
fun PreviewPinProfile() {
    MaterialTheme {
    }
}
