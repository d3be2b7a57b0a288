/*
 * Provides slot contents for the ordinance list and its cards. There are headers for the two
 * priesthood groups; card parts for the headline, details, photo, pending-sync icon and error
 * text; and labels plus a passive checkbox for the filter rows. Each part only draws the
 * UiOrdinance or plain values it is given, leaving clicks and list layout to the composables that
 * place these parts.
 */
package org.valnoria.ldstools.ux.record.ordinances

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto

/**
 * Row shown at the top of the list while there is no connection: recorded ordinances wait on the
 * device until they can be sent.
 */
@Composable
internal fun OfflineMessage() {
    ListItem(
        headlineContent = { Text(stringResource(R.string.record_ordinances_offline)) },
        leadingContent = { Icon(Icons.Filled.CloudOff, contentDescription = null) },
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Both group headers go through one private helper, so their style and padding stay the same.
 */
@Composable
internal fun AaronicHeader() {
    OrdinancesHeader(stringResource(R.string.aaronic_priesthood))
}

@Composable
internal fun MelchizedekHeader() {
    OrdinancesHeader(stringResource(R.string.melchizedek_priesthood))
}

@Composable
private fun OrdinancesHeader(text: String) {
    // The Surface gives the header an opaque background in the theme's surface color.
    Surface(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = text,
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }
}

@Composable
internal fun OrdinanceCardHeadline(ordinance: UiOrdinance) {
    Text(ordinance.displayName)
}

@Composable
internal fun OrdinanceSupportingText(ordinance: UiOrdinance) {
    Text(ordinance.details)
}

/**
 * The member's photo; photoUriFlow gives null while photos are off, which shows the placeholder.
 */
@Composable
internal fun OrdinanceCardLeading(ordinance: UiOrdinance) {
    // collectAsState starts from null, so the placeholder shows until the flow sends its first
    // value; a UiOrdinance with a different flow restarts the collection.
    val photoUri = ordinance.photoUriFlow.collectAsState(initial = null).value
    PersonPhoto(photoUri, null, Modifier.size(40.dp))
}

/**
 * A sync icon while the ordinance still waits in a worker to be sent; nothing once it is sent.
 */
@Composable
internal fun OrdinanceCardTrailing(ordinance: UiOrdinance) {
    if (ordinance.workerId != null) {
        Icon(Icons.Filled.Sync, contentDescription = null)
    }
}

@Composable
internal fun OrdinanceCardError(ordinance: UiOrdinance) {
    // A null error draws nothing; otherwise the error's messageId is resolved to its text.
    ordinance.error?.let { Text(stringResource(it.messageId)) }
}

@Composable
internal fun ErrorLeadingIcon() {
    Icon(Icons.Filled.Error, contentDescription = null)
}

@Composable
internal fun FilterProposedLabel() {
    Text(stringResource(R.string.show_proposed_ordinations))
}

@Composable
internal fun FilterPendingLabel() {
    Text(stringResource(R.string.show_pending_ordinations))
}

/**
 * Mirrors the row's value only; the surrounding toggleable row handles the click.
 */
@Composable
internal fun TrailingCheckbox(checked: Boolean) {
    // A null onCheckedChange makes the box non-interactive, so it takes neither taps nor focus of
    // its own.
    Checkbox(checked = checked, onCheckedChange = null)
}
