/*
 * Reports a thumbnail download's outcome, and on failure whether to retry.
 */
package org.valnoria.ldstools.model.repository.photo

sealed class ThumbnailDownloadStatus {
    object Success : ThumbnailDownloadStatus()
    class Fail(val retry: Boolean) : ThumbnailDownloadStatus()
}
