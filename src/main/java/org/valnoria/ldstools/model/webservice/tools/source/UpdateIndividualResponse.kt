/*
 * Models an individual update's result the same way: Success wraps the returned household member,
 * and any failure is one of eight Error singletons.
 */
package org.valnoria.ldstools.model.webservice.tools.source

import org.valroro.membertools.shared.sync.dto.DtoHouseholdMember

sealed interface UpdateIndividualResponse {
    class Success(val data: DtoHouseholdMember) : UpdateIndividualResponse

    /**
     * Each error is a data object, so it has a single instance whose toString prints its name.
     */
    sealed interface Error : UpdateIndividualResponse {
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
