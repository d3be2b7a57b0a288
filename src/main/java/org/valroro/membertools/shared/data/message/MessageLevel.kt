/*
 * Three message severities, from INFO up to ERROR in declaration order.
 */
package org.valroro.membertools.shared.data.message

enum class MessageLevel {
    INFO,
    WARN,
    ERROR
    ;

    companion object
}
