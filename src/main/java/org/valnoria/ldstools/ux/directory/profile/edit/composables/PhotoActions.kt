/*
 * Groups the four photo callbacks, each taking a PhotoType, so they can be passed around as one
 * value.
 */
package org.valnoria.ldstools.ux.directory.profile.edit.composables

import org.valnoria.ldstools.model.data.photo.PhotoType

data class PhotoActions(
    val uploadPhoto: (PhotoType) -> Unit,
    val deletePhoto: (PhotoType) -> Unit,
    val takePhoto: (PhotoType) -> Unit,
    val onPhotoClicked: (PhotoType) -> Unit,
)
