/*
 * Bundles the state streams and callbacks that a friend bottom sheet reads and calls, so one
 * object can drive the whole sheet.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.friend.detail

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.common.coroutine.EventsStateFlow
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * The friend and editable flows are nullable, so the sheet can exist before those values are set.
 * Each contact-action callback receives the FriendDetails to act on, while dismiss and remove take
 * no argument.
 */
data class FriendBottomSheetUiState(
    val eventsFlow: EventsStateFlow<ContactEvent>,
    val friendFlow: StateFlow<FriendDetails?>,
    val dialogFlow: StateFlow<DialogUiState<*>?>,
    val editableFlow: StateFlow<Boolean?>,
    val showBottomSheetFlow: StateFlow<Boolean>,
    val dismissBottomSheet: () -> Unit,
    val onRemoveFriendClicked: () -> Unit,
    val onIndividualClicked: (friendDetails: FriendDetails) -> Unit,
    val onMessageClicked: (friendDetails: FriendDetails) -> Unit,
    val onCallClicked: (friendDetails: FriendDetails) -> Unit,
    val onEmailClicked: (friendDetails: FriendDetails) -> Unit,
    val onLocateClicked: (friendDetails: FriendDetails) -> Unit,
    val onDirectionsClicked: (friendDetails: FriendDetails) -> Unit,
)
