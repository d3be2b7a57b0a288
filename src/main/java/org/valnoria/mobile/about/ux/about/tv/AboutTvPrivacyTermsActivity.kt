/*
 * Shows privacy or terms text loaded for a URL passed in the launching intent. onCreate inflates
 * the layout and starts the loader; the callbacks build the loader from the intent extra and put
 * its result, or a fallback message, into a scrollable text view.
 */
package org.valnoria.mobile.about.ux.about.tv

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.loader.AboutTvPrivacyTermsLoader
import timber.log.Timber

class AboutTvPrivacyTermsActivity : AppCompatActivity() {

    private lateinit var textView: TextView

    private val loaderCallbacks = LoaderCallbacks()

    private inner class LoaderCallbacks : LoaderManager.LoaderCallbacks<String?> {

        override fun onCreateLoader(
            id: Int,
            args: Bundle?
        ): Loader<String?> {
            // The URL comes from the extra set by getIntent and is null if the activity was
            // started without it.
            return AboutTvPrivacyTermsLoader(applicationContext, intent.getStringExtra(EXTRA_URL))
        }

        override fun onLoadFinished(
            loader: Loader<String?>,
            data: String?
        ) {
            // Null, empty or whitespace-only data counts as a failed load: the fallback message is
            // centered horizontally, while real text is aligned top-start.
            data.isNullOrBlank().let { isDataBlank ->
                textView.text = if (isDataBlank) getString(R.string.unable_to_fetch_policy) else data
                textView.gravity = if (isDataBlank) Gravity.CENTER_HORIZONTAL else Gravity.START or Gravity.TOP
            }
        }

        override fun onLoaderReset(
            loader: Loader<String?>
        ) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("Starting Tv Privacy and Terms Activity")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.about_tv_terms_privacy_activity)
        textView = findViewById(R.id.about_text_view)
        textView.movementMethod = ScrollingMovementMethod()

        // initLoader reuses an existing loader with this ID across configuration changes rather
        // than starting a new load.
        LoaderManager.getInstance(this).initLoader(LOADER_ID, null, loaderCallbacks)
    }

    companion object {

        private const val EXTRA_URL = "EXTRA_URL"

        private const val LOADER_ID = 0

        fun getIntent(context: Context, url: String) =
            Intent(context, AboutTvPrivacyTermsActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
            }
    }
}
