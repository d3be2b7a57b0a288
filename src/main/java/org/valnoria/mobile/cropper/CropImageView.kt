/*
 * Decodes an image from a Uri, downsampling it so that its longer side is at most 2048 px, then
 * draws it scaled to fit the view. The crop frame is worked out in bitmap pixels by cropRect and
 * mapped through the drawing matrix into view coordinates. Everything outside the frame is
 * darkened, and the frame is outlined as a rectangle or an oval. Each setter changes one field and
 * calls invalidate, so the next onDraw uses the new value. saveCropImageAsync cuts the same
 * cropRect out of the current bitmap and writes it as JPEG on the IO dispatcher.
 */
package org.valnoria.mobile.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Shows an image with a crop frame centred on it and writes the framed area to a Uri.
 * The frame is the whole image unless a fixed aspect ratio is set; then it is the largest
 * area of that ratio, centred. There is no gesture handling.
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    enum class CropShape { RECTANGLE, OVAL }

    private var bitmap: Bitmap? = null
    /**
     * The ratio takes effect only when fixedAspectRatio is true and both parts are positive.
     */
    private var aspectRatioX = 1
    private var aspectRatioY = 1
    private var fixedAspectRatio = false
    private var cropShape = CropShape.RECTANGLE

    private val imageMatrix = Matrix()
    private val frameRect = RectF()
    private val framePath = Path()
    /**
     * Partly transparent black, so the image stays visible under the darkened area.
     */
    private val overlayPaint = Paint().apply { color = Color.argb(119, 0, 0, 0) }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    /** Loads the image at [uri], scaled down to at most [MAX_SIZE] px on its longer side. */
    fun setImageUri(uri: Uri) {
        val resolver = context.contentResolver
        // The first pass reads only the image size, so the downsampling factor can be chosen
        // before any pixels are decoded.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sampleSize = 1
        // sampleSize doubles until the longer side fits. For example, 5000x3000 gives 5000, then
        // 2500, then 1250, so sampleSize is 4 and the decoded bitmap is about 1250x750.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIZE) sampleSize *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        // The stream is opened a second time because the bounds pass has already consumed the
        // first one. If the stream cannot be opened, bitmap becomes null.
        bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        invalidate()
    }

    fun rotateImage(degrees: Int) {
        val source = bitmap ?: return
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        // The rotated copy replaces the bitmap, so rotations add up. A non-right angle gives a
        // larger bitmap that contains the whole turned image.
        bitmap = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        invalidate()
    }

    fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) {
        this.aspectRatioX = aspectRatioX
        this.aspectRatioY = aspectRatioY
        invalidate()
    }

    fun setFixedAspectRatio(fixedAspectRatio: Boolean) {
        this.fixedAspectRatio = fixedAspectRatio
        invalidate()
    }

    fun setCropShape(cropShape: CropShape) {
        this.cropShape = cropShape
        invalidate()
    }

    /** Writes the framed area as JPEG to [saveUri]; the result is that Uri, or null on failure. */
    fun saveCropImageAsync(saveUri: Uri): Deferred<Uri?> {
        // The bitmap and the crop rectangle are read on the calling thread before the IO work
        // starts. Setter calls made later do not change this save.
        val source = bitmap
        val crop = source?.let { cropRect(it) }
        val resolver = context.contentResolver
        return CoroutineScope(Dispatchers.IO).async {
            if (source == null || crop == null) return@async null
            try {
                val cropped = Bitmap.createBitmap(source, crop.left, crop.top, crop.width(), crop.height())
                val written = resolver.openOutputStream(saveUri)?.use {
                    cropped.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it)
                } ?: false
                if (written) saveUri else null
            } catch (e: Exception) {
                null
            }
        }
    }

    /** The crop area in bitmap pixels. */
    private fun cropRect(source: Bitmap): Rect {
        // Integer arithmetic is used throughout. A fixed 1:1 ratio on a 4000x3000 bitmap first
        // gives height 4000, which is too tall, so height becomes 3000, width 3000, left 500 and
        // top 0.
        if (!fixedAspectRatio || aspectRatioX <= 0 || aspectRatioY <= 0) return Rect(0, 0, source.width, source.height)
        var width = source.width
        // With 16:9 on 4000x3000, the height is 4000*9/16 = 2250, which fits, so the rectangle is
        // (0, 375, 4000, 2625).
        var height = width * aspectRatioY / aspectRatioX
        if (height > source.height) {
            height = source.height
            width = height * aspectRatioX / aspectRatioY
        }
        val left = (source.width - width) / 2
        val top = (source.height - height) / 2
        return Rect(left, top, left + width, top + height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = bitmap ?: return
        // CENTER scales the whole bitmap into the view, keeping its proportions and centring it.
        // The same matrix then places the frame.
        imageMatrix.setRectToRect(
            RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        canvas.drawBitmap(source, imageMatrix, null)

        frameRect.set(cropRect(source))
        // Converts the crop rectangle from bitmap pixels to view coordinates, so the frame lines
        // up with the drawn image.
        imageMatrix.mapRect(frameRect)
        framePath.reset()
        // With even-odd filling, the area inside both the view rectangle and the frame shape is
        // left empty. The overlay therefore darkens only what lies outside the frame.
        framePath.fillType = Path.FillType.EVEN_ODD
        framePath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        if (cropShape == CropShape.OVAL) {
            framePath.addOval(frameRect, Path.Direction.CW)
            canvas.drawPath(framePath, overlayPaint)
            canvas.drawOval(frameRect, framePaint)
        } else {
            framePath.addRect(frameRect, Path.Direction.CW)
            canvas.drawPath(framePath, overlayPaint)
            canvas.drawRect(frameRect, framePaint)
        }
    }

    private companion object {
        const val MAX_SIZE = 2048
        const val JPEG_QUALITY = 90
    }
}
