package org.valnoria.mobile.image

/**
 * ImageRenditions contains a set of image renditions that can be used to pick the most appropriate image based on
 * a width & height.
 *
 * Note: one of the most common bugs when using responsive images is that the pixelRatio isn't checked properly. It
 * must be checked on the "outside" of a device. For example, if the app requests a tile image at 50x50 on a device
 * with a 3x pixelRatio, the actual width & height should be 150x150 but allow for some wiggle (like 133x133).
 *
 * Renditions are defined as "[width]x[height],url". Each image rendition is on its own line separated by a line break,
 * which we will assume is the delimiter.
 *
 * Example:
 * 170x256,https://www.fillmurray.com/170/256
 * 256x256,https://www.fillmurray.com/256/256
 * 1040x920,https://www.fillmurray.com/1040/920
 * 2080x1840,https://www.fillmurray.com/2080/1840
 */
class ImageRenditions(val imageRenditions: String?) {

    // Based on the size of the last rendition
    val isPortrait: Boolean by lazy {
        var result = false
        val imageUrlWithoutSquarePatch =
            imageRenditions?.split(RENDITION_DIVIDER.toRegex())?.dropLastWhile { it.isEmpty() }?.lastOrNull()
        val mutableSize = imageUrlWithoutSquarePatch?.split(URL_DIVIDER.toRegex())
            ?.dropLastWhile { it.isEmpty() }?.first() ?: ""
        val widthAndHeight =
            mutableSize.split(SIZE_DIVIDER.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        if (widthAndHeight.size == 2) {
            val width = toInt(widthAndHeight[0], 0)
            val height = toInt(widthAndHeight[1], 0)
            // A square or unparseable last rendition counts as not portrait.
            if (width < height) {
                result = true
            }
        }
        result
    }

    /**
     * @param width the maximum width required
     * @param height the maximum height required
     * @return the closest url of the image given the width and height
     */
    fun getUrl(width: Int, height: Int): String? = getImageRendition(width, height)?.url

    fun getImageRendition(width: Int, height: Int): ImageRendition? {
        val imageRenditions: String = imageRenditions ?: return null

        // Int multiplication, so very large sizes overflow and wrap.
        val targetArea = width * height
        var bestArea = Integer.MIN_VALUE
        var bestUrl: String? = null
        var bestWidth = 0
        var bestHeight = 0

        val urlWidths: Array<String> =
            imageRenditions.split(RENDITION_DIVIDER.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (urlAndWidth in urlWidths) {
            val urlWidthAndHeight: Array<String> =
                urlAndWidth.split(URL_DIVIDER.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (urlWidthAndHeight.size == 2) {
                val widthHeight = getWidthHeight(urlWidthAndHeight[0])
                // A malformed size such as "abc" becomes 0x0 but the line is still considered,
                // with an area of zero.
                val currentWidth = widthHeight?.first ?: 0
                val currentHeight = widthHeight?.second ?: 0
                // Signed difference from the requested area: positive means the rendition is
                // larger, negative means smaller. For a 100x100 request, 170x256 gives 33520 and
                // 50x50 gives -7500.
                val currentArea = (currentWidth * currentHeight) - targetArea
                // The first well-formed line is always taken so later lines have something to
                // compare against.
                if (bestArea == Integer.MIN_VALUE || isBetter(currentArea, bestArea)) {
                    bestUrl = urlWidthAndHeight[1]
                    bestWidth = currentWidth
                    bestHeight = currentHeight
                    bestArea = currentArea
                }
            }
        }

        if (bestUrl == null) {
            return null
        }

        return ImageRendition(
            url = bestUrl,
            width = bestWidth,
            height = bestHeight
        )
    }

    private fun getWidthHeight(size: String): Pair<Int, Int>? {
        val widthAndHeight = size.split(SIZE_DIVIDER.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (widthAndHeight.size == 2) {
            val width = toInt(widthAndHeight[0], 0)
            val height = toInt(widthAndHeight[1], 0)
            return Pair(width, height)
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImageRenditions

        if (imageRenditions != other.imageRenditions) return false

        return true
    }

    override fun hashCode(): Int {
        return imageRenditions?.hashCode() ?: 0
    }

    /**
     * Preference order: an exact area match wins outright, then the smallest rendition that is
     * still at least as large, and only when none is larger, the largest of the smaller ones. On a
     * tie the earlier line is kept.
     */
    private fun isBetter(diff: Int, bestDiff: Int): Boolean {
        if (diff == 0 || bestDiff == 0) {
            return bestDiff != 0
        }
        if (diff == bestDiff) {
            return false
        }
        // A larger candidate beats any smaller best, or a larger best with less surplus. A smaller
        // candidate wins only if it is closer than a best that is also smaller.
        return if (diff > 0) {
            bestDiff < 0 || diff < bestDiff
        } else {
            diff > bestDiff
        }
    }

    companion object {
        private const val RENDITION_DIVIDER = "\n"
        private const val SIZE_DIVIDER = "x"
        private const val URL_DIVIDER = ","

        /**
         * Used for both sides of a size; any non-numeric part becomes the default.
         */
        fun toInt(str: String, defaultValue: Int): Int = str.toIntOrNull() ?: defaultValue
    }
}
