/*
 * Shows a text in which the first occurrence of linkText is clickable, and falls back to a plain
 * Text when linkText does not occur. The annotated string gets a base span style over the whole
 * text, then the caller's link style and a "URI" annotation over the link range. A remembered
 * click handler looks for that annotation at the tapped offset and, if it finds one, calls
 * onLinkClicked with link.
 */
package org.valnoria.ldstools.ui.compose3.text

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString

@Composable
fun DeepLinkText(
    fullText: String,
    linkText: String,
    link: String,
    linkStyle: SpanStyle,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    paragraphStyle: ParagraphStyle? = null,
    onLinkClicked: (String) -> Unit
) {
    // In this fallback, paragraphStyle contributes only its textAlign.
    if (!fullText.contains(linkText)) {
        Text(
            text = fullText,
            modifier = modifier,
            style = textStyle,
            textAlign = paragraphStyle?.textAlign,
        )
        return
    }
    val annotatedString = buildAnnotatedString {
        append(fullText)

        // Only the first occurrence is linked: for "terms or terms" with linkText "terms", the
        // range is 0 to 5.
        val linkStartIndex = fullText.indexOf(linkText)
        val linkEndIndex = linkStartIndex + linkText.length

        if (paragraphStyle != null) {
            addStyle(
                style = paragraphStyle,
                start = 0,
                end = fullText.length
            )
        }

        addStyle(
            style = SpanStyle(
                color = LocalContentColor.current,
                fontSize = textStyle.fontSize,
                fontWeight = textStyle.fontWeight,
                letterSpacing = textStyle.letterSpacing
            ),
            start = 0,
            end = fullText.length
        )

        // This style is added after the base style, so it is applied over it inside the link
        // range.
        addStyle(
            style = linkStyle,
            start = linkStartIndex,
            end = linkEndIndex
        )

        addStringAnnotation(
            tag = "URI",
            annotation = link,
            start = linkStartIndex,
            end = linkEndIndex
        )
    }

    // The handler does not read the annotation's value; any hit passes link itself.
    val onTextClick = remember<(Int) -> Unit>(annotatedString, onLinkClicked, link) {
        { offset: Int ->
            annotatedString.getStringAnnotations(
                tag = "URI",
                start = offset,
                end = offset
            )
                .firstOrNull()
                ?.let { annotation ->
                    onLinkClicked(link)
                }
        }
    }

    ClickableText(
        modifier = modifier,
        text = annotatedString,
        style = textStyle,
        onClick = onTextClick
    )
}
