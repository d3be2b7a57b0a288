/*
 * Wraps a thread identifier string; construction throws IllegalArgumentException when it is blank.
 */
package org.valnoria.ldstools.core.message

@JvmInline
value class ThreadId(val value: String) {
    init {
        require(value.isNotBlank()) { "ThreadId cannot be blank" }
    }
}
