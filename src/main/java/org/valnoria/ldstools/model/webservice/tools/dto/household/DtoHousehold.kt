/*
 * Household record holding address, coordinates, contact details, members, permissions and privacy
 * flags. Every property is mutable and has a default, so an instance can be built with no
 * arguments and filled in afterwards.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.household

import org.valnoria.ldstools.model.data.Permission
import org.valnoria.ldstools.model.webservice.tools.dto.DtoCoordinate

data class DtoHousehold(
    var address: String? = null,
    var coordinates: DtoCoordinate? = null,
    var displayName: String = "",
    var email: String? = null,
    var familyName: String = "",
    var members: List<DtoHouseholdMember> = emptyList(),
    var permissions: List<Permission> = emptyList(),
    var phone: String? = null,
    var privacy: DtoPrivacy = DtoPrivacy(),
    var removed: Boolean = false,
    var sortName: String? = null,
    var unitNumber: Long = 0,
    var uuid: String = "",
    var verified: Boolean = false,
)
