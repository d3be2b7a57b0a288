/*
 * Extension that passes an image Uri, a context and a completion callback to the cropper's
 * suspending crop call, in the order that call takes them.
 */
package org.valnoria.mobile.cropper

import android.content.Context
import android.net.Uri
import org.valnoria.ldstools.ux.photo.crop.ImageCropViewModelLambda0
import org.valnoria.mobile.cropper.imagecropper.ImageCropper

suspend fun ImageCropper.cropImageWith(
    imageUri: Uri,
    onComplete: ImageCropViewModelLambda0,
    context: Context
) {
    crop(imageUri, context, onComplete)
}
