/*
 * Image kinds, with helpers that build a cached image filename from a type, a household id and an
 * optional content version. A second helper reads the type back from a filename's first letter.
 */
package org.valnoria.ldstools.domain.types

import org.apache.commons.lang3.StringUtils

enum class ImageType(val imageTypeName: String) {
    UNKNOWN("unknown"),
    INDIVIDUAL("individual"),
    THUMBNAIL("thumbnail"),
    HOUSEHOLD("household"),
    MISSIONARY("missionary"),
    ;

    companion object {

        @JvmStatic
        @JvmOverloads
        fun getImageFilename(type: ImageType, householdId: Long, contentVersion: Long = 0): String {
            var filename = when (type) {
                THUMBNAIL -> "t-$householdId"
                INDIVIDUAL -> "i-$householdId"
                MISSIONARY -> "m-$householdId"
                else -> "h-$householdId"
            }

            if (contentVersion != 0L) {
                filename += ".$contentVersion"
            }

            return filename
        }

        @JvmStatic
        fun getImageType(filename: String): ImageType {
            // Only a leading "h" or "t" is told apart, so "i-" and "m-" names both come back as
            // INDIVIDUAL; an empty name gives UNKNOWN.
            return if (StringUtils.isNotEmpty(filename)) {
                when {
                    filename.startsWith("h") -> HOUSEHOLD
                    filename.startsWith("t") -> THUMBNAIL
                    else -> INDIVIDUAL
                }
            } else {
                UNKNOWN
            }

        }

    }
}
