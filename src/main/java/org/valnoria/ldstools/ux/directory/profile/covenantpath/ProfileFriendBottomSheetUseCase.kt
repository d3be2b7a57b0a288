/*
 * Adapts the covenant path friend sheet to a member profile, where only an individual's uuid is
 * known. In the caller's scope it derives three state flows: the record id, whether the current
 * user is that individual, and whether the record may be edited. It then takes the covenant path
 * sheet's UI state and swaps in a dialog flow, an editable flag and a remove action tied to that
 * record. The rest comes unchanged from FriendBottomSheetUseCase.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.ldstools.util.AddressUtil
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.ux.covenantpath.detail.friend.detail.FriendBottomSheetUiState
import org.valnoria.ldstools.ux.covenantpath.detail.friend.detail.FriendBottomSheetUseCase
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Friend detail sheet of a covenant path profile. The profile is known by the individual's uuid,
 * so the record id and whether the user is that individual are looked up here; the rest of the
 * sheet is the covenant path's own friend sheet.
 */
class ProfileFriendBottomSheetUseCase @Inject constructor(
    getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    private val covenantPathRepository: CovenantPathRepository,
    private val individualRepository: IndividualRepository,
    addressUtil: AddressUtil,
    emailUtil: EmailUtil,
    phoneNumberUtil: PhoneNumberUtil,
) {
    /**
     * Built here from the same dependencies, not injected, so this class can reuse both its state
     * and its showConfirmationDialog.
     */
    private val friendBottomSheetUseCase =
        FriendBottomSheetUseCase(getIndividualPhotoRefUseCase, covenantPathRepository, addressUtil, emailUtil, phoneNumberUtil)

    /**
     * Each call starts new state flows in scope that run until the scope is cancelled, so call it
     * once per sheet.
     */
    operator fun invoke(
        scope: CoroutineScope,
        friendIndividualUuidFlow: StateFlow<String?>,
        selectedIndividualUuid: String,
        onNavigate: (NavRoute) -> Unit,
        onDismiss: () -> Unit,
    ): FriendBottomSheetUiState {
        // This stays null until the repository emits, and it stays null for a uuid with no record,
        // which makes the remove click do nothing.
        val recordIdFlow = covenantPathRepository.getRecordIdByUuidFlow(selectedIndividualUuid)
            .stateInDefault(scope, null)
        // False while the current user is unknown or is someone else, since a null user never
        // equals the uuid.
        val isUserFlow = individualRepository.getCurrentUserFlow()
            .mapLatest { it?.uuid == selectedIndividualUuid }
            .stateInDefault(scope, false)

        // Editing stays off until the repository reports otherwise.
        val editableFlow = recordIdFlow
            .flatMapLatest { covenantPathRepository.getEditableFlow(it) }
            .mapLatest { it?.editRecord }
            .stateInDefault(scope, false)

        // This flow belongs to this sheet and replaces the one in the copied state, so only the
        // remove confirmation below writes to it.
        val dialogFlow = MutableStateFlow<DialogUiState<*>?>(null)

        // The friend details, sheet flag, events and contact actions come from the covenant path
        // sheet; what needs the record (editable, remove and its dialog) follows the looked-up id.
        return friendBottomSheetUseCase(scope, friendIndividualUuidFlow, "", false, onNavigate, onDismiss).copy(
            dialogFlow = dialogFlow,
            editableFlow = editableFlow,
            onRemoveFriendClicked = {
                // Removing needs the record, so a click before its id is known does nothing.
                val recordId = recordIdFlow.value
                if (recordId != null) {
                    // If friendIndividualUuidFlow is still null, orEmpty passes an empty string.
                    // Confirming dismisses the whole sheet first and then clears the dialog.
                    friendBottomSheetUseCase.showConfirmationDialog(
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
        )
    }
}
