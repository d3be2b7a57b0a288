/*
 * Sets up an image crop screen from navigation arguments and hands the cropped photo back to the
 * previous screen. The constructor reads four arguments from the SavedStateHandle, turns them into
 * crop settings, and passes those settings with back and save callbacks to the use case that
 * produces uiState. Pressing save only emits a Save event on eventsFlow. handleEvents, given that
 * event and a NavController, stores the photo data on the previous back stack entry, pops this
 * screen and resets the event.
 */
package org.valnoria.ldstools.ux.photo.crop

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.core.common.ext.require
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.mobile.cropper.CropSettings
import org.valnoria.mobile.cropper.GetCropImageUiStateUseCase
import org.valnoria.mobile.cropper.imagecropper.AspectRatio
import org.valnoria.mobile.cropper.imagecropper.CircleCropShape
import org.valnoria.mobile.cropper.imagecropper.RectCropShape

class ImageCropViewModel(
    getCropImageUiStateUseCase: GetCropImageUiStateUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * The two URIs arrive in the saved state as strings and are parsed here.
     */
    private val imageUri: Uri = Uri.parse(savedStateHandle.require<String>("imageUri"))
    private val saveUri: Uri = Uri.parse(savedStateHandle.require<String>("saveUri"))
    private val photoType: PhotoType = savedStateHandle.require<PhotoType>("photoType")
    private val circle: Boolean = savedStateHandle.require<Boolean>("circle")

    /**
     * Starts with no event (null).
     */
    private val _eventsFlow = MutableEventStateFlow<ImageCropEvent>(null)
    val eventsFlow: EventStateFlow<ImageCropEvent> = _eventsFlow

    /**
     * Output goes to saveUri as JPEG. Individual photos are locked to a 1:1 ratio while household
     * photos pass a null ratio, and the circle argument alone picks the crop shape.
     */
    private val cropSettings = CropSettings(
        saveUri = saveUri,
        compressFormat = Bitmap.CompressFormat.JPEG,
        aspectRatio = when (photoType) {
            PhotoType.INDIVIDUAL -> AspectRatio(1, 1)
            PhotoType.HOUSEHOLD -> null
        },
        cropShape = if (circle) CircleCropShape else RectCropShape
    )

    /**
     * Back navigates up through the delegated ViewModelNav. Save does not navigate; it sends a
     * Save event carrying saveUri and leaves the rest to handleEvents.
     */
    val uiState = getCropImageUiStateUseCase(
        imageUri = imageUri,
        cropSettings = cropSettings,
        onBackClick = { navigateUp() },
        onSaveClick = { _eventsFlow.send(ImageCropEvent.Save(saveUri)) },
    )

    fun handleEvents(navController: NavController, event: ImageCropEvent) {
        when (event) {
            is ImageCropEvent.Save -> {
                // The result goes to the previous screen under the SAVE_PHOTO_DATA key. With no
                // previous entry nothing is stored, but the pop still runs.
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "SAVE_PHOTO_DATA",
                    CropPhotoData(photoType = photoType, uri = event.uri)
                )
                navController.popBackStack()
                // Reset after popping so the same Save event is not handled a second time.
                eventsFlow.reset(event)
            }
        }
    }
}
