/*
 * Compound row that inflates a title/subtitle layout into itself. Each text line is hidden when
 * its text is null or empty, so a missing subtitle collapses instead of leaving blank space.
 */
package org.valnoria.ldstools.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import org.valnoria.ldstools.R

class TitleWithSubtitleClickableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val titleTextView: TextView
    private val subtitleTextView: TextView

    init {
        // attachToRoot true makes this LinearLayout the parent, which lets the findViewById calls
        // below find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.list_item_title_with_subtitle_clickable, this, true)
        titleTextView = findViewById(R.id.text1)
        subtitleTextView = findViewById(R.id.text2)
    }

    fun setTitle(title: CharSequence?) {
        titleTextView.text = title
        titleTextView.visibility = if (title.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setSubtitle(subtitle: CharSequence?) {
        subtitleTextView.text = subtitle
        subtitleTextView.visibility = if (subtitle.isNullOrEmpty()) GONE else VISIBLE
    }
}
