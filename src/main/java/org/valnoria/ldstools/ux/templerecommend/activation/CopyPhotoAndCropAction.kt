/*
 * Copies the picked image into a temporary file for the given uuid, then navigates to the
 * individual photo crop route, passing that file's URI as both of its first two route arguments.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.ux.photo.crop.ImageCropRoute

internal class CopyPhotoAndCropAction(
    val useCase: GetRecommendActivationDetailUiStateUseCase,
    val uuid: String,
    val uri: Uri,
    val navigate: (Route) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When the copy returns null, the method returns here and no navigation happens.
        val tempPhotoFile = useCase.photoRepository.copyPhoto(uuid, uri) ?: return

        val photoType = PhotoType.INDIVIDUAL
        navigate(
            ImageCropRoute.createRoute(
                photoType,
                Uri.fromFile(tempPhotoFile).toString(),
                Uri.fromFile(tempPhotoFile).toString(),
                true
            )
        )
    }
}
