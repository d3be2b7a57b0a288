/*
 * Gathers everything an edit-profile screen reads and triggers into one immutable value. Screen
 * data arrives as StateFlow properties. Most of these are nullable, so a consumer must handle null
 * as well as a populated value, while permissions and the Boolean show flags always hold a value.
 * User actions go back the other way through the plain function properties. Snackbar message ids
 * and photo events come through EventStateFlow instead. The two birth-date formatters are
 * Composable lambdas, so they can only be invoked from composition, not from the action callbacks.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.ldstools.repo.member.email.Email
import org.valnoria.ldstools.repo.member.phone.Phone
import org.valnoria.ldstools.ui.image.ProfileImageRequestBuilder
import org.valnoria.ldstools.ux.directory.profile.edit.composables.PhotoActions
import org.valnoria.ldstools.ux.photo.compose.ProfileImageEvent
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Data class equality compares the held flow and lambda objects themselves, so an instance rebuilt
 * with fresh lambdas is unequal even when every flow holds the same values.
 */
data class EditProfileUiState(
    val individualFlow: StateFlow<ContactInfo?>,
    val namePrivacyFlow: StateFlow<NamePrivacy?>,
    val selectedPhoneFlow: StateFlow<Phone?>,
    val phonesFlow: StateFlow<List<Phone>?>,
    val emailsFlow: StateFlow<List<Email>?>,
    val individualPhotoFlow: StateFlow<ProfileImageRequestBuilder?>,
    val householdPhotoFlow: StateFlow<ProfileImageRequestBuilder?>,
    val bottomSheetUiState: StateFlow<VisibilityBottomSheetUiState?>,
    val dialogFlow: StateFlow<DialogUiState<*>?>,
    val clerksFlow: StateFlow<List<Clerk>?>,
    val summaryFlow: StateFlow<Summary?>,
    val onboardingCompletionDateFlow: StateFlow<String?>,
    val permissionsFlow: StateFlow<ProfilePermissions>,
    val showMemberConfirmationDialogFlow: StateFlow<Boolean>,
    val showChildAcknowledgmentFlow: StateFlow<Boolean>,
    val snackbarFlow: EventStateFlow<Int>,
    val photoEventsFlow: EventStateFlow<ProfileImageEvent>,
    val getBirthYearAndAge: @Composable (birthDate: PartialDate) -> String,
    val getBirthDayAndMonth: @Composable (birthDate: PartialDate) -> String,
    val showHelpBottomSheetFlow: StateFlow<Boolean>,
    val photoActions: PhotoActions,
    val showHelpBottomSheet: () -> Unit,
    val dismissHelpBottomSheet: () -> Unit,
    val onBottomSheetDismissed: () -> Unit,
    val onEditVisibilityClicked: (type: ContactDataType, item: Any?, onConfirm: Boolean) -> Unit,
    val onEditPhoneClicked: (phone: Phone?) -> Unit,
    val onEditEmailClicked: (email: Email?) -> Unit,
    val onDeleteEmailClicked: (email: Email) -> Unit,
    val adjustAddressEventFlow: StateFlow<AdjustAddressEvent>,
    val showSnackbar: (message: Int) -> Unit,
    val sendDialog: (DialogUiState<*>?) -> Unit,
    val onClerkClicked: (Clerk) -> Unit,
    val onLearnMoreClicked: () -> Unit,
    val onMemberConfirmation: () -> Unit,
)
