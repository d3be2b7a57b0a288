/*
 * Shows the app's third-party licenses in a WebView. onCreate reads a JSON asset whose file name
 * comes from an intent extra, decodes it into license records, renders them as HTML and loads that
 * page. getIntent puts the file name under the same extra key that onCreate reads. If reading,
 * decoding or rendering throws, the error is logged and a page showing the exception is loaded
 * instead.
 */
package org.valnoria.mobile.about.ux.about

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import kotlinx.serialization.json.Json
import org.valnoria.mobile.about.R
import timber.log.Timber
import java.io.BufferedReader

class AcknowledgmentsWebViewActivity : AppCompatActivity() {

    /**
     * Lazy, so findViewById runs on first use, which must come after setContentView in onCreate.
     */
    private val webview: WebView by lazy { findViewById<WebView>(R.id.acknowledgments_webview) }
    /**
     * Keys in the asset that the DTOs don't declare are skipped instead of failing the decode.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        allowSpecialFloatingPointValues = true
        useArrayPolymorphism = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.acknowledgments_webview_activity)

        // API level N (24) and later get NewAcknowledgmentsWebViewClient; older devices get
        // AcknowledgmentsWebViewClient.
        webview.webViewClient = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            NewAcknowledgmentsWebViewClient()
        else
            AcknowledgmentsWebViewClient()

        try {
            // A missing extra throws IllegalStateException here, and the catch below turns it into
            // the error page.
            val acknowledgmentFileName = intent.getStringExtra(ACKNOWLEDGMENTS_JSON_ASSET_FILENAME)
                ?: error("Check failed.")

            // use closes the reader even if readText throws.
            val licensesJson = application.assets.open(acknowledgmentFileName).bufferedReader().use(BufferedReader::readText)

            val licenses = json.decodeFromString(LicensesDto.serializer(), licensesJson)

            val html = renderHtml(licenses.dependencies)

            webview.loadData(html, "text/html", "utf-8")
        } catch (e: Exception) {
            Timber.e(e, "Failed to render Acknowledgments html")
            webview.loadData("Failed to load licenses:\n [$e]", "text/html", "utf-8")
        }
    }

    /**
     * Appends one paragraph and a rule per dependency, and any null name, URL or license shows the
     * localized not-available text. An empty list gives a body with no entries.
     */
    private fun renderHtml(dependencies: List<LicenseDto>): String {
        val licenseLines = StringBuffer()

        val notAvailableText = getString(R.string.not_available)

        for (license in dependencies) {

            // URLs are HTML-escaped because they go inside single-quoted href attributes and link
            // text.
            val moduleUrl = license.moduleUrl?.encodeUrl()
            val moduleLicenseUrl = license.moduleLicenseUrl?.encodeUrl()

            val line = """
                <p>
                    <strong>${license.moduleName ?: notAvailableText}</strong><br/>
                    <strong>URL: </strong>${if (moduleUrl != null) """<a href='$moduleUrl'>$moduleUrl</a>""" else notAvailableText} <br/>
                    <strong>License: </strong>${license.moduleLicense ?: notAvailableText} - ${if (moduleLicenseUrl != null) """<a href='$moduleLicenseUrl'>$moduleLicenseUrl""" else notAvailableText}</a>
                </p>
                <hr/>
            """.trimIndent()

            licenseLines.append(line)
        }

        return """
                <html>
                    <style>
                        a { word-wrap: break-word;}
                        strong { word-wrap: break-word;}
                    </style>
                    <body>
                        $licenseLines
                    </body>
                </html>
        """.trimIndent()
    }

    /**
     * For example, "a&b" becomes "a&amp;b" and a single quote becomes an entity.
     */
    private fun String.encodeUrl(): String  = TextUtils.htmlEncode(this)

    companion object {
        private const val ACKNOWLEDGMENTS_JSON_ASSET_FILENAME = "ACKNOWLEDGMENTS_JSON"

        // The string passed in is an asset file name, not the JSON content itself.
        fun getIntent(context: Context, acknowledgementsJson: String) =
            Intent(
                context,
                AcknowledgmentsWebViewActivity::class.java,
            ).apply {
                putExtra(ACKNOWLEDGMENTS_JSON_ASSET_FILENAME, acknowledgementsJson)
            }
    }
}
