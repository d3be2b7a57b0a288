package org.valnoria.mobile.about.ux.about

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Opens links clicked in the acknowledgments page with an external app instead of the WebView.
 */
class NewAcknowledgmentsWebViewClient : WebViewClient() {

    /**
     * Every link with a URL leaves the WebView. Returning true stops the WebView from loading it
     * itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        request?.url?.toString()?.let { link ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // Throws if no installed app handles the link.
            view.context.startActivity(intent)
            return true
        }
        // Only reached when the request or its URL is null.
        return super.shouldOverrideUrlLoading(view, request)
    }
}
