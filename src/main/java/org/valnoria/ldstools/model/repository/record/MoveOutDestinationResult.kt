package org.valnoria.ldstools.model.repository.record

/** Result of searching for a move out destination **/
internal sealed class MoveOutDestinationResult {

    /** residential address lookup results **/
    sealed class ResidentialAddress : MoveOutDestinationResult() {
        object NoNetwork : ResidentialAddress()
        object Multiple : ResidentialAddress()
        object Single : ResidentialAddress()
        object Missing : ResidentialAddress()
    }

    /** mailing address lookup results **/
    sealed class MailingAddress : MoveOutDestinationResult() {
        object Multiple : MailingAddress()
        object Single : MailingAddress()
        object NoNetwork : MailingAddress()
    }

    /** join household lookup results, searched by mrn **/
    sealed class JoinHousehold : MoveOutDestinationResult() {
        object Single : JoinHousehold()
        object Multiple : JoinHousehold()
        object NoResults : JoinHousehold()
        object NoNetwork : JoinHousehold()
        object NonStoppingError : JoinHousehold()
        object InvalidMrn : JoinHousehold()
    }

    /**
     * Applies to every search type, so it sits outside the nested groups.
     */
    object NoPermission : MoveOutDestinationResult()

    object NoRequest : MoveOutDestinationResult()

}
