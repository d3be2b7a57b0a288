/*
 * Wraps a message identifier string; construction throws IllegalArgumentException when it is
 * blank.
 */
package org.valnoria.ldstools.core.message

@JvmInline
value class MessageId(val value: String) {
    init {
        require(value.isNotBlank()) { "MessageId cannot be blank" }
    }
}
