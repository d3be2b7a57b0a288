/*
 * Holds an image URL together with its width and height.
 */
package org.valnoria.mobile.image

data class ImageRendition(val url: String, val width: Int, val height: Int)
