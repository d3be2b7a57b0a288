/*
 * Holds whether the directory shows photos.
 */
package org.valnoria.ldstools.model.repository.tools

data class DirectorySettings(
    val showPhotos: Boolean,
)
