/*
 * Retrofit Response helpers: a 304 check and an ETag header read for conditional requests, and
 * decoding an error body with kotlinx.serialization.
 */
package org.valnoria.ldstools.model.webservice.ext

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import retrofit2.Response

fun <T> Response<T>.isEtagSuccessful() = code() == 304

val <T> Response<T>.etag: String?
    get() = headers().get("ETag")

inline fun <reified T> Response<*>.parseErrorBody(json: Json): T? = errorBody()?.string()?.let { json.decodeFromString<T?>(it) }
