/*
 * Supplies one sample WelcomeUiState for Compose previews, built from fixed flows and empty
 * callbacks so the welcome screen can render without a view model. The only filled-in text is an
 * agreement sentence whose two linked phrases are underlined with push/pop style spans.
 */
package org.valnoria.ldstools.ux.auth

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow

class WelcomeUiStatePreviewParameterProvider : PreviewParameterProvider<WelcomeUiState> {
    override val values: Sequence<WelcomeUiState>
        get() = sequence {
            yield(
                WelcomeUiState(
                    MutableStateFlow(true),
                    MutableStateFlow(null),
                    MutableStateFlow(
                        AnnotatedString.Builder().apply {
                            append("By signing in, I agree to the ")
                            // pushStyle applies to everything appended until the matching pop, so
                            // only the next phrase gets the underline.
                            pushStyle(
                                SpanStyle(
                                    textDecoration = TextDecoration.Underline,
                                ),
                            )
                            append("Terms of Use (Updated 2021-04-13)")
                            // Without this pop, the plain text that follows would stay underlined
                            // as well.
                            pop()
                            append(" and have read the ")
                            pushStyle(
                                SpanStyle(
                                    textDecoration = TextDecoration.Underline,
                                ),
                            )
                            append("Privacy Notice (Updated 2021-04-06)")
                            pop()
                        }.toAnnotatedString(),
                    ),
                    MutableStateFlow(null),
                    MutableStateFlow(null),
                    { },
                    { },
                    { },
                    { },
                    { },
                )
            )
        }
}
