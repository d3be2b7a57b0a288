/*
 * Parcelable inline wrapper for a string; require throws IllegalArgumentException for blank input
 * at construction.
 */
package org.valnoria.ldstools.core.data.individual

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JvmInline
@Parcelize
value class IndividualUuid(val value: String) : Parcelable {
    init {
        require(value.isNotBlank()) { "IndividualUuid must not be blank" }
    }
}
