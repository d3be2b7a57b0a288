/*
 * Represents a unit search outcome: Success carries the found locations, which may be empty, and
 * the Error subtypes separate device, network and other failures.
 */
package org.valnoria.ldstools.model.repository.record.data

import org.valroro.membertools.shared.sync.dto.DtoLocation

sealed class UnitSearchResponse {
    class Success(val units: List<DtoLocation>) : UnitSearchResponse()

    sealed class Error : UnitSearchResponse() {

        /**
         * Can't communicate with device
         */
        object Device : Error()

        /**
         * No network connection
         */
        object NoNetwork : Error()

        /**
         * Other error
         */
        object Other : Error()
    }
}
