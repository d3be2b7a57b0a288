/*
 * A chip-like view that shows text and carries a generic item. Its constructor inflates the bubble
 * layout into itself, then wires taps on the bubble and on its delete icon to callbacks that
 * receive the current item.
 */
package org.valnoria.mobile.about.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import org.valnoria.mobile.about.R

class BubbleTextView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    item: T? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, because these declarations run before init inflates the layout, when findViewById
     * would find nothing.
     */
    private val bubbleLayout by lazy { findViewById<ViewGroup>(R.id.bubbleLayout) }
    private val bubbleDeleteImageView by lazy { findViewById<ImageView>(R.id.bubbleDeleteImageView) }
    private val bubbleTextView by lazy { findViewById<TextView>(R.id.bubbleTextView) }

    val text: String
        get() = bubbleTextView.text.toString()

    fun setText(text: CharSequence) {
        bubbleTextView.text = text
    }

    var item = item

    var onClickListener: (T) -> Unit = {}

    var onDeleteListener: (T) -> Unit = {}

    fun setDeleteVisible(visible: Boolean) {
        bubbleDeleteImageView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.bubble_textview, this, true)

        bubbleLayout.setOnClickListener {
            // Reads item at click time, so a later reassignment is used; no callback runs while
            // item is null.
            this.item?.let { onClickListener.invoke(it) }
        }

        bubbleDeleteImageView.setOnClickListener {
            this.item?.let { onDeleteListener.invoke(it) }
        }
    }
}
