/*
 * Holds one household's editable directory profile: the shared household info, the head, the
 * spouse and the other members, each as a DtoEditProfileItem. Because it is Serializable, the
 * whole object can go through Java serialization.
 */
package org.valnoria.ldstools.webservice.directory.directoryprofile

import java.io.Serializable

class DtoEditProfile : Serializable {

    var id: String? = null
    var householdInfo: DtoEditProfileItem? = null
    var headOfHousehold: DtoEditProfileItem? = null
    var spouse: DtoEditProfileItem? = null
    var otherHouseholdMembers: List<DtoEditProfileItem>? = emptyList()
    var newOption2Member: Boolean? = false
    var hasEditRights: Boolean? = false

    /**
     * Checks the head of household first, then the spouse, then the other members in list order,
     * and skips entries whose id is null. The first match wins, and null comes back when nothing
     * matches.
     */
    fun getIndividualProfile(individualId: Long): DtoEditProfileItem? {
        return if (headOfHousehold?.individualId != null && individualId == headOfHousehold?.individualId) {
            headOfHousehold
        } else if (spouse?.individualId != null && individualId == spouse?.individualId) {
            spouse
        } else {
            otherHouseholdMembers?.firstOrNull { it.individualId != null && it.individualId == individualId }
        }
    }
}
