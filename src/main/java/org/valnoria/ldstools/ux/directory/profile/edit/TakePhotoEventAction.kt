/*
 * After a photo is taken, copies the captured file through the photo repository inside a coroutine
 * and opens the image crop screen on the copy.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.ux.photo.crop.ImageCropRoute
import org.valnoria.mobile.navigation.NavRoute

internal class TakePhotoEventAction(
    private val scope: CoroutineScope,
    private val epuc: EditProfileUseCase,
    private val uuid: String,
    private val file: File,
    private val navigate: (NavRoute) -> Unit,
    private val type: PhotoType
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            val existingFileUri = Uri.fromFile(file)
            // If the copy comes back null, the coroutine ends here and the crop screen is not
            // opened.
            val copiedPhotoFile = epuc.photoRepository.copyPhoto(uuid = uuid, fileUri = existingFileUri) ?: return@launch
            val copiedPhotoUri = Uri.fromFile(copiedPhotoFile)
            // The copy's URI string serves as both title and file URI, and cropping is square only
            // for individual photos.
            navigate(
                ImageCropRoute.createRoute(
                    photoType = type,
                    fileTitle = copiedPhotoUri.toString(),
                    fileUri = copiedPhotoUri.toString(),
                    isSquare = (type == PhotoType.INDIVIDUAL)
                )
            )
        }
    }
}
