/*
 * Models a household update's result as a closed set: a Success holding the returned household, or
 * one fixed Error case.
 */
package org.valnoria.ldstools.model.webservice.tools.source

import org.valroro.membertools.shared.sync.dto.DtoHousehold

sealed interface UpdateHouseholdResponse {
    class Success(val data: DtoHousehold) : UpdateHouseholdResponse

    /**
     * Because this is sealed, a when over the Error cases can cover all of them and needs no else
     * branch.
     */
    sealed interface Error : UpdateHouseholdResponse {
        data object Device : Error
        data object NoToken : Error
        data object UpgradeRequired : Error
        data object Request : Error
        data object NoPermission : Error
        data object NoNetwork : Error
        data object Server : Error
        data object Unknown : Error
    }
}
