package org.valnoria.ldstools.model.repository.record.data

import org.valroro.membertools.shared.sync.dto.DtoRecordOrdination
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType

/**
 * Result of recording an ordination. Success may hold null data, so callers must handle a success
 * with no body.
 */
sealed class RecordOrdinationResponse {
    class Success(val data: DtoRecordOrdination?) : RecordOrdinationResponse()

    sealed class Error : RecordOrdinationResponse() {

        /**
         * Can't communicate with device
         */
        object Device : Error()

        /**
         * Already recorded
         */
        object AlreadyRecorded : Error()

        /**
         * No network connection
         */
        object NoNetwork : Error()

        /**
         * No Permission
         */
        object NoPermission : Error()

        /**
         * No website token
         */
        object NoToken : Error()

        /**
         * Carries the RecordValidationType that the request failed on.
         */
        class Request(val type: RecordValidationType) : Error() // Record request validation errors

        object Unknown : Error()

        /**
         * Server error
         */
        object Server : Error()
    }
}
