/*
 * Represents a household search outcome as a Success with the found DtoHousehold list, or a sealed
 * Error whose subtypes a when expression can match without an else.
 */
package org.valnoria.ldstools.model.repository.record.data

import org.valroro.membertools.shared.sync.dto.DtoHousehold
import org.valroro.membertools.shared.sync.dto.DtoUnit
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType

sealed class HouseholdSearchResponse {
    class Success(val households: List<DtoHousehold>) : HouseholdSearchResponse()
    sealed class Error : HouseholdSearchResponse() {
        data object NoNetwork : Error()
        /**
         * This is the only error that carries data: the validation type and a unit that may be
         * null.
         */
        class Request(val type: RecordValidationType, val unit: DtoUnit?) : Error()
        data object NoPermission : Error()
        data object Unknown : Error()
        data object Server : Error()
        data object Device : Error()
    }
}
