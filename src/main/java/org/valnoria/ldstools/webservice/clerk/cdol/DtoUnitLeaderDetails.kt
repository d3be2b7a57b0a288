/*
 * Serializable holder for a unit leader's name, title, position, address, phones and email.
 */
package org.valnoria.ldstools.webservice.clerk.cdol

import java.io.Serializable

class DtoUnitLeaderDetails : Serializable {
    /**
     * Starts at 0 rather than null, unlike the other fields.
     */
    var unitNumber: Long? = 0
    var leaderName: String? = null
    var address: String? = null
    var leaderHomePhone: String? = null
    var leaderWorkPhone: String? = null
    var leaderEmail: String? = null
    var title: String? = null
    var positionName: String? = null
    var leaderCellPhone: String? = null
}
