/*
 * Builds styled CharSequences for display and splits name strings. The instance methods color a
 * whole string or bold a leading "Last," segment. The companion holds static helpers for Java
 * callers: deprecated wrappers over Kotlin standard calls, and name parsers that all go through
 * createPair. Names are expected in "Last, First" form: buildPreferredNamePair swaps the two
 * halves, getNormalizedName joins them as "First Last" and getFirstName takes the first half.
 */
package org.valnoria.ldstools.util

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import javax.inject.Inject
import javax.inject.Singleton

import org.valnoria.ldstools.core.common.ext.stripAccents

@Singleton
class StringUtil @Inject constructor() {

    /**
     * Blank text returns an empty string even when a color is given, and a null color returns the
     * text unstyled.
     */
    fun colorText(text: String, color: Int?): CharSequence {
        if (text.isBlank())
            return ""
        if (color == null)
            return text
        val spannableString = SpannableString(text)
        // SPAN_EXCLUSIVE_INCLUSIVE means text later inserted at the end of the span is colored
        // too.
        spannableString.setSpan(ForegroundColorSpan(color), 0, text.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return spannableString
    }

    /**
     * Works the same as the companion's getHighlightedLastName, but is called on an instance.
     */
    fun getHighlightedLastName2(text: CharSequence?): CharSequence {
        if (text == null || text.isBlank())
            return ""
        val result = SpannableString(text)
        val endOfLastName = text.indexOf(",")
        if (endOfLastName > 0) {
            // The end bound includes the comma, so "Smith, John" (comma at 5) bolds "Smith,". A
            // missing comma (-1) or a leading comma (0) leaves the text unstyled.
            result.setSpan(StyleSpan(Typeface.BOLD), 0, endOfLastName + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return result
    }

    companion object {
        @Deprecated("Convert to Kotlin", replaceWith = ReplaceWith("string.isNullOrEmpty()"))
        @JvmStatic
        fun isEmpty(string: String?): Boolean = string == null || string.isEmpty()

        @Deprecated("Convert to Kotlin", replaceWith = ReplaceWith("!string.isNullOrEmpty()"))
        @JvmStatic
        fun isNotEmpty(string: String?): Boolean = string != null && string.isNotEmpty()

        @Deprecated("Convert to Kotlin", replaceWith = ReplaceWith("string.isNullOrBlank()"))
        @JvmStatic
        fun isBlank(string: String?): Boolean = string == null || string.isBlank()

        @Deprecated("Convert to Kotlin", replaceWith = ReplaceWith("!string.isNullOrBlank()"))
        @JvmStatic
        fun isNotBlank(string: String?): Boolean = string != null && string.isNotBlank()

        @Deprecated("Convert to Kotlin", replaceWith = ReplaceWith("first == second"))
        @JvmStatic
        fun equals(first: CharSequence?, second: CharSequence?): Boolean = first == second

        @Deprecated("Convert to Kotlin", replaceWith = ReplaceWith("string?.stripAccents()", "org.valnoria.ldstools.util.ext.stripAccents"))
        @JvmStatic
        fun stripAccents(string: String?): String? = string?.stripAccents()

        @Deprecated("Convert to Kotlin", replaceWith = ReplaceWith("string?.trim()"))
        @JvmStatic
        fun trim(string: String?): String? = string?.trim()

        @JvmStatic
        fun getHighlightedLastName(text: CharSequence?): CharSequence {
            if (text == null || text.isBlank())
                return ""
            val result = SpannableString(text)
            val endOfLastName = text.indexOf(",")
            // Index 0 is excluded, so a string that starts with a comma gets no bold span.
            if (endOfLastName > 0) {
                result.setSpan(StyleSpan(Typeface.BOLD), 0, endOfLastName + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return result
        }

        @JvmStatic
        fun getNormalizedName(lastNameCommaFirstName: String): String {
            // "Smith, John" becomes ("John", "Smith") and then "John Smith". "Smith" alone becomes
            // ("", "Smith") and trims to "Smith".
            val (firstName, lastName) = StringUtil.buildPreferredNamePair(lastNameCommaFirstName)
            return "$firstName $lastName".trim()
        }

        @JvmStatic
        fun buildPreferredNamePair(preferredName: String): Pair<String, String> {
            // createPair returns (before, after) the delimiter, which here is (last, first); the
            // pair is swapped so that first name comes first.
            val (lastName, firstName) = createPair(preferredName, ", ")
            return Pair(firstName, lastName)
        }

        @JvmStatic
        fun getFirstName(preferredName: String): String = buildPreferredNamePair(preferredName).first

        /**
         * Splits at the first space only, so "John Paul Smith" gives ("John", "Paul Smith").
         */
        @JvmStatic
        fun buildNamePair(fullName: String): Pair<String, String> = createPair(fullName, " ")

        @JvmStatic
        private fun createPair(string: String, delimiter: String): Pair<String, String> {
            val delimiterIndex = string.indexOf(delimiter)
            // Requiring an index above 0 means a delimiter at the very start counts as no
            // delimiter.
            return if (delimiterIndex > 0) {
                // Both halves are trimmed, so extra spaces around the delimiter are dropped.
                val start = string.substring(0, delimiterIndex).trim()
                val end = string.substring(delimiterIndex + delimiter.length).trim()
                Pair(start, end)
            } else {
                // The fallback returns the input untrimmed with an empty second half.
                Pair(string, "")
            }
        }
    }
}
