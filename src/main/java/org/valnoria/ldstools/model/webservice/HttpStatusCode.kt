/*
 * Named HTTP status codes, including nonstandard 480 and 482, plus the client (4xx) and server
 * (5xx) error ranges.
 */
package org.valnoria.ldstools.model.webservice

object HttpStatusCode {
    const val UNAUTHORIZED = 401
    const val FORBIDDEN = 403
    const val NOT_FOUND = 404
    const val CONFLICT = 409
    const val UPGRADE_REQUIRED = 426
    const val NO_TOKEN = 480
    const val REFRESH_FAILED = 482

    val clientError: IntRange = 400..499
    val serverError: IntRange = 500..599
}
