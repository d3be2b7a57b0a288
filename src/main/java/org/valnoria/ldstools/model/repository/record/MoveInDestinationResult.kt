/*
 * Outcomes of the move-in destination step: no saved request, joining a household, or the state of
 * the residential or mailing address check.
 */
package org.valnoria.ldstools.model.repository.record

sealed class MoveInDestinationResult {
    object NoRequest : MoveInDestinationResult()
    object JoinHousehold : MoveInDestinationResult()
    /**
     * Residential results come before any mailing check; NoNetwork in either group means the
     * geocoder could not be reached.
     */
    sealed class ResidentialAddress : MoveInDestinationResult() {
        object Single : ResidentialAddress()
        object Multiple : ResidentialAddress()
        object Missing : ResidentialAddress()
        object NoNetwork : ResidentialAddress()
    }

    sealed class MailingAddress : MoveInDestinationResult() {
        object Single : MailingAddress()
        object Multiple : MailingAddress()
        object NoNetwork : MailingAddress()
    }
}
