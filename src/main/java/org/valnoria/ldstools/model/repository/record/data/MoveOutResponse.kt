/*
 * Represents a move-out result with the same shape as MoveInResponse. Success wraps a
 * DtoRecordMovedOut, and Error holds the same seven singleton cases plus a Request case.
 */
package org.valnoria.ldstools.model.repository.record.data

import org.valroro.membertools.shared.sync.dto.DtoAddress
import org.valroro.membertools.shared.sync.dto.DtoHousehold
import org.valroro.membertools.shared.sync.dto.DtoRecordMovedOut
import org.valroro.membertools.shared.sync.dto.DtoUnit
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType

sealed class MoveOutResponse {
    class Success(val data: DtoRecordMovedOut) : MoveOutResponse()
    /**
     * Because Error is sealed, a when over MoveOutResponse is exhaustive once Success, each
     * singleton error and Request are handled.
     */
    sealed class Error : MoveOutResponse() {
        data object NoNetwork : Error()
        data object Server : Error()
        data object Unknown : Error()
        data object NoToken : Error()
        data object Device : Error()
        data object AlreadyMoved : Error()
        data object NoPermission : Error()

        /**
         * All four lookup fields are nullable, so any of them may be absent while the validation
         * type is always present.
         */
        class Request(
            val type: RecordValidationType,
            val foundHouseholds: List<DtoHousehold>?,
            val foundUnits: List<DtoUnit>?,
            val address: DtoAddress?,
            val mailingAddress: DtoAddress?,
        ) : Error()
    }
}
