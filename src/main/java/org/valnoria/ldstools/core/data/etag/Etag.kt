/*
 * Wraps a non-blank string, checked on construction, as a Parcelable inline value.
 */
package org.valnoria.ldstools.core.data.etag

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JvmInline
@Parcelize
value class Etag(val value: String) : Parcelable {
    init {
        require(value.isNotBlank()) { "Etag must not be blank" }
    }
}
