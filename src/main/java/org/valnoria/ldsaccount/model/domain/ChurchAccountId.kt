/*
 * Serializable wrapper for an account id; a blank string throws IllegalStateException at
 * construction.
 */
package org.valnoria.ldsaccount.model.domain

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class ChurchAccountId internal constructor(val value: String) {
    init {
        check(value.isNotBlank()) { "ChurchAccountId cannot be blank" }
    }
}
