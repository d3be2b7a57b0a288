package org.valnoria.mobile.about.util

import android.content.ContentResolver
import android.net.Uri

/** Helper class for obtaining the mime type of a particular URI. */
class MimeTypeUtil(private val contentResolver: ContentResolver) {

    /**
     * Returns the content-type (aka mime type) of the provided URI.
     *
     * If the URI's scheme is content, then use the content resolver to grab the content type.
     * Otherwise, grab the extension from the filename and use that to check if it's a known type.
     * If we don't know by obtain the content type through this type, then we return an empty string.
     *
     * @param uri - the string representation of the URI
     * @return the content type or an empty string if unknown
     */
    fun getMimeType(uri: String): String {
        // Only the content scheme asks the resolver; getType may return null, which becomes an
        // empty string.
        if (Uri.parse(uri).scheme == ContentResolver.SCHEME_CONTENT) {
            return contentResolver.getType(Uri.parse(uri)).orEmpty()
        } else {
            val mediaUriExtension = getExtension(uri) ?: return ""
            // Media types are checked before application types; the first entry with an equal
            // extension wins.
            val mediaType = MediaType.entries.firstOrNull { it.extension == mediaUriExtension }
            if (mediaType != null) {
                return mediaType.mimeType
            }

            val applicationType = ApplicationType.entries.firstOrNull { it.extension == mediaUriExtension }
            if (applicationType != null) {
                return applicationType.mimeType
            }
        }

        return ""
    }

    fun getMimeType(uri: Uri): String {
        return getMimeType(uri.toString())
    }

    /**
     * @return True if the uri is an image, or false otherwise.
     */
    fun isUriAnImage(uri: Uri): Boolean {
        val mimeType = getMimeType(uri)
        // For non-content URIs, only extensions mapped to an "image/" type count as images.
        return mimeType.startsWith("image/")
    }

    /**
     * Small helper method to get the extension of a media object.
     * @param mediaUri the string representation of the URI for the media object
     * @return the extension of the media object (including the leading dot) or null
     */
    private fun getExtension(mediaUri: String): String? {
        // Blank or whitespace-only input has no extension.
        if (mediaUri.trim { it <= ' ' }.isEmpty()) {
            return null
        }

        // Only the last path segment is used, so dots in the host, earlier directories or the
        // query are ignored.
        val mediaUriPath = Uri.parse(mediaUri).lastPathSegment.orEmpty()
        val mediaUriExtensionIndex = mediaUriPath.lastIndexOf('.')
        if (mediaUriExtensionIndex != -1 && mediaUriExtensionIndex < mediaUriPath.length) {
            return mediaUriPath.substring(mediaUriExtensionIndex).lowercase()
        }

        return null
    }

    /**
     * Enumeration representing a list of known mime types for media content.
     */
    enum class MediaType(val extension: String, val mimeType: String) {
        SMOOTH_STREAM(".ism", "application/vnd.ms-sstr+xml"),
        DASH(".mpd", "application/dash+xml"),
        HLS(".m3u8", "application/x-mpegurl"),
        MP4(".mp4", "video/mp4"),
        FMP4(".fmp4", "video/fmp4"),
        M4A(".m4a", "video/m4a"),
        MP3(".mp3", "audio/mp3"),
        TS(".ts", "video/mp2t"),
        AAC(".aac", "audio/aac"),
        WEBM(".webm", "video/webm"),
        MKV(".mkv", "video/mkv"),
        WEBP(".webp", "image/webp"),
        PNG(".png", "image/png"),
        JPEG(".jpeg", "image/jpeg"),
        /**
         * Never matched by extension, since any extension found starts with a dot.
         */
        UNKNOWN("", "");
    }

    enum class ApplicationType(val extension: String, val mimeType: String) {
        ZIP(".zip", "application/zip"),
        UNKNOWN("", "");
    }
}
