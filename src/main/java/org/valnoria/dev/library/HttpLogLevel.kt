/*
 * HTTP log levels whose names are their serialized strings.
 */
package org.valnoria.dev.library

enum class HttpLogLevel {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
