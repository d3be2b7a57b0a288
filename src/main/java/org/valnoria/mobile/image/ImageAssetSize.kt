/*
 * Builds the size part of an image URL from a target width and height. For example, width 300 with
 * confinedWidth gives "!300,".
 */
package org.valnoria.mobile.image

fun interface ImageAssetSize {
    fun getValue(width: Int, height: Int): String

    companion object {
        val confinedWidth = ImageAssetSize { width, _ -> "!$width," }
        val confinedHeight = ImageAssetSize { _, height -> "!,$height" }
        val confinedWidthHeight = ImageAssetSize { width, height -> "!$width,$height" }
    }
}
