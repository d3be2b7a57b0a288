/*
 * Rewrites Coil requests whose data is an ImageRenditions into a request for one HttpUrl, picked
 * from the renditions using the size the chain resolved. Requests with any other data pass through
 * unchanged.
 */
package org.valnoria.mobile.image

import coil.intercept.Interceptor
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.Dimension
import coil.size.Size
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Replaces an [ImageRenditions] data object with the URL of the rendition that most closely matches the request.
 */
class ImageRenditionsInterceptor : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val data = chain.request.data
        return chain.proceed(
            if (data is ImageRenditions) {
                chain.request.newBuilder()
                    .data(map(data, chain.size))
                    .build()
            } else {
                chain.request
            }
        )
    }

    private fun map(data: ImageRenditions, size: Size): HttpUrl {
        // A dimension that is not in pixels falls back to 1, so the target area is 1 and the
        // smallest-area rendition wins; for example, 170x256 beats 256x256.
        val url = data.getUrl(
            width = (size.width as? Dimension.Pixels)?.px ?: 1,
            height = (size.height as? Dimension.Pixels)?.px ?: 1,
        )

        return url?.toHttpUrl() ?: "".toHttpUrl()
    }
}
