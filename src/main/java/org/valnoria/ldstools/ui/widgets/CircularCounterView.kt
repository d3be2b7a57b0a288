/*
 * Draws a filled circle behind a formatted count and, when selected, shows a drawable in place of
 * the count on a circle of another color. Styled attributes set the colors, the starting count and
 * an optional tinted drawable at construction. onSizeChanged sizes the circle to the padded area
 * and bounds the drawable to it, and dispatchDraw paints the circle before either the children or
 * the drawable.
 */
package org.valnoria.ldstools.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.valnoria.ldstools.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil
import java.text.DecimalFormat
import kotlin.math.min

class CircularCounterView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Groups thousands, so 1234567 shows as 1,234,567 with the default locale's separators.
         */
        private val FORMATTER = DecimalFormat("#,###,###")
    }

    private var backgroundRadius: Int= 0
    private var backgroundPaint: Paint
    private var backgroundColor: Int= 0
    private var selectedBackgroundColor: Int= 0
    private var textColor: Int= 0
    private var selectedDrawable: Drawable? = null
    private var count: Int= 0
    private var selected: Boolean = false

    init {
        inflate(context, R.layout.widget_circular_counter, this)
    }
    
    private val countTextView: TextView = findViewById(R.id.circularCounterTextView)

    /**
     * Runs after countTextView is resolved, because readAttributes reads its default text color
     * and sets a new one.
     */
    init {
        // read styled attrs
        readAttributes(context, attrs)
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Half the smaller padded side: for a 100x80 view with 10px padding on every side, this
        // gives min(80, 60) / 2 = 30.
        backgroundRadius = min(w - paddingLeft - paddingRight, h - paddingTop - paddingBottom) / 2
        selectedDrawable?.setBounds(w / 2 - backgroundRadius, h / 2 - backgroundRadius, w / 2 + backgroundRadius, h / 2 + backgroundRadius)
    }

    override fun dispatchDraw(canvas: Canvas) {
        backgroundPaint.color = if (selected) selectedBackgroundColor else backgroundColor
        // The circle is centred on the canvas, not on the padded area, while its radius comes from
        // the padded size.
        canvas.drawCircle((canvas.width / 2).toFloat(), (canvas.height / 2).toFloat(), backgroundRadius.toFloat(), backgroundPaint)
        if (selected) {
            selectedDrawable?.draw(canvas)
        } else {
            super.dispatchDraw(canvas)
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularCounterView)
            count = typedArray.getInt(1, 0)
            val defaultTextColor = countTextView.textColors
            textColor = typedArray.getColor(5, defaultTextColor.defaultColor)//always update even if it's not set
            backgroundColor = typedArray.getColor(0, Color.TRANSPARENT)
            selectedBackgroundColor = typedArray.getColor(2, Color.TRANSPARENT)
            var drawable: Drawable? = typedArray.getDrawable(3)
            if (drawable != null) {
                val colorId = typedArray.getResourceId(4, 0)
                if (colorId != 0) {
                    val color = ContextCompat.getColor(context, colorId)
                    drawable = LdsDrawableUtil.tintDrawable(drawable, color)
                }
                setCount(count)
            }
            selectedDrawable = drawable
            countTextView.setTextColor(textColor)
            typedArray.recycle()
        }
    }

    /**
     * Changes only the text view, which is drawn only while the view is not selected, because
     * dispatchDraw skips the children then.
     */
    fun setCount(count: Int) {
        countTextView.text = FORMATTER.format(count)
    }

    /**
     * Stores the flag that dispatchDraw reads, then invalidates so the circle color and content
     * switch on the next draw.
     */
    override fun setSelected(selected: Boolean) {
        this.selected = selected
        invalidate()
    }
}
