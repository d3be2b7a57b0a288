/*
 * Events for image cropping; the only one, Save, carries a Uri.
 */
package org.valnoria.ldstools.ux.photo.crop

import android.net.Uri

sealed class ImageCropEvent {
    data class Save(val uri: Uri) : ImageCropEvent()
}
