/*
 * Holds separate flags for downloading directory photos and temple photos.
 */
package org.valnoria.ldstools.model.repository.tools

data class PhotoSettings(
    val downloadDirectoryPhotos: Boolean,
    val downloadTemplePhotos: Boolean,
)
