/*
 * Subject and message length limits, with DEFAULT supplying 80 and 808 when no other values are
 * given.
 */
package org.valnoria.ldstools.core.common.config

data class EmailSettings(
    val maxSubjectLength: Int,
    val maxMessageLength: Int,
) {
    companion object {
        val DEFAULT = EmailSettings(
            maxSubjectLength = 80,
            maxMessageLength = 808,
        )
    }
}
