/*
 * Opens tapped links in another app through an ACTION_VIEW intent instead of inside the WebView.
 * If the view or request is null, it returns false and the WebView loads the link itself.
 */
package org.valnoria.mobile.about.ux.about

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class AcknowledgmentsWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val context = view?.context ?: return false

        val uri = request?.url ?: return false

        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        return true
    }

}
