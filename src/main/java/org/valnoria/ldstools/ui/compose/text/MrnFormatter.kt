/*
 * Strips every non-alphanumeric character and re-inserts dashes to produce values shaped like
 * XXX-XXXX-XXXX, truncated to 13 characters. removeDashes applies the same stripping to get back
 * the bare value.
 */
package org.valnoria.ldstools.ui.compose.text

object MrnFormatter {

    val NON_MRN_CHARACTERS = "[^a-zA-Z0-9]".toRegex()

    fun formatNullable(text: CharSequence?): String? {
        if (text == null) return null
        return format(text)
    }

    fun format(text: CharSequence): String {
        val cleanText = NON_MRN_CHARACTERS.replace(text, "")

        // Dashes go after the 3rd and 7th characters when more characters follow
        var outputIndex = 0
        return buildString {
            cleanText.forEach { char ->
                append(char)
                // For example, "12345678901" becomes "123-4567-8901" and "1234" becomes "123-4".
                // "123" gets no dash.
                val isFirst = outputIndex == 2 && cleanText.length > 3
                val isSecond = outputIndex == 6 && cleanText.length > 7
                if (isFirst || isSecond) {
                    append('-')
                }
                outputIndex += 1
            }
        }
            .take(FORMATTED_MRN_SIZE)
    }

    const val MRN_DIGIT_COUNT = 11
    const val FORMATTED_MRN_SIZE = 13

    fun removeDashes(mrn: String?): CharSequence? = mrn?.let { NON_MRN_CHARACTERS.replace(mrn, "") }
}
