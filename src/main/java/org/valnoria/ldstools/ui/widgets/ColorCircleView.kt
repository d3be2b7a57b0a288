/*
 * Draws a filled circle with a stroked border whose fill and border colors can be changed at run
 * time through color and border. Each setter updates its paint and invalidates. onDraw paints the
 * fill and then the border, both on the same circle sized from the measured width.
 */
package org.valnoria.ldstools.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import org.valnoria.ldstools.R

class ColorCircleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val strokePaint: Paint = Paint()
    private val fillPaint: Paint = Paint()

    /**
     * Also subtracted from the radius in onDraw, so a wider border makes the circle smaller.
     */
    private val borderWidth = context.resources.getDimensionPixelSize(R.dimen.color_circle_view_border)

    init {
        strokePaint.style = Paint.Style.STROKE
        strokePaint.isAntiAlias = true
        strokePaint.color = Color.BLACK
        strokePaint.strokeWidth = borderWidth.toFloat()

        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true
        fillPaint.color = Color.DKGRAY
    }

    var color: Int = Color.DKGRAY
        set(color) {
            field = color
            fillPaint.color = color
            invalidate()
        }

    var border: Int = Color.BLACK
        set(border) {
            field = border
            strokePaint.color = border
            invalidate()
        }

    /**
     * Runs after color and border are initialized, so the paints pick up those properties'
     * defaults.
     */
    init {
        strokePaint.style = Paint.Style.STROKE
        strokePaint.isAntiAlias = true
        strokePaint.color = border
        strokePaint.strokeWidth = borderWidth.toFloat()

        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true
        fillPaint.color = color
    }

    override fun onDraw(canvas: Canvas) {        // Draw circle with given attributes
        // The radius uses only the measured width: a 48px-wide view with a 2px border gets a
        // radius of 24 - 2 = 22.
        canvas.drawCircle(measuredWidth / 2.toFloat(), measuredHeight / 2.toFloat(), measuredWidth / 2.toFloat() - borderWidth, fillPaint)
        canvas.drawCircle(measuredWidth / 2.toFloat(), measuredHeight / 2.toFloat(), measuredWidth / 2.toFloat() - borderWidth, strokePaint)
        super.onDraw(canvas)
    }
}
