/*
 * Builds the state for a two-page profile photo preview, one page for the individual and one for
 * the household, plus the app-bar actions to take, choose or delete the photo on the selected
 * page. invoke combines two image request builder flows into a page list. It then combines that
 * list with the selected page index and the repository's permission flow to produce menu items,
 * and turns both into StateFlows in the caller's scope. Take and choose actions send events whose
 * callbacks copy the photo and navigate to the crop route, while delete pushes a confirmation
 * dialog through updateDialog.
 */
package org.valnoria.ldstools.ux.photo.compose

import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Photo
import androidx.compose.ui.res.stringResource
import androidx.core.net.toUri
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.domain.member.GetHouseholdProfileImageRequestBuilderUseCase
import org.valnoria.ldstools.domain.member.GetIndividualProfileImageRequestBuilderUseCase
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.model.repository.photo.PhotoRepository
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ux.photo.crop.ImageCropRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

class ProfileImagePreviewUseCase
@Inject
constructor(
    private val getIndividualProfileImageRequestBuilderUseCase: GetIndividualProfileImageRequestBuilderUseCase,
    private val getHouseholdProfileImageRequestBuilderUseCase: GetHouseholdProfileImageRequestBuilderUseCase,
    private val photoRepository: PhotoRepository,
    private val analytics: Analytics,
) {
    // Each call creates fresh local flows, so the returned state is tied to the given
    // coroutineScope. Menu items stay empty until onPageSelected has supplied an index.
    operator fun invoke(
        coroutineScope: CoroutineScope,
        unitNumber: Long,
        individualUuid: String,
        initialType: PhotoType,
        dialogFlow: StateFlow<DialogUiState<*>?>,
        navigate: (navRoute: NavRoute) -> Unit,
        updateDialog: (dialogUiState: DialogUiState<*>?) -> Unit,
    ): ProfileImagePreviewUiState {
        // The initial page is given as the enum's ordinal, so it is read against the page list
        // below, which places INDIVIDUAL first and HOUSEHOLD second.
        val pageTypeFlow = MutableStateFlow(initialType.ordinal)

        // Holds the selected page index, which is null until onPageSelected is called. While it is
        // null, the menu combine returns an empty list.
        val updateMenuFlow = MutableStateFlow<Int?>(null)

        // Carries take-photo and choose-photo events from the menu actions out through the
        // returned state.
        val eventFlow = MutableEventStateFlow<ProfileImageEvent>()

        val imageRequestBuilderFlow = combine(
            getIndividualProfileImageRequestBuilderUseCase(
                individualUuid = individualUuid,
                unitNumber = unitNumber
            ),
            getHouseholdProfileImageRequestBuilderUseCase(
                individualUuid = individualUuid,
                unitNumber = unitNumber,
            ),
        ) { individualRequestBuilder, householdRequestBuilder ->
            individualRequestBuilder ?: return@combine null
            // If either builder is still null, the whole list becomes null and filterNotNull drops
            // it. A list with only one page is never emitted, and the last complete list stays in
            // place.
            householdRequestBuilder ?: return@combine null

            // The order of this list defines the page indexes that onPageSelected and the menu
            // lookup rely on: 0 is the individual page and 1 is the household page.
            listOf(
                PhotoPage(
                    type = PhotoType.INDIVIDUAL,
                    title = { stringResource(R.string.individual) },
                    imageRequestBuilder = individualRequestBuilder,
                    contentDescription = { stringResource(R.string.individual) },
                ),
                PhotoPage(
                    type = PhotoType.HOUSEHOLD,
                    title = { stringResource(R.string.household) },
                    imageRequestBuilder = householdRequestBuilder,
                    contentDescription = { stringResource(R.string.household) },
                ),
            )
        }
            .filterNotNull()

        // Recomputes the menu whenever the selected index, the page list or the permissions emit a
        // new value.
        val menuUiStateFlow = combine(
            updateMenuFlow,
            imageRequestBuilderFlow,
            photoRepository.getProfilePhotoPermissionsFlow(unitNumber, individualUuid)
        ) { value, imageRequestBuilder, permissions ->
            value ?: return@combine emptyList()

            // getOrNull turns an out-of-range index into an empty menu instead of throwing. For
            // example, index 2 with two pages yields no items.
            val type = imageRequestBuilder.getOrNull(value)?.type ?: return@combine emptyList()

            // The household photo is addressed by the household uuid taken from permissions, not
            // by the member's uuid.
            val targetUuid = when (type) {
                PhotoType.INDIVIDUAL -> individualUuid
                PhotoType.HOUSEHOLD -> permissions.householdUuid
            }

            val hasEditPermission = when (type) {
                PhotoType.INDIVIDUAL -> permissions.editIndividual
                PhotoType.HOUSEHOLD -> permissions.editHousehold
            }

            // Without edit permission for the visible page's type, no photo actions are offered at
            // all.
            if (!hasEditPermission) {
                return@combine emptyList()
            }

            // The take action sends an event only when a temp file could be obtained. The choose
            // action always sends one, and the delete action opens a dialog instead of sending an
            // event.
            listOf(
                AppBarMenuItem.Icon(
                    imageVector = Icons.Filled.CameraAlt,
                    text = { stringResource(R.string.menu_photo_take) },
                    action = {
                        getTakePhotoEvent(
                            coroutineScope = coroutineScope,
                            type = type,
                            unitNumber = unitNumber,
                            targetUuid = targetUuid,
                            navigate = navigate,
                        )?.let(eventFlow::send)
                    }
                ),
                AppBarMenuItem.Icon(
                    imageVector = Icons.Filled.Photo,
                    text = { stringResource(R.string.menu_photo_select) },
                    action = {
                        eventFlow.send(
                            getChoosePhotoEvent(
                                coroutineScope = coroutineScope,
                                type = type,
                                unitNumber = unitNumber,
                                targetUuid = targetUuid,
                                navigate = navigate,
                            )
                        )
                    }
                ),
                AppBarMenuItem.Icon(
                    imageVector = Icons.Filled.Delete,
                    text = { stringResource(R.string.menu_photo_delete) },
                    action = {
                        updateDialog(
                            getDeletePhotoDialog(
                                type = type,
                                unitNumber = unitNumber,
                                householdUuid = permissions.householdUuid,
                                memberUuid = individualUuid,
                                onDismiss = { updateDialog(null) }
                            )
                        )
                    }
                ),
            )
        }

        // The pages and menu flows start as empty lists until their upstream flows emit.
        // onPageSelected is the only writer of the selected index.
        return ProfileImagePreviewUiState(
            initialPageFlow = pageTypeFlow.asStateFlow(),
            pagesFlow = imageRequestBuilderFlow.stateInDefault(coroutineScope, emptyList()),
            menuItemsFlow = menuUiStateFlow.stateInDefault(coroutineScope, emptyList()),
            dialogFlow = dialogFlow,
            eventFlow = eventFlow,
            onPageSelected = { value: Int -> updateMenuFlow.value = value }
        )
    }

    // Builds the event that the UI answers with a picked image. The callback copies that image
    // under targetUuid and then opens the crop screen.
    private fun getChoosePhotoEvent(
        coroutineScope: CoroutineScope,
        type: PhotoType,
        unitNumber: Long,
        targetUuid: String,
        navigate: (navRoute: NavRoute) -> Unit
    ) = ChoosePhotoEvent(
        type = type,
        unitNumber = unitNumber,
        uuid = targetUuid,
        onPhotoChosen = { uri: Uri ->
            coroutineScope.launch {
                // If the copy returns null, the coroutine ends quietly and no navigation happens.
                val editedImage = photoRepository.copyPhoto(uuid = targetUuid, uri = uri) ?: return@launch
                // The crop screen both reads from and writes to the same copied file, because the
                // two URIs are built from one value.
                val resultUri = editedImage.toUri().toString()
                val inputUri = editedImage.toUri().toString()
                // The crop is circular only for the individual photo and not for the household
                // photo.
                navigate(
                    ImageCropRoute.createRoute(
                        photoType = type,
                        imageUri = inputUri,
                        saveUri = resultUri,
                        circle = type == PhotoType.INDIVIDUAL
                    )
                )
            }
        }
    )

    // Returns null when the repository provides no temp file. In that case the take-photo menu
    // action sends nothing.
    private fun getTakePhotoEvent(
        coroutineScope: CoroutineScope,
        type: PhotoType,
        unitNumber: Long,
        targetUuid: String,
        navigate: (navRoute: NavRoute) -> Unit
    ): TakePhotoEvent? {
        // The same file is handed to the event as the capture target and later read back in
        // onPhotoTaken. This means the capture must have written it before the callback runs.
        val outputFile = photoRepository.getTempPhotoFile(targetUuid) ?: return null
        return TakePhotoEvent(
            type = type,
            unitNumber = unitNumber,
            uuid = targetUuid,
            file = outputFile,
            onPhotoTaken = {
                coroutineScope.launch {
                    // Copies the captured temp file into the photo location for targetUuid, and
                    // stops without navigating if the copy returns null.
                    val editedImage = photoRepository.copyPhoto(uuid = targetUuid, uri = outputFile.toUri()) ?: return@launch
                    val editedUri = editedImage.toUri().toString()
                    navigate(
                        ImageCropRoute.createRoute(
                            photoType = type,
                            imageUri = editedUri,
                            saveUri = editedUri,
                            circle = type == PhotoType.INDIVIDUAL
                        )
                    )
                }
            }
        )
    }

    // On confirm, this logs the removal, deletes the photo that matches the type, and then
    // dismisses. Cancel and outside dismissal both just clear the dialog through onDismiss.
    private fun getDeletePhotoDialog(
        type: PhotoType,
        unitNumber: Long,
        householdUuid: String,
        memberUuid: String,
        onDismiss: () -> Unit,
    ): DialogUiState<*> = MessageDialogUiState(
        message = { stringResource(R.string.menu_photo_delete_prompt) },
        confirmText = { stringResource(R.string.delete) },
        dismissText = { stringResource(R.string.cancel) },
        onConfirm = {
            analytics.logEvent("Photo Removed")
            when (type) {
                // Deleting an individual photo takes the household uuid together with the member
                // uuid.
                PhotoType.INDIVIDUAL -> photoRepository.deleteIndividualPhoto(
                    unitNumber = unitNumber,
                    householdUuid = householdUuid,
                    individualUuid = memberUuid,
                )

                // Deleting a household photo needs only the household uuid and the unit number.
                PhotoType.HOUSEHOLD -> photoRepository.deleteHouseholdPhoto(
                    householdUuid = householdUuid,
                    unitNumber = unitNumber,
                )
            }
            onDismiss()
        },
        onDismissRequest = onDismiss,
        onDismiss = onDismiss,
    )
}
