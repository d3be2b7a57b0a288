/*
 * Wraps a category string and rejects blank values on construction.
 */
package org.valnoria.ldstools.core.message

@JvmInline
value class ActionCategory(val value: String) {

    init {
        if (value.isBlank()) {
            throw IllegalArgumentException("ActionCategory value cannot be blank")
        }
    }

}
