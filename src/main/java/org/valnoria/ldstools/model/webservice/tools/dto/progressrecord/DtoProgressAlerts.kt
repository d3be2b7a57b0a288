/*
 * Holds three nullable alert strings; as a plain class it compares by identity.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.progressrecord

class DtoProgressAlerts {
    var aaronicPriesthoodDeadline: String? = null
    var addAFriendDeadline: String? = null
    var missedTooMuchSacrament: String? = null
}
