package org.valnoria.ldstools.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PhotoUtil @Inject constructor() {

    /**
     * Crops away fully transparent borders. Only Color.TRANSPARENT counts as empty, so a
     * translucent or white margin is kept.
     */
    fun removeWhitespace(image: Bitmap): Bitmap {
        // For a fully transparent image every bound falls back to 0, giving a 1x1 rect at the
        // origin.
        val rect = findRectValues(image)
        val newImage = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)

        // draw "cropped" image onto the new Bitmap
        val canvas = Canvas(newImage)
        canvas.drawBitmap(image, rect, Rect(0, 0, rect.width(), rect.height()), null)

        return newImage
    }

    /**
     * Example: on a 10x10 bitmap with opaque pixels only in columns 2..5 and rows 3..7, this
     * returns Rect(2, 3, 6, 8), which is 4 wide and 5 tall.
     */
    private fun findRectValues(image: Bitmap): Rect {
        val left = firstPixelTopToBottomFromLeft(image)
        val right = firstPixelTopToBottomFromRight(image)
        val top = firstPixelLeftToRightFromTop(image)
        val bottom = firstPixelLeftToRightFromBottom(image)
        // right and bottom of a Rect are exclusive
        return Rect(left, top, right + 1, bottom + 1)
    }

    private fun firstPixelTopToBottomFromLeft(image: Bitmap): Int {
        //find the leftmost non-transparent column
        for (x in 0 until image.width) {
            for (y in 0 until image.height) {
                //if the color is not the transparent color then return the value
                if (image.getPixel(x, y) != Color.TRANSPARENT) {
                    return x
                }
            }
        }
        return 0
    }

    private fun firstPixelTopToBottomFromRight(image: Bitmap): Int {
        //find the rightmost non-transparent column
        var x = image.width - 1
        // Stops before column 0, so when only column 0 holds pixels the 0 fallback below still
        // gives the right answer.
        while (x > 0) {
            for (y in 0 until image.height) {
                //if the color is not the transparent color then return the value
                if (image.getPixel(x, y) != Color.TRANSPARENT) {
                    return x
                }
            }
            x--
        }
        return 0
    }

    private fun firstPixelLeftToRightFromTop(image: Bitmap): Int {
        //find the topmost non-transparent row
        for (y in 0 until image.height) {
            for (x in 0 until image.width) {
                //if the color is not the transparent color then return the value
                if (image.getPixel(x, y) != Color.TRANSPARENT) {
                    return y
                }
            }
        }
        return 0
    }

    private fun firstPixelLeftToRightFromBottom(image: Bitmap): Int {
        //find the bottommost non-transparent row
        var y = image.height - 1
        // Stops before row 0 for the same reason; the 0 fallback covers a row-0-only image.
        while (y > 0) {
            for (x in 0 until image.width) {
                //if the color is not the transparent color then return the value
                if (image.getPixel(x, y) != Color.TRANSPARENT) {
                    return y
                }
            }
            y--
        }
        return 0
    }
}
