/*
 * Coil interceptor that rewrites ImageAssetId or ImageAsset request data into an image-service URL
 * sized to the target's pixel dimensions, then passes the request down the chain. Any other data
 * passes unchanged. An OutOfMemoryError while loading is logged and returned as an ErrorResult
 * instead of being thrown.
 */
package org.valnoria.mobile.image

import co.touchlab.kermit.Logger
import coil.intercept.Interceptor
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.size.Dimension
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.valnoria.mobile.data.ImageAssetId

class ImageAssetInterceptor(val baseUrl: () -> String = { ImageAsset.DEFAULT_IMG_SERVICE_URL }) : Interceptor {

    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        // A bare id is wrapped in an ImageAsset with the default region, size and format.
        val request = when (val data = chain.request.data) {
            is ImageAssetId -> chain.request.newBuilder()
                .data(createRequestUrl(chain, ImageAsset(data)))
                .build()

            is ImageAsset -> chain.request.newBuilder()
                .data(createRequestUrl(chain, data))
                .build()

            else -> chain.request
        }

        return try {
            chain.proceed(request)
        } catch (oom: OutOfMemoryError) {
            Logger.e(oom) { "Out of Memory requesting image [${request.data}]" }
            ErrorResult(null, request, oom)
        }
    }

    private fun createRequestUrl(chain: Interceptor.Chain, imageAsset: ImageAsset): HttpUrl {
        // A dimension that is not a pixel count falls back to 1.
        val width = (chain.size.width as? Dimension.Pixels)?.px ?: 1
        val height = (chain.size.height as? Dimension.Pixels)?.px ?: 1
        return imageAsset.toUrl(width, height, baseUrl).toHttpUrl()
    }
}
