/*
 * Converts Android span-marked text into a Compose AnnotatedString by appending the plain text and
 * then restyling, at the same offsets, each span found over the whole range. Annotation spans with
 * key "weight" or "color" become a font weight or a theme color. HTML input is first parsed with
 * HtmlCompat and given the theme's onSurface color throughout. Its URLSpans become primary-colored
 * ranges with a URL annotation. The helpers read MaterialTheme, so every function here must be
 * called from a composition.
 */
package org.valnoria.ldstools.util.ext

import android.text.Annotation
import android.text.Spanned
import android.text.SpannedString
import android.text.style.URLSpan
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.core.text.HtmlCompat
import co.touchlab.kermit.Logger

/**
 * Convert a CharSequence carrying Annotation spans to an AnnotatedString
 */
@Composable
fun CharSequence.toAnnotatedString(): AnnotatedString {
    // Wrapping lets a plain String pass through too; it has no spans, so the result is just
    // unstyled text.
    val spanned: Spanned = SpannedString.valueOf(this)
    return buildAnnotatedString {
        // The appended text is exactly spanned.toString(), so every span offset below indexes the
        // same character in the builder.
        append(spanned.toString())

        // Asking for Any returns spans of every type; anything that is not an Annotation is only
        // logged and adds no style.
        val spans = spanned.getSpans(0, spanned.length, Any::class.java)
        for (span in spans) {
            when (span) {
                is Annotation -> {
                    val spanStart = spanned.getSpanStart(span)
                    val spanEnd = spanned.getSpanEnd(span)
                    ProcessAnnotation(span, spanStart, spanEnd)
                }

                else -> Logger.d { "Span: ${span.javaClass.name}" }
            }
        }
    }
}

/**
 * Convert an HTML formatted string to an AnnotatedString.
 * Only the plain text is kept; links (`<a href>`) are colored and carry a URL annotation,
 * any other span is just logged.
 */
@Composable
fun String.htmlToAnnotatedString(): AnnotatedString {
    // Flags 0 is the legacy parsing mode. With no image getter or tag handler, images are not
    // loaded and unknown tags are dropped.
    val spanned = HtmlCompat.fromHtml(this, 0, null, null)
    return buildAnnotatedString {
        append(spanned.toString())

        // Set standard style to the theme's onSurface color
        val baseTextStyle = SpanStyle(
            color = MaterialTheme.colorScheme.onSurface
        )
        // The base color is added before the link styles, so link ranges get the later primary
        // color on top of it.
        addStyle(baseTextStyle, 0, spanned.length)

        val spans = spanned.getSpans(0, spanned.length, Any::class.java)
        for (span in spans) {
            when (span) {
                is URLSpan -> {
                    ProcessUrlSpan(span, spanned.getSpanStart(span), spanned.getSpanEnd(span))
                }

                else -> {
                    Logger.d { "Span: ${span.javaClass.name}" }
                }
            }
        }
    }
}

/**
 * Process and apply an Annotation to the AnnotatedString.Builder
 */
@Composable
private fun AnnotatedString.Builder.ProcessAnnotation(
    annotation: Annotation,
    start: Int,
    end: Int
) {
    // For example, weight=bold gives Bold and any other weight value gives Normal. color=primary
    // gives the theme primary, and any other color value gives Unspecified, leaving the inherited
    // color. Other keys only log a warning.
    when (annotation.key) {
        "weight" -> {
            val style = SpanStyle(
                fontWeight = if (annotation.value == "bold") FontWeight.Bold else FontWeight.Normal
            )
            addStyle(style, start, end)
        }

        "color" -> {
            val style = SpanStyle(
                color = when (annotation.value) {
                    "primary" -> MaterialTheme.colorScheme.primary
                    else -> Color.Unspecified
                }
            )
            addStyle(style, start, end)
        }

        else -> Logger.w { "Annotation with ${annotation.key} and ${annotation.value} is currently not supported" }
    }
}

/**
 * Process and apply a URLSpan to the AnnotatedString.Builder
 */
@OptIn(ExperimentalTextApi::class)
@Composable
private fun AnnotatedString.Builder.ProcessUrlSpan(span: URLSpan, start: Int, end: Int) {
    val style = SpanStyle(
        color = MaterialTheme.colorScheme.primary
    )
    addStyle(style, start, end)
    // The annotation stores the href over the link range, so a click handler can read it back by
    // offset.
    addUrlAnnotation(UrlAnnotation(span.url), start, end)
}
