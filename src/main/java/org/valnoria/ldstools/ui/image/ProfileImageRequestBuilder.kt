/*
 * Builds an image-loading request for a profile picture by choosing a source and adding proxy
 * headers. build gets its data from getData, which prefers an existing local file, then the URL
 * when both networking flags allow it, then the thumbnail. It then adds at most one proxy header.
 * When a thumbnail file is set, its path-and-timestamp key becomes the placeholder memory cache
 * key, and crossfade is turned on.
 */
package org.valnoria.ldstools.ui.image

import android.content.Context
import coil.request.ImageRequest
import java.io.File
import org.valnoria.ldstools.model.sync.ProxyData

data class ProfileImageRequestBuilder(
    private val localImageFile: File?,
    private val url: String?,
    private val thumbnailFile: File?,
    private val networkEnabled: Boolean,
    private val proxyData: ProxyData? = null,
    private val deviceProxy: String? = null,
) {

    fun build(context: Context, allowNetwork: Boolean = true): ImageRequest {
        return ImageRequest.Builder(context).apply {
            data(getData(allowNetwork))

            // Proxy data wins over the device proxy. Within it, a unit wins over a user, and a
            // blank user adds no header.
            if (proxyData?.hasProxy == true) {
                val proxyUnit = proxyData.getProxyUnit(proxy = true)
                val proxyUser = proxyData.getProxyUser(proxy = true)
                if (proxyUnit != null) {
                    addHeader("X-Proxy-Unit", proxyUnit.toString())
                } else if (!proxyUser.isNullOrBlank()) {
                    addHeader("X-Proxy-User", proxyUser)
                }
            } else if (!deviceProxy.isNullOrBlank()) {
                addHeader("X-Proxy-User", deviceProxy)
            }

            getFileMemoryCacheKey(thumbnailFile)?.let {
                placeholderMemoryCacheKey(getFileMemoryCacheKey(thumbnailFile))
                crossfade(true)
            }
        }.build()
    }

    private fun getFileMemoryCacheKey(file: File?): String? {
        if (file == null) {
            return null
        }

        // Adding the modification time yields a new key when the file is rewritten, so
        // "/p/t.jpg:100" becomes "/p/t.jpg:200".
        return "${file.path}:${file.lastModified()}"
    }

    private fun getData(allowNetwork: Boolean): Any? {
        return when {
            localImageFile != null && localImageFile.exists() -> {
                localImageFile
            }

            networkEnabled && allowNetwork -> {
                // With no URL this falls back to the thumbnail, and null when that is also absent.
                url ?: thumbnailFile
            }

            else -> thumbnailFile
        }
    }
}
