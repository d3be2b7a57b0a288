/*
 * Shows a friend's contact details and actions in a modal bottom sheet, driven entirely by a
 * FriendBottomSheetUiState. FriendBottomSheet collects the visibility flow. While that value is
 * true, it hosts a scrollable column that Details fills from the friend flow. Every tap is handed
 * to a uiState callback instead of being acted on here. The phone, email and address rows appear
 * only when those fields are non-null, and the remove button appears only when the editable flow
 * holds true.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.friend.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Message
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.contact.HandleContactEvents
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun FriendBottomSheet(navController: NavController, uiState: FriendBottomSheetUiState) {
    val scope = rememberCoroutineScope()
    val showBottomSheet by uiState.showBottomSheetFlow.collectAsStateWithLifecycle()

    // This call sits outside the visibility check, so it stays in composition with the same event
    // flow, scope and navController whether or not the sheet is shown.
    HandleContactEvents(uiState.eventsFlow, scope, navController)

    if (showBottomSheet) {
        // Swiping the sheet away or tapping the scrim only calls dismissBottomSheet. The sheet
        // leaves composition once showBottomSheetFlow emits false.
        ModalBottomSheet(
            onDismissRequest = { uiState.dismissBottomSheet() },
            modifier = Modifier.sizeBottomSheetForLarge(),
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility),
            ) {
                Details(uiState)
            }
        }
    }
}

@Composable
private fun Details(uiState: FriendBottomSheetUiState) {
    // When the friend flow holds null, Details emits nothing and the sheet body stays empty. The
    // editable flow below is not collected in that case.
    val friend = uiState.friendFlow.collectAsStateWithLifecycle().value ?: return

    ListItem(
        headlineContent = { Text(text = friend.displayName) },
        modifier = Modifier.clickable { uiState.onIndividualClicked(friend) },
        supportingContent = friend.unitName?.let {
            { Text(text = it) }
        },
        leadingContent = {
            PersonPhoto(friend.thumbnail, null, Modifier.size(40.dp))
        },
    )

    // The phone row itself is not clickable. Only the leading call icon and the trailing SMS icon
    // react to taps, and each passes the same friend to its own callback.
    friend.phone?.let { phoneNumber ->
        ListItem(
            headlineContent = { Text(text = phoneNumber) },
            leadingContent = {
                Icon(
                    Icons.Filled.Phone,
                    contentDescription = stringResource(R.string.call),
                    modifier = Modifier.clickable { uiState.onCallClicked(friend) }
                )
            },
            trailingContent = {
                Icon(
                    Icons.Filled.Message,
                    contentDescription = stringResource(R.string.send_sms),
                    modifier = Modifier.clickable { uiState.onMessageClicked(friend) }
                )
            },
        )
    }

    // In contrast to the phone and address rows, the whole email row is the tap target, and its
    // icon has no click handler.
    friend.email?.let { email ->
        ListItem(
            headlineContent = { Text(text = email) },
            modifier = Modifier.clickable { uiState.onEmailClicked(friend) },
            leadingContent = {
                Icon(
                    Icons.Filled.Email,
                    contentDescription = stringResource(R.string.send_email),
                )
            }
        )
    }

    // The address row follows the phone row's pattern: the map icon and the directions icon are
    // separate tap targets, and the row text does nothing.
    friend.address?.let { address ->
        ListItem(
            headlineContent = { Text(text = address) },
            leadingContent = {
                Icon(
                    Icons.Filled.LocationOn,
                    contentDescription = stringResource(R.string.locate_on_map),
                    modifier = Modifier.clickable { uiState.onLocateClicked(friend) }
                )
            },
            trailingContent = {
                Icon(
                    Icons.Filled.Directions,
                    contentDescription = stringResource(R.string.maps_get_directions),
                    modifier = Modifier.clickable { uiState.onDirectionsClicked(friend) }
                )
            },
        )
    }

    val editable = uiState.editableFlow.collectAsStateWithLifecycle().value
    // The comparison with true makes both null and false hide the remove button.
    if (editable == true) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp, end = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            OutlinedButton(
                onClick = { uiState.onRemoveFriendClicked() },
                content = { Text(text = stringResource(R.string.remove_friend)) },
            )
        }
    }
}
