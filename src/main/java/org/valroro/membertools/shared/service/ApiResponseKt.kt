/*
 * Turns any failure into readable text, falling back to its toString.
 */
package org.valroro.membertools.shared.service

fun ApiResponse.Failure<*>.message(): String =
    when (this) {
        is ApiResponse.Failure.Error -> message ?: toString()
        is ApiResponse.Failure.Exception -> message ?: toString()
    }
