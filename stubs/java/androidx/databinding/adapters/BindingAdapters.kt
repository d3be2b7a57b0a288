// Stand-in for androidx.databinding:databinding-adapters (TextViewBindingAdapter,
// CompoundButtonBindingAdapter, ImageViewBindingAdapter, Converters), which the Maven registry does
// not serve; the committed *BindingImpl classes call these.
package androidx.databinding.adapters

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.InverseBindingListener
import java.util.WeakHashMap

object TextViewBindingAdapter {
    private val watchers = WeakHashMap<TextView, TextWatcher>()

    /** Leaves the text (and so the cursor) alone when it already reads the same. */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        val old = view.text
        if (text === old || (text == null && old.isEmpty())) return
        // A Spanned text with the same characters as the old one is skipped here even when its
        // spans differ, unlike the data binding library, which skips a Spanned text only when it
        // equals the old one.
        if (text != null && text.toString() == old.toString()) return
        view.text = text
    }

    @JvmStatic
    fun getTextString(view: TextView): String = view.text.toString()

    /** Replaces the watcher this adapter set on [view] before, if any. */
    @JvmStatic
    fun setTextWatcher(
        view: TextView, before: BeforeTextChanged?, on: OnTextChanged?, after: AfterTextChanged?,
        textAttrChanged: InverseBindingListener?,
    ) {
        val watcher = if (before == null && on == null && after == null && textAttrChanged == null) null else object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, afterCount: Int) {
                before?.beforeTextChanged(s, start, count, afterCount)
            }

            override fun onTextChanged(s: CharSequence, start: Int, beforeCount: Int, count: Int) {
                on?.onTextChanged(s, start, beforeCount, count)
                textAttrChanged?.onChange()
            }

            override fun afterTextChanged(s: Editable) {
                after?.afterTextChanged(s)
            }
        }
        val old = if (watcher == null) watchers.remove(view) else watchers.put(view, watcher)
        old?.let { view.removeTextChangedListener(it) }
        watcher?.let { view.addTextChangedListener(it) }
    }

    fun interface BeforeTextChanged {
        fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int)
    }

    fun interface OnTextChanged {
        fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
    }

    fun interface AfterTextChanged {
        fun afterTextChanged(s: Editable)
    }
}

object CompoundButtonBindingAdapter {
    @JvmStatic
    fun setChecked(view: CompoundButton, checked: Boolean) {
        if (view.isChecked != checked) view.isChecked = checked
    }
}

object ImageViewBindingAdapter {
    @JvmStatic
    fun setImageDrawable(view: ImageView, drawable: Drawable?) = view.setImageDrawable(drawable)
}

object Converters {
    @JvmStatic
    fun convertColorToDrawable(color: Int): ColorDrawable = ColorDrawable(color)
}
