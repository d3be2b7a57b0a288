/*
 * Image formats, each giving the file extension used in the URL.
 */
package org.valnoria.mobile.image

open class ImageAssetFormat(val extension: String) {
    object Jpg : ImageAssetFormat("jpeg")
    object Png : ImageAssetFormat("png")
    object Webp : ImageAssetFormat("webp")
}
