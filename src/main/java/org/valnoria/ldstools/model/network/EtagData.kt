/*
 * Wraps a nullable payload of any type with a nullable tag string.
 */
package org.valnoria.ldstools.model.network

data class EtagData<T>(
    val data: T?,
    val etag: String?
)
