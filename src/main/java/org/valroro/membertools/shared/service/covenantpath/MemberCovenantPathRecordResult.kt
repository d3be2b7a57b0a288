/*
 * Maps a response's HTTP status to an ApiResponse client failure; this function never produces a
 * success value.
 */
package org.valroro.membertools.shared.service.covenantpath

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

import org.valroro.membertools.shared.data.covenantpath.CovenantPathErrorType
import org.valroro.membertools.shared.service.ApiResponse

internal fun HttpResponse.memberCovenantPathRecordResult() =
    when (status) {
        // A 404 is the only status given a detail, CovenantPathErrorType.DELETE; every other
        // status gets a client failure with both fields null.
        HttpStatusCode.NotFound -> {
            ApiResponse.Failure.Error.Client(
                details = CovenantPathErrorType.DELETE,
            )
        }
        else -> ApiResponse.Failure.Error.Client(null, null)
    }
