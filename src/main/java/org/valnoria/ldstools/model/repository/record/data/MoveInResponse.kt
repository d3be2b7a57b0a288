/*
 * Represents a move-in result. Success wraps one DtoHousehold. Error splits into seven singleton
 * failures and one Request failure that carries details.
 */
package org.valnoria.ldstools.model.repository.record.data

import org.valroro.membertools.shared.sync.dto.DtoAddress
import org.valroro.membertools.shared.sync.dto.DtoHousehold
import org.valroro.membertools.shared.sync.dto.DtoUnit
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType

sealed class MoveInResponse {
    /**
     * Success is a plain class, not a data class, so two instances wrapping equal households are
     * not equal.
     */
    class Success(val data: DtoHousehold) : MoveInResponse()
    sealed class Error : MoveInResponse() {
        data object NoNetwork : Error()
        data object Server : Error()
        data object Unknown : Error()
        data object NoToken : Error()
        data object Device : Error()
        data object AlreadyMoved : Error()
        data object NoPermission : Error()

        /**
         * Request carries the validation type plus nullable found households, found units, address
         * and mailing address, so callers must null-check each field before use.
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
