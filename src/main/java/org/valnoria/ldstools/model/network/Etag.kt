/*
 * Holds a nullable tag string alongside a nullable offset timestamp.
 */
package org.valnoria.ldstools.model.network

import java.time.OffsetDateTime

data class Etag(
    val value: String?,
    val date: OffsetDateTime?
)
