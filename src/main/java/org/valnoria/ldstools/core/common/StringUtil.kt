/*
 * Builds styled text for names and colored labels, both as Android Spannables for views and as
 * Compose AnnotatedStrings. Splits formatted names into first and last parts. Bolding covers the
 * text up to and including the first comma, and names are split on ", " or on the first space.
 */
package org.valnoria.ldstools.core.common

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

object StringUtil {

    /**
     * Blank text gives an empty result and a null color returns the text unstyled. Otherwise the
     * color spans the whole string.
     */
    fun colorText(text: String, color: Int?): CharSequence {
        if (text.isBlank()) {
            return ""
        } else if (color == null) {
            return text
        } else {
            val spannable = SpannableString(text)
            spannable.setSpan(ForegroundColorSpan(color), 0, text.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            return spannable
        }
    }

    /**
     * For "Smith, John" the comma is at 5, so characters 0 to 6, "Smith,", become bold. A comma at
     * index 0, or no comma, leaves the text plain.
     */
    fun getHighlightedLastName(text: CharSequence?): CharSequence {
        if (text.isNullOrBlank()) {
            return ""
        }

        val spannable = SpannableString(text)
        val commaIndex = text.indexOf(",")
        if (commaIndex > 0) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, commaIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannable
    }

    // Highlights up to the first comma
    fun getHighlightedLastNameCompose(text: String?): AnnotatedString {
        val aStringBuilder = AnnotatedString.Builder()
        if (text.isNullOrBlank()) {
            return aStringBuilder.toAnnotatedString()
        }

        aStringBuilder.append(text)
        val commaIndex = text.indexOf(",")
        if (commaIndex > 0) {
            aStringBuilder.addStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold,
                ),
                start = 0,
                end = commaIndex + 1
            )
        }

        return aStringBuilder.toAnnotatedString()
    }

    // Highlights up to the first comma or highlights the entire word if no comma
    fun getHighlightedLastNameAlwaysCompose(text: String?): AnnotatedString {
        val aStringBuilder = AnnotatedString.Builder()
        if (text.isNullOrBlank()) {
            return aStringBuilder.toAnnotatedString()
        }

        aStringBuilder.append(text)
        val commaIndex = text.indexOf(",")
        if (commaIndex > 0) {
            aStringBuilder.addStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold,
                ),
                start = 0,
                end = commaIndex + 1
            )
        } else {
            aStringBuilder.addStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold,
                ),
                start = 0,
                end = text.length
            )
        }

        return aStringBuilder.toAnnotatedString()
    }

    // returns a pair of first name, last name
    fun buildPreferredNamePair(preferredName: String): Pair<String, String> {
        val (first, last) = createPair(preferredName, ", ")
        return last to first
    }

    fun getFirstName(preferredName: String): String {
        return buildPreferredNamePair(preferredName).first
    }

    /**
     * Splits at the first space: "Mary Ann Lee" gives ("Mary", "Ann Lee").
     */
    fun buildNamePair(fullName: String): Pair<String, String> {
        return createPair(fullName, " ")
    }

    /**
     * The delimiter must occur after index 0. Otherwise the input is returned untrimmed with an
     * empty second part.
     */
    private fun createPair(string: String, delimiter: String): Pair<String, String> {
        val commaIndex = string.indexOf(delimiter)
        return if (commaIndex > 0) {
            string.substring(0, commaIndex).trim() to
                    string.substring(commaIndex + delimiter.length).trim()
        } else {
            string to ""
        }
    }

}
