/*
 * Copies a picked photo file into the photo repository for one individual, then navigates to the
 * crop screen with the copied photo's URI.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import androidx.core.net.toUri
import java.io.File
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.ldstools.ux.photo.crop.ImageCropRoute

internal suspend fun GetRecommendActivationDetailUiStateUseCase.copyPhotoAndCrop(
    individualUuid: String,
    file: File,
    navigateToCrop: (NavRoute) -> Unit
) {
    // If the copy yields null, this returns without navigating.
    val uri = photoRepository.copyPhoto(individualUuid, file.toUri())?.toUri()?.toString() ?: return
    navigateToCrop(ImageCropRoute.createRoute(PhotoType.INDIVIDUAL, uri, uri, true))
}
