/*
 * Describes an image on the image service and builds its URL from the asset id, crop region, size
 * rule and format.
 */
package org.valnoria.mobile.image

import org.valnoria.mobile.data.ImageAssetId

data class ImageAsset(
    val imageAssetId: ImageAssetId?,
    val region: ImageAssetRegion = ImageAssetRegion.Full,
    val size: ImageAssetSize = ImageAssetSize.confinedWidth,
    val format: ImageAssetFormat = ImageAssetFormat.Webp,
) {
    companion object {
        const val DEFAULT_IMG_SERVICE_URL = "https://img.example/imgs"
    }

    /**
     * With baseUrl returning "b", id "abc", width 300 and the defaults, this builds
     * "b/abc/full/!300,/0/default.webp".
     */
    fun toUrl(width: Int = 1, height: Int = 1, baseUrl: () -> String = { DEFAULT_IMG_SERVICE_URL }): String {
        val assetId = imageAssetId?.value
        // A missing or blank id yields an empty string instead of a URL.
        return if (assetId.isNullOrBlank()) {
            ""
        } else {
            "${baseUrl()}/${assetId}/${region.value}/${size.getValue(width, height)}/0/default.${format.extension}"
        }
    }
}
