/*
 * Copies a chosen image through the photo repository inside a coroutine, then opens the crop
 * screen for the copied file.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.ux.photo.crop.ImageCropRoute
import org.valnoria.mobile.navigation.NavRoute

private class ChoosePhotoEventHandler(private val coroutineScope: CoroutineScope,
    private val useCase: EditProfileUseCase,
    private val uuid: String,
    private val navigate: (NavRoute) -> Unit,
    private val type: PhotoType) : (Uri) -> Unit {
  override fun invoke(uri: Uri) {
    coroutineScope.launch {
      // Navigation runs only after this copy returns.
      val file = useCase.photoRepository.copyPhoto(uuid, uri)

      // The copy's file Uri fills both route arguments, and the last flag is true only for
      // INDIVIDUAL photos.
      val cropRoute =
          ImageCropRoute.createRoute(type, Uri.fromFile(file).toString(), Uri.fromFile(file).toString(), type == PhotoType.INDIVIDUAL)
      navigate(cropRoute)
    }
  }
}
