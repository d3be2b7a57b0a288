/*
 * Shows a full-width text field for the missionary message, with a localized label, and reports
 * each edit through a callback. The field locks as soon as a save status exists.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dropbox.android.external.store4.StoreResponse
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField

@Composable
private fun MessageCardContent(
    saveStatus: StoreResponse<String>?,
    onMissionaryMessageChanged: (String) -> Unit,
    missionaryMessage: State<String>,
) {
    // Reading missionaryMessage.value here makes the field recompose whenever that State changes.
    // The edit handler is remembered against the callback instance, so a new lambda is built only
    // when a different onMissionaryMessageChanged is passed in. The field is enabled only while
    // saveStatus is null.
    DayNightTextField(
        value = missionaryMessage.value,
        onValueChange = remember(onMissionaryMessageChanged) { { onMissionaryMessageChanged(it) } },
        modifier = Modifier.fillMaxWidth(),
        enabled = saveStatus == null,
        label = { Text(text = stringResource(R.string.referral_message)) },
    )
}
