package org.valnoria.mobile.ui.ext

import android.os.Build
import android.text.Html
import android.widget.TextView

/**
 * Displays text that may contain HTML tags.
 *
 * @param source the HTML formatted String
 */
@Suppress("DEPRECATION")
fun <T: TextView> T.setHtml(source: String?) {
    // A null source clears the view's text rather than rendering an empty string.
    text = if (source == null) null
    else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // The flags overload exists only from API 24; legacy mode keeps the older line-break
        // handling.
        Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(source)
    }
}
