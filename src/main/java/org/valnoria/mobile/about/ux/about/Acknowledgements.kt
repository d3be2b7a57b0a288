/*
 * Displays acknowledgement HTML from a StateFlow inside an Android WebView hosted in Compose,
 * optionally inside a titled scaffold. The public composable installs a back handler and chooses
 * the layout. The private composable collects the flow and reloads the WebView whenever the
 * collected HTML changes.
 */
package org.valnoria.mobile.about.ux.about

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.ui.compose.AboutScaffold
import org.valnoria.mobile.about.ui.theme.LibraryTheme

private val HTML = """
    <!DOCTYPE html>
    <html>
    <body>
    <h2>Fruits List</h2>
    <ul>
    <li>Apple</li>
    <li>Mango</li>
    <li>Banana</li>
    </ul>
    <h2>Language</h2>
    <ol>
    <li>Hindi</li>
    <li>English</li>
    <li>Bengali</li>
    <li>Spanish</li>
    </ol>
    </body>
    </html>
""".trimIndent()

@Composable
fun Acknowledgements(
    acknowledgementHtmlFlow: StateFlow<String>,
    useScaffold: Boolean = true,
    onBack: () -> Unit,
) {
    // While this composable is in composition, system back presses go to onBack, the same callback
    // passed to the scaffold.
    BackHandler(onBack = onBack)

    // Without the scaffold there is no title or content padding, so the caller's layout frames the
    // WebView.
    if (!useScaffold) {
        AcknowledgementWebview(acknowledgementHtmlFlow)
    } else {
        AboutScaffold(
            stringResource(R.string.about_acknowledgements),
            onBack,
        ) {
            // Applies the padding the scaffold hands its content, keeping the WebView clear of the
            // scaffold's bars.
            AcknowledgementWebview(acknowledgementHtmlFlow, Modifier.padding(it))
        }
    }
}

@Composable
private fun AcknowledgementWebview(acknowledgementHtmlFlow: StateFlow<String>, modifier: Modifier = Modifier) {
    // The flow's current value is the initial state, so the first frame already has HTML, and each
    // new emission triggers recomposition.
    val acknowledgementHtml by acknowledgementHtmlFlow.collectAsState()

    // Remembered, so recompositions reuse one client instance rather than creating a new one.
    val webviewClient = remember { getWebviewClient() }

    // The factory builds the WebView once. The update block runs after that and again whenever
    // acknowledgementHtml changes, because it reads that state.
    AndroidView(
        modifier = modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                // MATCH_PARENT fills the bounds that fillMaxSize gives the AndroidView.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                webViewClient = webviewClient
            }
        },
        update = { webview ->
            acknowledgementHtml?.let { webview.loadData(it, "text/html", "utf-8") }
        },
    )
}

private fun getWebviewClient(): WebViewClient {
    return NewAcknowledgmentsWebViewClient()
}

@Preview(device = "spec:parent=pixel_5,orientation=landscape")
@Composable
private fun DefaultPreview() {
    LibraryTheme {
    }
}
