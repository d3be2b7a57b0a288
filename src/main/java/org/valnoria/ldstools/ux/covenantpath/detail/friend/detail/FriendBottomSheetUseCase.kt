package org.valnoria.ldstools.ux.covenantpath.detail.friend.detail

import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.DirectionsEvent
import org.valnoria.ldstools.model.data.contact.EmailEvent
import org.valnoria.ldstools.model.data.contact.MessageEvent
import org.valnoria.ldstools.model.data.contact.PhoneEvent
import org.valnoria.ldstools.model.data.map.toToolsMapItem
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.util.AddressUtil
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

class FriendBottomSheetUseCase @Inject constructor(
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    private val covenantPathRepository: CovenantPathRepository,
    private val addressUtil: AddressUtil,
    private val emailUtil: EmailUtil,
    private val phoneNumberUtil: PhoneNumberUtil,
) {

    /**
     * Builds the sheet state for one record; every derived flow is started in coroutineScope and
     * lives as long as it does.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        friendIdFlow: StateFlow<String?>,
        recordId: String,
        isUser: Boolean,
        navigate: (NavRoute) -> Unit,
        resetFriendId: () -> Unit,
    ): FriendBottomSheetUiState {

        // Editing stays off (false) until the repository reports otherwise, including when it
        // emits null.
        val canEditFlow = covenantPathRepository.getEditableFlow(recordId).mapLatest { it?.editRecord }.stateInDefault(coroutineScope, false)

        // The sheet is shown exactly while a friend id is selected; dismiss clears the id, which
        // hides it.
        val showBottomSheetFlow = friendIdFlow.mapLatest { friendId -> friendId != null }.stateInDefault(coroutineScope, false)

        val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

        val eventsStateFlow = MutableEventsStateFlow<ContactEvent>()

        // flatMapLatest cancels the details query of a previous friend as soon as the id changes,
        // so stale details never replace the current ones.
        val friendDetailsFlow = friendIdFlow
            .flatMapLatest { friendId ->
                if (friendId == null) {
                    // A null id means the sheet is closed, so the details become null rather than
                    // a blank FriendDetails.
                    flowOf(null)
                } else {
                    // A missing record still yields a FriendDetails, with an empty name and id and
                    // null contact fields, so the sheet can render without a null check.
                    covenantPathRepository.getFriendDetails(friendId).mapLatest { friendInfo ->
                        FriendDetails(
                            displayName = friendInfo?.displayName ?: "",
                            id = friendInfo?.id ?: "",
                            individualUuid = friendInfo?.individualUuid,
                            unitName = friendInfo?.unitName,
                            unitNumber = friendInfo?.unitNumber,
                            phone = friendInfo?.phone,
                            email = friendInfo?.email,
                            address = friendInfo?.address,
                            thumbnail = getIndividualPhotoRefUseCase(
                                unitNumber = friendInfo?.unitNumber,
                                memberUuid = friendInfo?.individualUuid
                            ),
                        )
                    }
                }
            }.stateInDefault(coroutineScope, null)

        return FriendBottomSheetUiState(
            eventsFlow = eventsStateFlow,
            friendFlow = friendDetailsFlow,
            dialogFlow = dialogUiStateFlow,
            editableFlow = canEditFlow,
            showBottomSheetFlow = showBottomSheetFlow,
            dismissBottomSheet = { resetFriendId.invoke() },
            onRemoveFriendClicked = {
                val friendId = friendIdFlow.value
                showConfirmationDialog(
                    friendId.orEmpty(),
                    recordId,
                    isUser,
                    send = { dialogUiStateFlow.value = it },
                    reset = { dialogUiStateFlow.value = null },
                    onConfirm = {
                        resetFriendId()
                        dialogUiStateFlow.value = null
                    }
                )
            },
            onIndividualClicked = {
                if (it.unitNumber != null && it.individualUuid != null) {
                    navigate(IndividualProfileRoute.createRoute(it.unitNumber, it.individualUuid))
                }
            },
            onMessageClicked = { onMessageClicked(it.phone) { eventsStateFlow.send(it) } },
            onCallClicked = { onCallClicked(it.phone) { eventsStateFlow.send(it) } },
            onEmailClicked = { onEmailClicked(it.email) { eventsStateFlow.send(it) } },
            onLocateClicked = { onLocateClicked(it) { eventsStateFlow.send(it) } },
            onDirectionsClicked = { onDirectionsClicked(it) { eventsStateFlow.send(it) } },
        )
    }

    private fun showConfirmationDialog(
        friendId: String,
        recordId: String,
        isUser: Boolean,
        send: (MessageDialogUiState) -> Unit,
        reset: () -> Unit,
        onConfirm: () -> Unit,
    ) {
        val dialogUiState = MessageDialogUiState(
            title = { stringResource(R.string.remove_friend) },
            message = { stringResource(R.string.confirm_remove_friend) },
            confirmText = { stringResource(R.string.remove) },
            dismissText = { stringResource(R.string.cancel) },
            onConfirm = {
                removeFriend(recordId, friendId, isUser)
                onConfirm.invoke()
            },
            onDismiss = reset,
        )
        send(dialogUiState)
    }

    private fun onMessageClicked(phone: String?, sendEvent: (ContactEvent) -> Unit) {
        // With no phone number no event is sent, so the tap is silently ignored; the email action
        // behaves the same way.
        phone ?: return
        sendEvent(MessageEvent(phone, Analytics.Phone.Source.COVENANT_PATH_PROGRESS, phoneNumberUtil))
    }

    private fun onCallClicked(phone: String?, sendEvent: (ContactEvent) -> Unit) {
        phone ?: return
        sendEvent(PhoneEvent(phone, Analytics.Phone.Source.COVENANT_PATH_PROGRESS, phoneNumberUtil))
    }

    private fun onEmailClicked(address: String?, sendEvent: (ContactEvent) -> Unit) {
        address ?: return
        sendEvent(EmailEvent(address, Analytics.Email.Source.COVENANT_PATH_PROGRESS, emailUtil))
    }

    /**
     * Locate and directions send the same event built from the friend's details.
     */
    private fun onLocateClicked(friendDetails: FriendDetails, sendEvent: (ContactEvent) -> Unit) {
        sendEvent(DirectionsEvent(friendDetails.toToolsMapItem(), addressUtil))
    }

    private fun onDirectionsClicked(friendDetails: FriendDetails, sendEvent: (ContactEvent) -> Unit) {
        sendEvent(DirectionsEvent(friendDetails.toToolsMapItem(), addressUtil))
    }

    private fun removeFriend(recordId: String, friendId: String, isUser: Boolean) {
        covenantPathRepository.removeFriendAsync(recordId, friendId, isUser)
    }
}
