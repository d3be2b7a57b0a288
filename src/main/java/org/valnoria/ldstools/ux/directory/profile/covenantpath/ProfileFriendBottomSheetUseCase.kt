package org.valnoria.ldstools.ux.directory.profile.covenantpath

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
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.ldstools.util.AddressUtil
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.ux.covenantpath.detail.friend.detail.FriendBottomSheetUiState
import org.valnoria.ldstools.ux.covenantpath.detail.friend.detail.FriendDetails
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

/**
 * Friend detail sheet of a covenant path profile. The profile is known by the individual's uuid,
 * so the record id and whether the user is that individual are looked up here.
 */
class ProfileFriendBottomSheetUseCase @Inject constructor(
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    private val covenantPathRepository: CovenantPathRepository,
    private val individualRepository: IndividualRepository,
    private val addressUtil: AddressUtil,
    private val emailUtil: EmailUtil,
    private val phoneNumberUtil: PhoneNumberUtil,
) {

    operator fun invoke(
        scope: CoroutineScope,
        friendIndividualUuidFlow: StateFlow<String?>,
        selectedIndividualUuid: String,
        onNavigate: (NavRoute) -> Unit,
        onDismiss: () -> Unit,
    ): FriendBottomSheetUiState {
        val recordIdFlow = covenantPathRepository.getRecordIdByUuidFlow(selectedIndividualUuid)
            .stateInDefault(scope, null)
        val isUserFlow = individualRepository.getCurrentUserFlow()
            .mapLatest { it?.uuid == selectedIndividualUuid }
            .stateInDefault(scope, false)

        // Editing stays off until the repository reports otherwise.
        val editableFlow = recordIdFlow
            .flatMapLatest { covenantPathRepository.getEditableFlow(it) }
            .mapLatest { it?.editRecord }
            .stateInDefault(scope, false)

        // The sheet is shown exactly while a friend is selected; dismiss clears it, which hides it.
        val showBottomSheetFlow = friendIndividualUuidFlow.mapLatest { it != null }.stateInDefault(scope, false)

        val dialogFlow = MutableStateFlow<DialogUiState<*>?>(null)
        val eventsFlow = MutableEventsStateFlow<ContactEvent>()

        val friendFlow = friendIndividualUuidFlow
            .flatMapLatest { friendId ->
                if (friendId == null) {
                    flowOf(null)
                } else {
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
                            thumbnail = getIndividualPhotoRefUseCase(friendInfo?.unitNumber, friendInfo?.individualUuid),
                        )
                    }
                }
            }.stateInDefault(scope, null)

        return FriendBottomSheetUiState(
            eventsFlow = eventsFlow,
            friendFlow = friendFlow,
            dialogFlow = dialogFlow,
            editableFlow = editableFlow,
            showBottomSheetFlow = showBottomSheetFlow,
            dismissBottomSheet = { onDismiss() },
            onRemoveFriendClicked = {
                // Removing needs the record, so a click before its id is known does nothing.
                val recordId = recordIdFlow.value
                if (recordId != null) {
                    showConfirmationDialog(
                        friendId = friendIndividualUuidFlow.value.orEmpty(),
                        recordId = recordId,
                        isUser = isUserFlow.value,
                        send = { dialogFlow.value = it },
                        reset = { dialogFlow.value = null },
                        onConfirm = {
                            onDismiss()
                            dialogFlow.value = null
                        },
                    )
                }
            },
            onIndividualClicked = {
                if (it.unitNumber != null && it.individualUuid != null) {
                    onNavigate(IndividualProfileRoute.createRoute(it.unitNumber, it.individualUuid))
                }
            },
            onMessageClicked = { friend -> friend.phone?.let { eventsFlow.send(MessageEvent(it, Analytics.Phone.Source.COVENANT_PATH_PROGRESS, phoneNumberUtil)) } },
            onCallClicked = { friend -> friend.phone?.let { eventsFlow.send(PhoneEvent(it, Analytics.Phone.Source.COVENANT_PATH_PROGRESS, phoneNumberUtil)) } },
            onEmailClicked = { friend -> friend.email?.let { eventsFlow.send(EmailEvent(it, Analytics.Email.Source.COVENANT_PATH_PROGRESS, emailUtil)) } },
            onLocateClicked = { eventsFlow.send(DirectionsEvent(it.toToolsMapItem(), addressUtil)) },
            onDirectionsClicked = { eventsFlow.send(DirectionsEvent(it.toToolsMapItem(), addressUtil)) },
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
        send(
            MessageDialogUiState(
                title = { stringResource(R.string.remove_friend) },
                message = { stringResource(R.string.confirm_remove_friend) },
                confirmText = { stringResource(R.string.remove) },
                dismissText = { stringResource(R.string.cancel) },
                onConfirm = {
                    covenantPathRepository.removeFriendAsync(recordId, friendId, isUser)
                    onConfirm()
                },
                onDismiss = reset,
            )
        )
    }
}
