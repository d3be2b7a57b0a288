/*
 * Inline Parcelable wrapper around a string; construction throws IllegalArgumentException when the
 * string is empty or whitespace only.
 */
package org.valnoria.ldstools.core.data.household

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A household id.
 */
@JvmInline
@Parcelize
value class HouseholdUuid(val value: String) : Parcelable {
    init {
        require(value.isNotBlank()) {
            "HouseholdUuid cannot be blank"
        }
    }
}
