package org.valnoria.mobile.image

/**
 * Each subclass supplies the region path segment placed right after the asset id in the URL.
 */
abstract class ImageAssetRegion(val value: String) {
    object Full : ImageAssetRegion("full")
    object Square : ImageAssetRegion("square")

    /**
     * An absolute rectangular cropping region in which x and y represents the coordinate of the upper left corner and
     * w and h are the width and height in full image pixels.
     */
    data class Rect(val x: Int, val y: Int, val w: Int, val h: Int) : ImageAssetRegion("$x,$y,$w,$h")

    /**
     * A percentage based rectangular cropping region in which x and y represents the coordinate of the upper left
     * corner and w and h are the width and height as percentages of the full image's dimensions.
     *
     * @example "pct:10.5,20,30,40"
     */
    data class PercentRect(val x: Float, val y: Float, val w: Float, val h: Float) : ImageAssetRegion("pct:$x,$y,$w,$h")
}
