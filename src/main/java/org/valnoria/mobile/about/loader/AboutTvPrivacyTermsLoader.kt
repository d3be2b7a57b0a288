/*
 * Fetches a policy page as XML and turns its first block element into plain text for the loader
 * framework. onStartLoading hands back any cached non-blank text and starts a background load when
 * content changed or nothing is cached. loadInBackground returns null when offline, when the
 * address is blank or when reading fails. deliverResult caches each result in data, and cancel and
 * reset clear that cache.
 */
package org.valnoria.mobile.about.loader

import android.content.Context
import android.net.ConnectivityManager
import androidx.loader.content.AsyncTaskLoader
import java.io.IOException
import java.net.URL
import kotlin.text.RegexOption
import org.valnoria.mobile.network.NetworkUtil
import timber.log.Timber

class AboutTvPrivacyTermsLoader(context: Context, private val url: String?) : AsyncTaskLoader<String?>(context) {
    private var data: String? = null
    private val connectivityManager: ConnectivityManager
    private val networkUtil: NetworkUtil
    override fun onStartLoading() {
        if (data?.isNotBlank() == true) {
            deliverResult(data)
        }
        // Cached text is delivered first, but a content change still forces a fresh fetch.
        if (takeContentChanged() || data?.isNotBlank() != true) {
            forceLoad()
        }
    }

    override fun onStopLoading() {
        cancelLoad()
    }

    /**
     * Dropping the cache makes the next start fetch again.
     */
    override fun onCanceled(data: String?) {
        this.data = null
    }

    public override fun loadInBackground(): String? {
        if (!networkUtil.isConnected()) {
            return null
        }
        Timber.d("Loading $url")
        if (!url.isNullOrBlank()) {
            try {
                // The address is expected to already carry a query, since the format parameter is
                // joined with &.
                val url = URL("$url&format=xml")
                val byteStream = url.readBytes()
                // The bytes are decoded as UTF-8.
                return processXml(String(byteStream))
            } catch (e: IOException) {
                Timber.e(e, "Failed to get policy")
            }
        }
        return null
    }

    private fun processXml(xml: String): String {
        // Greedy with dot matching newlines, so the match runs from the first opening block tag to
        // the last closing one.
        val blockRegex = """<block[^>]*>.*</block>""".toRegex(RegexOption.DOT_MATCHES_ALL)
        val block: String? = blockRegex.find(xml)?.groupValues?.firstOrNull()
        if (block != null) {
            val endPRegex = """</p>""".toRegex()
            // For example, <block><p>A</p><p>B</p></block> becomes A followed by two newlines,
            // then B and two newlines, once the tags are stripped.
            val newline = endPRegex.replace(block, "\n\n")
            val tagRegex = """<[^>]+>""".toRegex()
            val stripped = tagRegex.replace(newline, "")
            val newlineRegex = """\n{3,}""".toRegex()
            return newlineRegex.replace(stripped, "\n\n")
        }
        // Without a block the result is blank, so the next start loads again.
        return ""
    }

    override fun onReset() {
        super.onReset()

        // Ensure the loader is stopped
        onStopLoading()
        data = null
    }

    override fun deliverResult(data: String?) {
        // Results arriving after reset are discarded and not cached.
        if (this.isReset) {
            return
        }
        this.data = data
        if (this.isStarted) {
            super.deliverResult(data)
        }
    }

    init {
        connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkUtil = NetworkUtil(connectivityManager)
    }
}
