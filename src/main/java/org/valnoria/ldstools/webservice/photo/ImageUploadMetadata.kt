/*
 * Parses one semicolon-separated string in the constructor: a braced width,height pair, then a
 * filename, then the enabled flag.
 */
package org.valnoria.ldstools.webservice.photo

import org.apache.commons.lang3.StringUtils

class ImageUploadMetadata {
    var filename: String? = null
    var width: Int? = 0
    var height: Int? = 0
    var enabled: Boolean? = true

    constructor(imageMetaData: String) {
        parseMetaData(imageMetaData)
    }

    //{76,97};p-9187a37e-7bfc-4285-aa59-24d152787eae.jpg;enabled
    private fun parseMetaData(imageMetaData: String?) {
        if (imageMetaData == null || imageMetaData.isEmpty()) {
            throw IllegalArgumentException("Invalid imageMetaData: [$imageMetaData]")
        }
        // Trailing empty parts are dropped, so a string ending in ';' leaves no index 2 and
        // throws.
        val sdataParts = imageMetaData.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val sSizes = sdataParts[0].replace('{', ' ').replace('}', ' ').trim { it <= ' ' }
        val sSizesData = sSizes.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // For {76,97}, the braces become spaces and are trimmed, giving width 76 and height 97.
        width = Integer.valueOf(sSizesData[0])
        height = Integer.valueOf(sSizesData[1])
        filename = sdataParts[1]
        // Any third part other than exactly "enabled" gives false.
        enabled = StringUtils.equals("enabled", sdataParts[2])
    }
}
