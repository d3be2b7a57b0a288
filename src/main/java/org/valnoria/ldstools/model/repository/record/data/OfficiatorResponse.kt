/*
 * Models an officiator lookup's outcome as a closed hierarchy: Success wraps the DtoOfficiator and
 * each Error subtype names one failure cause, so a when over it can be exhaustive.
 */
package org.valnoria.ldstools.model.repository.record.data

import org.valroro.membertools.shared.sync.dto.DtoOfficiator
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType

sealed class OfficiatorResponse {
    class Success(val officiator: DtoOfficiator) : OfficiatorResponse()

    sealed class Error : OfficiatorResponse() {

        /**
         * Can't communicate with device
         */
        object Device : Error()

        /**
         * No network connection
         */
        object NoNetwork : Error()

        /**
         * No Permission
         */
        object NoPermission : Error()

        /**
         * Only this error carries data, the validation type, so it is a class rather than a
         * singleton.
         */
        class Mrn(val type: RecordValidationType) : Error() // MRN validation errors

        object Unknown : Error()

        /**
         * General error
         */
        object General : Error()

        /**
         * Server error
         */
        object Server : Error()
    }
}
