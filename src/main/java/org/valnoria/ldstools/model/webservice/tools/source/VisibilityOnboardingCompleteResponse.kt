/*
 * Models the result of marking visibility onboarding complete: Success carries the returned
 * settings object, and any failure is one Error case.
 */
package org.valnoria.ldstools.model.webservice.tools.source

import org.valroro.membertools.shared.sync.dto.DtoSettings

sealed interface VisibilityOnboardingCompleteResponse {
    class Success(val date: DtoSettings) : VisibilityOnboardingCompleteResponse

    /**
     * The Error cases carry no data, so callers can tell failure kinds apart only by which object
     * arrives.
     */
    sealed interface Error : VisibilityOnboardingCompleteResponse {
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
