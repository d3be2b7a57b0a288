/*
 * Routes an upload request to the repository method that matches the photo type, using the
 * temporary photo file kept for the given UUID.
 */
package org.valnoria.ldstools.ux.photo

import androidx.lifecycle.ViewModel
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.model.repository.photo.PhotoRepository

class PhotoUploadViewModel(private val photoRepository: PhotoRepository) : ViewModel() {

    fun uploadPhoto(type: PhotoType, uuid: String, unitNumber: Long) {
        // If there is no temporary file for this UUID, there is nothing to upload, so the call
        // returns without doing anything.
        val photoFile = photoRepository.getTempPhotoFile(uuid) ?: return
        when (type) {
            PhotoType.INDIVIDUAL -> photoRepository.uploadIndividualPhoto(uuid, unitNumber, photoFile)
            PhotoType.HOUSEHOLD -> photoRepository.uploadHouseholdPhoto(uuid, unitNumber, photoFile)
            else -> { /* do nothing */ }
        }
    }
}
