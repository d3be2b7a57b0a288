/*
 * Models a geocode result as either a Success holding DtoLocation values or one of three singleton
 * Error objects.
 */
package org.valnoria.ldstools.model.repository.record.data

import org.valroro.membertools.shared.sync.dto.DtoLocation

sealed class GeocodeResponse {
    sealed class Error : GeocodeResponse() {
        object NoNetwork : Error()
        object Device : Error()
        object Other : Error()
    }

    class Success(val locations: List<DtoLocation>) : GeocodeResponse()
}
