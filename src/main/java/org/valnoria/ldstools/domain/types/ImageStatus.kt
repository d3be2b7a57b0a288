package org.valnoria.ldstools.domain.types

/**
 * 0 = no image
 * 1 = downloaded
 * 2 = awaiting upload
 * 3 = uploaded
 */
enum class ImageStatus {
    /**
     * Declaration order gives the ordinals 0 to 3 listed in the comment above, so reordering
     * changes their meaning.
     */
    NO_IMAGE,
    DOWNLOADED,
    AWAITING_UPLOAD,
    UPLOADED
}
