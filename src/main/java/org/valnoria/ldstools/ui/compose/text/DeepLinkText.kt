/*
 * Renders text in which the first occurrence of linkText is styled and clickable. When linkText is
 * absent it falls back to a plain Text. Otherwise it builds an annotated string with a base style,
 * a link style and a "URI" annotation over the link range. The click handler looks that annotation
 * up at the tapped offset and passes link to onLinkClicked.
 */
package org.valnoria.ldstools.ui.compose.text

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
fun DeepLinkText(
    fullText: String,
    linkText: String,
    link: String,
    linkStyle: SpanStyle,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = AppTheme.typography.bodyLarge,
    paragraphStyle: ParagraphStyle? = null,
    onLinkClicked: (String) -> Unit,
) {
    // In the fallback, only textAlign is taken from paragraphStyle.
    if (!fullText.contains(linkText)) {
        Text(
            text = fullText,
            modifier,
            style = textStyle,
            textAlign = paragraphStyle?.textAlign,
        )
        return
    }

    val annotatedString = buildAnnotatedString {
        append(fullText)

        // indexOf finds the first occurrence only. For example, "Read terms and terms" with
        // linkText "terms" gives a range of 5 to 10.
        val linkStart = fullText.indexOf(linkText)
        val linkEnd = linkStart + linkText.length

        paragraphStyle?.let {
            addStyle(
                style = it,
                start = 0,
                end = fullText.length,
            )
        }
        // The base span copies the color from LocalContentColor and the size, weight and spacing
        // from textStyle. It is added before linkStyle, so linkStyle is layered over it on the
        // link range.
        addStyle(
            style = SpanStyle(
                color = LocalContentColor.current,
                fontSize = textStyle.fontSize,
                fontWeight = textStyle.fontWeight,
                letterSpacing = textStyle.letterSpacing,
            ),
            start = 0,
            end = fullText.length,
        )
        addStyle(
            style = linkStyle,
            start = linkStart,
            end = linkEnd,
        )
        // This tag must match the tag queried in the click handler below.
        addStringAnnotation(
            tag = "URI",
            annotation = link,
            start = linkStart,
            end = linkEnd,
        )
    }

    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = textStyle,
    ) { offset ->
        annotatedString.getStringAnnotations("URI", offset, offset)
            .firstOrNull()
            ?.run {
                // A tap outside the link range finds no annotation, so nothing is called.
                onLinkClicked(link)
            }
    }
}
