/*
 * Holds a server's base HttpUrl, always stored with a trailing slash so relative paths resolve
 * beneath it; null, blank or unparseable input throws.
 */
package org.valnoria.ldstools.webservice

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class ServerBaseEndpoint(url: String) {

    internal lateinit var url: HttpUrl

    init {
        setUrl(url)
    }

    fun setUrl(url: String?) {
        if (url == null || url.isBlank()) {
            throw Exception("Unable to parse URL: $url")
        }

        if (url.endsWith("/")) {
            this.url = url.toHttpUrlOrNull() ?: throw Exception("Unable to parse URL: $url")
        } else {
            this.url = "$url/".toHttpUrlOrNull() ?: throw Exception("Unable to parse URL: $url")
        }
    }

    fun url(): HttpUrl {
        return url
    }

}
