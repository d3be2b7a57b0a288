/*
 * Describes a photo-taking request: its photo type, unit, UUID, destination file and completion
 * callback.
 */
package org.valnoria.ldstools.ux.photo.compose

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.photo.PhotoType

data class TakePhotoEvent(
    val type: PhotoType,
    val unitNumber: Long,
    val uuid: String,
    private val file: File,
    val onPhotoTaken: () -> Unit,
) : ProfileImageEvent {
    /**
     * Wraps the private file in a content URI under the app's FileProvider authority, so it can be
     * shared instead of a raw file path.
     */
    fun getUri(context: Context): Uri = FileProvider.getUriForFile(
        /* context = */
        context,
        /* authority = */
        context.getString(R.string.file_provider),
        /* file = */
        file,
    )
}
