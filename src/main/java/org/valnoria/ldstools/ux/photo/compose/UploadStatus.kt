/*
 * Three states for a photo upload: in progress, succeeded, or none.
 */
package org.valnoria.ldstools.ux.photo.compose

enum class UploadStatus {
    UPLOADING,
    SUCCESS,
    NONE,
}
