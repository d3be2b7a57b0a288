/*
 * Loads the EXTRA_URL string from the launching intent into a WebView.
 */
package org.valnoria.mobile.about

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.webkit.WebView

/**
 * An [android.app.Activity] that presents a web view.
 */
class AboutTvWebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_tv_web_view)

        // If the extra is absent, the activity fails with IllegalArgumentException instead of
        // loading nothing.
        val url = intent.getStringExtra("EXTRA_URL") ?: throw IllegalArgumentException("EXTRA_URL must not be null")
        findViewById<WebView>(R.id.about_web_view).loadUrl(url)
    }

    companion object {
    }
}
