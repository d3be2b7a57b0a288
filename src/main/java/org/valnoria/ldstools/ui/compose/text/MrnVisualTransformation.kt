/*
 * Displays the field's raw text formatted by MrnFormatter while the stored value stays undashed.
 * The offset mapping shifts cursor positions across the two inserted dashes.
 */
package org.valnoria.ldstools.ui.compose.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class MrnVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {

        val transformedText = MrnFormatter.format(text)

        return TransformedText(text = AnnotatedString(transformedText), offsetMapping = object : OffsetMapping {
            // For example, original offset 5 maps to 6 and 9 maps to 11. Anything beyond 10 clamps
            // to 13. transformedToOriginal inverts this, so 6 maps to 5 and 11 maps to 9.
            override fun originalToTransformed(offset: Int) =
                if (offset <= 3) offset
                else if (offset <= 7) offset + 1
                else if (offset <= 10) offset + 2
                else MrnFormatter.FORMATTED_MRN_SIZE

            override fun transformedToOriginal(offset: Int) =
                if (offset <= 4) offset
                else if (offset <= 8) offset - 1
                else if (offset <= 13) offset - 2
                else MrnFormatter.MRN_DIGIT_COUNT
        })
    }
}
