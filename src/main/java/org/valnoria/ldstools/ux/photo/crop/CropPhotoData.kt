/*
 * Bundles a photo type with its image URI so both can travel as one Parcelable value.
 */
package org.valnoria.ldstools.ux.photo.crop

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.valnoria.ldstools.model.data.photo.PhotoType

@Parcelize
data class CropPhotoData(
    val type: PhotoType,
    val uri: Uri,
) : Parcelable
