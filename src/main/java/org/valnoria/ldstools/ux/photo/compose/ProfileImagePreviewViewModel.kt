/*
 * Backs the profile image preview screen by reading the unit number, individual UUID and photo
 * type from the navigation arguments and passing them, with a read-only view of its dialog state,
 * to the use case that builds uiState. The use case sends navigation and dialog changes back
 * through the navigate and updateDialog callbacks. After cropping, processCroppedPhoto shows a
 * terms dialog, and only confirming it uploads the cropped file through the photo repository.
 */
package org.valnoria.ldstools.ux.photo.compose

import android.net.Uri
import androidx.compose.ui.res.stringResource
import androidx.core.net.toFile
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.ext.require
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.model.repository.photo.PhotoRepository
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.urlDecode
import org.valnoria.ldstools.util.ext.htmlToAnnotatedString
import org.valnoria.ldstools.ux.photo.crop.CropPhotoData
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

@HiltViewModel
class ProfileImagePreviewViewModel @Inject constructor(
    profileImagePreviewUseCase: ProfileImagePreviewUseCase,
    private val photoRepository: PhotoRepository,
    private val toolsConfig: ToolsConfig,
    private val externalIntents: ExternalIntents,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    private val unitNumber: Long = savedStateHandle.require("UNIT_NUMBER")
    private val individualUuid: String = savedStateHandle.require<String>("INDIVIDUAL_UUID").urlDecode()
    /**
     * Falls back to HOUSEHOLD when no TYPE argument is present. This value only seeds the use
     * case's initial type; uploads follow the type carried by the crop result.
     */
    private val type: PhotoType = savedStateHandle.get<PhotoType?>("TYPE") ?: PhotoType.HOUSEHOLD

    /**
     * Holds the only visible dialog, where null means none is shown. The use case reads it
     * read-only and changes it through updateDialog.
     */
    private val dialogFlow = MutableStateFlow<DialogUiState<*>?>(null)

    val uiState = profileImagePreviewUseCase(
        coroutineScope = viewModelScope,
        unitNumber = unitNumber,
        individualUuid = individualUuid,
        initialType = type,
        dialogFlow = dialogFlow.asStateFlow(),
        navigate = { navigate(it) },
        updateDialog = { dialogFlow.value = it },
    )

    fun processCroppedPhoto(photoData: CropPhotoData) {
        // Replaces any current dialog. Confirm saves the photo and then clears the dialog, while
        // cancel, dismiss or an outside tap only clear it, so nothing is uploaded without
        // confirmation.
        dialogFlow.value = ClickableMessageDialogUiState(
            message = { stringResource(R.string.photo_terms, toolsConfig.photoGuidelinesUrl.orEmpty()).htmlToAnnotatedString() },
            confirmText = { stringResource(R.string.ok) },
            dismissText = { stringResource(R.string.cancel) },
            onLinkClick = { navigate(externalIntents.createViewIntent(Uri.parse(toolsConfig.photoGuidelinesUrl))) },
            onConfirm = {
                savePhoto(photoData)
                dialogFlow.value = null
            },
            onDismiss = { dialogFlow.value = null },
            onDismissRequest = { dialogFlow.value = null },
        )
    }

    private fun savePhoto(photoData: CropPhotoData) {
        // toFile accepts only file-scheme URIs, so the crop result must point at a local file.
        val file = photoData.uri.toFile()
        when (photoData.type) {
            PhotoType.INDIVIDUAL -> photoRepository.uploadIndividualPhoto(individualUuid, unitNumber, file)
            PhotoType.HOUSEHOLD -> photoRepository.uploadHouseholdPhotoForIndividual(individualUuid, unitNumber, file)
            else -> {}
        }
    }
}
