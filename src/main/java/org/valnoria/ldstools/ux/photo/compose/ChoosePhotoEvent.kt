/*
 * Asks for a photo to be chosen, delivering the picked Uri to onPhotoChosen.
 */
package org.valnoria.ldstools.ux.photo.compose

import android.net.Uri
import org.valnoria.ldstools.model.data.photo.PhotoType

/**
 * mimeTypes defaults to every image type.
 */
internal data class ChoosePhotoEvent(
    val type: PhotoType,
    val unitNumber: Long,
    val uuid: String,
    val mimeTypes: List<String> = listOf("image/*"),
    val onPhotoChosen: (photoUri: Uri) -> Unit,
) : ProfileImageEvent
