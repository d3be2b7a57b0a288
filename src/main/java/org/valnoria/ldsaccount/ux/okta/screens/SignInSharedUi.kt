/*
 * Builds the shared header and footer for the sign-in screens: a top block with an optional
 * progress bar and a remotely loaded wordmark, and a bottom block with cancel and next buttons
 * above clickable legal text. One inProgress flag drives both the header's progress bar and the
 * disabling of the buttons, so callers should pass the same state to both. The legal text is read
 * from a StateFlow, and nothing is drawn while it holds null. The wordmark loads through a Coil
 * loader built once and kept for the composable's lifetime, with bundled drawables chosen by theme
 * as the error image.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import java.time.Duration
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient
import org.valnoria.ldsaccount.R
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageAsset
import org.valnoria.mobile.image.ImageAssetInterceptor
import org.valnoria.mobile.image.ImageAssetSize

@Composable
fun SignInTopHeader(inProgress: Boolean) {
    Column(Modifier.fillMaxWidth()) {
        Spacer(Modifier.height(16.dp))

        // The bar is added inside the Column, so showing it pushes the wordmark down by the bar's
        // height.
        if (inProgress) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }

        Spacer(Modifier.height(32.dp))

        val context = LocalContext.current
        // With no keys, the loader and its OkHttp client are built on first composition and reused
        // on every recomposition, instead of a new client being built each time.
        val imageLoader = remember {
            // The 2500 ms connect and read timeouts limit how long the header waits before a
            // failed load shows the error painter.
            val okHttpClient = OkHttpClient()
                .newBuilder()
                .connectTimeout(Duration.ofMillis(2500))
                .readTimeout(Duration.ofMillis(2500))
                .build()

            // With respectCacheHeaders(false), Coil keeps loaded images in its cache whatever
            // cache headers the server sends.
            ImageLoader.Builder(context)
                .okHttpClient(okHttpClient)
                .respectCacheHeaders(false)
                .components {
                    add(ImageAssetInterceptor())
                }
                .build()
        }

        // A width of 150dp with aspect ratio 2 gives a fixed 150x75dp slot, so the layout does not
        // shift while the image loads. The dark-theme check picks both the remote asset id and the
        // bundled drawable.
        AsyncImage(
            model = ImageAsset(
                imageAssetId = ImageAssetId(
                    stringResource(
                        if (isSystemInDarkTheme())
                            org.valnoria.mobile.R.string.church_wordmark_dark_image_asset_id
                        else
                            org.valnoria.mobile.R.string.church_workmark_image_asset_id
                    )
                ),
                size = ImageAssetSize.confinedWidthHeight
            ),
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = Modifier
                .width(150.dp)
                .aspectRatio(2f)
                .align(Alignment.CenterHorizontally),
            error = painterResource(
                if (isSystemInDarkTheme())
                    org.valnoria.mobile.R.drawable.church_wordmark_dark
                else
                    org.valnoria.mobile.R.drawable.church_wordmark
            ),
            fallback = painterResource(
                if (isSystemInDarkTheme())
                    org.valnoria.mobile.R.drawable.church_wordmark_dark
                else
                    org.valnoria.mobile.R.drawable.church_wordmark
            ),
        )

        Spacer(Modifier.height(32.dp))
    }
}

/**
 * Lays out a cancel button at the start edge and an optional next button at the end edge, with the
 * legal text centred below them.
 */
@Composable
fun SigninBottomButtons(
    legalTextFlow: StateFlow<AnnotatedString?>,
    onLegalClick: () -> Unit,
    onNextClick: (() -> Unit)?,
    onCancelClick: () -> Unit,
    inProgress: Boolean = false,
    modifier: Modifier = Modifier,
    nextText: String? = null,
    cancelText: String? = null,
) {
    Column(modifier.fillMaxWidth()) {
        // Cancel, Next Buttons
        Box(Modifier.fillMaxWidth()) {
            // Cancel is always shown, but like Next it is disabled while inProgress is true.
            TextButton(
                onClick = { onCancelClick() },
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .testTag("CancelButton"),
                enabled = !inProgress,
            ) {
                // A null cancelText falls back to the platform's own cancel string.
                Text(text = cancelText ?: stringResource(android.R.string.cancel))
            }

            // A null onNextClick removes the Next button entirely, leaving only Cancel.
            if (onNextClick != null) {
                Button(
                    onClick = { onNextClick() },
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .testTag("NextButton"),
                    enabled = !inProgress,
                ) {
                    Text(text = nextText ?: stringResource(id = R.string.next))
                }
            }
        }

        Spacer(Modifier.height(16.dp))

        // Legal text
        LegalText(
            legalTextFlow,
            onLegalClick,
            Modifier.align(Alignment.CenterHorizontally)
        )

        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Shows the latest non-null value of the flow as centred small text, and calls onClick when the
 * text is tapped.
 */
@Composable
fun LegalText(
    legalTextFlow: StateFlow<AnnotatedString?>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // collectAsState recomposes this Text on each emission. A null value draws nothing, but the
    // caller's spacers above and below remain.
    legalTextFlow.collectAsState().value?.let {
        Text(
            text = it,
            modifier = modifier.clickable { onClick() },
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
