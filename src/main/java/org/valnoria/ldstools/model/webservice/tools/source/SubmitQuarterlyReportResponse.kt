/*
 * Models the outcome of a quarterly report submission as a closed set: one success carrying the
 * saved report, or one of seven error kinds with no data.
 */
package org.valnoria.ldstools.model.webservice.tools.source

import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReport

/**
 * Result of submitting a quarterly report; Success holds the report as the server saved it.
 */
sealed interface SubmitQuarterlyReportResponse {
    class Success(val data: DtoQuarterlyReport) : SubmitQuarterlyReportResponse

    /**
     * Error is sealed, so an exhaustive when over it must handle every kind listed here, and
     * adding a kind breaks such callers until they handle it.
     */
    sealed interface Error : SubmitQuarterlyReportResponse {
        data object Device : Error
        data object NoToken : Error
        data object Request : Error
        data object NoPermission : Error
        data object NoNetwork : Error
        data object Server : Error
        data object Unknown : Error
    }
}
